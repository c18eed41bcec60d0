// Stand-in for Iron's PocketDimensionSpell.
package io.redspace.ironsspellbooks.spells.eldritch;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.LivingEntity;

/** Pocket Dimension: cast once to enter, recast to return. */
public class PocketDimensionSpell extends AbstractSpell {
    public PocketDimensionSpell() {
        super("pocket_dimension", CastType.LONG, 1, 60, SpellRarity.EPIC, 100, 0, 0, 0, 40);
    }

    /** The full cast time, a recast too. */
    @Override
    public int getEffectiveCastTime(int spellLevel, LivingEntity entity) {
        return super.getEffectiveCastTime(spellLevel, entity);
    }
}
