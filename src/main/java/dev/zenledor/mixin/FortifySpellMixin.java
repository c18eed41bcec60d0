/*
 * Raises fortify's radius literal from 8 to 16 wherever it appears, with one handler per constant
 * type because a constant selector matches a single type. Both handlers read the same
 * fortify.radius toggle, so the double and float uses always change together.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.spells.holy.FortifySpell;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * fortify: 範囲8→16に戻す。定数はdouble/floatの両方で現れ、
 * onCast内のlambdaにもあるため、対象メソッドを型ごとに列挙する。
 */
@Mixin(value = FortifySpell.class, remap = false)
public abstract class FortifySpellMixin {
    /** double定数: getUniqueInfo/onCast */
    @ModifyConstant(method = {"getUniqueInfo", "onCast"}, constant = @Constant(doubleValue = 8d))
    private double unnerf$radiusD(double original) {
        // Covers the double 8 literals in getUniqueInfo and onCast.
        return UnnerfConfig.on("fortify.radius") ? 16d : original;
    }

    /** float定数: onServerPreCast と onCast内のlambda */
    @ModifyConstant(method = {"onServerPreCast", "lambda$onCast$0"}, constant = @Constant(floatValue = 8f))
    private float unnerf$radiusF(float original) {
        // Names the lambda inside onCast directly, since its body is a separate method that the
        // onCast selector does not reach.
        return UnnerfConfig.on("fortify.radius") ? 16f : original;
    }
}
