/*
 * Every double constant 0.5 in the tentacle's tick method becomes 1.2 while the
 * sculk_tentacles.hitbox toggle is on and stays 0.5 when it is off, with the toggle read each time
 * the constant is used.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.entity.spells.void_tentacle.VoidTentacle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/** sculk_tentacles: 触手の判定の膨らみを0.5→1.2に戻す。 */
@Mixin(value = VoidTentacle.class, remap = false)
public abstract class VoidTentacleMixin {
    @ModifyConstant(method = {"m_8119_", "tick"}, constant = @Constant(doubleValue = 0.5))
    private double unnerf$hitbox(double original) {
        return UnnerfConfig.on("sculk_tentacles.hitbox") ? 1.2 : original;
    }
}
