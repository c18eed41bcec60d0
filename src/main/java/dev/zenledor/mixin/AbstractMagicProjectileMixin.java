/*
 * Swaps the float literal 48 in AbstractMagicProjectile.handleCursorHoming for 64 while the
 * flaming_barrage homing toggle is on.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/** flaming_barrage: ホーミング範囲を48→64に戻す。 */
@Mixin(value = AbstractMagicProjectile.class, remap = false)
public abstract class AbstractMagicProjectileMixin {
    /**
     * Every 48F literal in that method is matched, since no ordinal is given; with the toggle off
     * the original value passes through.
     */
    @ModifyConstant(method = "handleCursorHoming", constant = @Constant(floatValue = 48F))
    private float unnerf$homingRange(float original) {
        return UnnerfConfig.on("flaming_barrage.homing_range") ? 64F : original;
    }
}
