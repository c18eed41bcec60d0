/*
 * Replaces the float literal 12 in EvasionEffect.doEffect with 18 while evasion.radius is on.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.effect.EvasionEffect;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/** evasion: 効果の半径を12→18に戻す。 */
@Mixin(value = EvasionEffect.class, remap = false)
public abstract class EvasionEffectMixin {
    /**
     * Every 12f literal in doEffect is matched; with the toggle off the value passes through
     * unchanged.
     */
    @ModifyConstant(method = "doEffect", constant = @Constant(floatValue = 12f))
    private static float unnerf$radius(float original) {
        return UnnerfConfig.on("evasion.radius") ? 18f : original;
    }
}
