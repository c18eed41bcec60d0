// Stand-in for Iron's ChargeSpell.
package io.redspace.ironsspellbooks.spells.lightning;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.LivingEntity;

/** Charge: gives the caster Charged. */
public class ChargeSpell extends AbstractSpell {
    public ChargeSpell() {
        super("charge", CastType.INSTANT, 3, 40, SpellRarity.UNCOMMON, 50, 10, 20, 10, 0);
    }

    /** Charged lasts 30 seconds. */
    public int getDurationTicks(int spellLevel, LivingEntity entity) {
        return 30 * 20;
    }

    public float getPercentSpeed(int spellLevel, LivingEntity entity) {
        return spellLevel * 0.05f * 100;
    }

    public float getPercentAttackDamage(int spellLevel, LivingEntity entity) {
        return spellLevel * 0.05f * 100;
    }
}
