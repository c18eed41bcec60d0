/*
 * Lets the Recall spell skip its pre-cast checks and scale its cast time by the caster's cast time
 * reduction, each switched on by its own UnnerfConfig key; with a key off, the original method
 * runs unchanged.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.spells.ender.RecallSpell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RecallSpell.class, remap = false)
public abstract class RecallSpellMixin {

    @Inject(method = "checkPreCastConditions", at = @At("HEAD"), cancellable = true)
    private void unnerf$allowInCombat(Level level, int spellLevel, LivingEntity entity,
                                      MagicData playerMagicData, CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value at the head cancels the original method, so all of its checks
        // are skipped, not only combat ones.
        if (UnnerfConfig.on("recall.combat_restriction")) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getEffectiveCastTime", at = @At("HEAD"), cancellable = true)
    private void unnerf$castTimeScaling(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Integer> cir) {
        if (!UnnerfConfig.on("recall.cast_time_scaling")) return;
        AbstractSpell self = (AbstractSpell) (Object) this;
        double modifier = 1.0;
        // With no entity the multiplier stays 1, giving the base cast time.
        if (entity != null) {
            double reduction = entity.m_21133_(AttributeRegistry.CAST_TIME_REDUCTION.get());
            // Continuous spells use the reduction itself as the multiplier; others use 2 minus the
            // soft-capped value, so if the soft cap gave 1.25, a base of 100 becomes 75.
            modifier = self.getCastType() != CastType.CONTINUOUS ? 2 - Utils.softCapFormula(reduction) : reduction;
        }
        cir.setReturnValue(Math.round(self.getCastTime(spellLevel) * (float) modifier));
    }
}
