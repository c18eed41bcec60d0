// Stand-in for Iron's RecallSpell.
package io.redspace.ironsspellbooks.spells.ender;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Recall: takes the caster home. */
public class RecallSpell extends AbstractSpell {
    public RecallSpell() {
        super("recall", CastType.LONG, 1, 60, SpellRarity.COMMON, 50, 0, 0, 0, 100);
    }

    /** Not in combat. */
    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        return !entity.inCombat;
    }

    /** The cast time, whatever the cast time reduction. */
    @Override
    public int getEffectiveCastTime(int spellLevel, LivingEntity entity) {
        return getCastTime(spellLevel);
    }
}
