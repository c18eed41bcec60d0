// Stand-in for Iron's FrostStepSpell.
package io.redspace.ironsspellbooks.spells.ice;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.LivingEntity;

/** Frost Step: teleports the caster. */
public class FrostStepSpell extends AbstractSpell {
    public FrostStepSpell() {
        super("frost_step", CastType.INSTANT, 10, 12, SpellRarity.UNCOMMON, 15, 5, 4, 1, 0);
    }

    /** The range, whatever the caster's power. */
    public float getDistance(int spellLevel, LivingEntity sourceEntity) {
        return 8 + spellLevel * 2;
    }
}
