// Stand-in for Iron's HasteSpell.
package io.redspace.ironsspellbooks.spells.holy;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Haste: gives its target Hastened. */
public class HasteSpell extends AbstractSpell {
    public HasteSpell() {
        super("haste", CastType.INSTANT, 4, 80, SpellRarity.EPIC, 50, 10, 60, 10, 0);
    }

    public int getAmplifier(int spellLevel, LivingEntity caster) {
        return (int) (7 * getEntityPowerMultiplier(caster));
    }

    public int getDuration(int spellLevel, LivingEntity caster) {
        return (int) (getSpellPower(spellLevel, caster) * 20);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        if (world instanceof ServerLevel level && playerMagicData.getAdditionalCastData() instanceof TargetEntityCastData data) {
            LivingEntity target = data.getTarget(level);
            if (target != null) {
                target.m_7292_(new MobEffectInstance(MobEffectRegistry.HASTENED.get(), getDuration(spellLevel, entity), getAmplifier(spellLevel, entity), false, false, true));
            }
        }
    }
}
