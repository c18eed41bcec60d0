/*
 * Replaces HastenedEffect.getPercentForAmplifier with a plain linear formula while
 * haste.effect_magnitude is on.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.effect.HastenedEffect;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** haste: 効果量を (1+強度)×10% に戻す。 */
@Mixin(value = HastenedEffect.class, remap = false)
public abstract class HastenedEffectMixin {
    @Inject(method = "getPercentForAmplifier", at = @At("HEAD"), cancellable = true)
    private static void unnerf$percent(int amplifier, LivingEntity livingEntity, CallbackInfoReturnable<Float> cir) {
        if (UnnerfConfig.on("haste.effect_magnitude")) {
            // Returns a fraction, not a percent. Example: amplifier 0 gives 0.1 and amplifier 2
            // gives 0.3.
            cir.setReturnValue((1 + amplifier) * 0.1f);
        }
    }
}
