// Stand-in for Iron's OakskinSpell.
package io.redspace.ironsspellbooks.spells.nature;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.LivingEntity;

/** Oakskin: gives the caster Oakskin. */
public class OakskinSpell extends AbstractSpell {
    public OakskinSpell() {
        super("oakskin", CastType.INSTANT, 8, 90, SpellRarity.UNCOMMON, 25, 10, 10, 5, 0);
    }

    public int getAmplifier(int spellLevel, LivingEntity entity) {
        return 2;
    }
}
