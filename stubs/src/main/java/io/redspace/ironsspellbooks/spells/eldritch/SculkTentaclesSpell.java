// Stand-in for Iron's SculkTentaclesSpell.
package io.redspace.ironsspellbooks.spells.eldritch;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.LivingEntity;

/** Sculk Tentacles: raises tentacles that hurt. */
public class SculkTentaclesSpell extends AbstractSpell {
    public SculkTentaclesSpell() {
        super("sculk_tentacles", CastType.LONG, 5, 30, SpellRarity.RARE, 70, 10, 8, 2, 20);
    }

    /** The tentacles' damage, whatever the level. */
    public float getDamage(int spellLevel, LivingEntity entity) {
        return baseSpellPower * getEntityPowerMultiplier(entity);
    }
}
