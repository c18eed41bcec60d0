/*
 * Rewrites Oakskin's damage-reduction formula when either of two toggles is on, and zeroes the
 * attribute value for modifiers whose own amount is 0.0 while the movement-penalty toggle is on.
 * The reduction uses the Oakskin spell's power multiplier, except for elixir-sourced effects when
 * the elixir toggle is off.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.effect.OakskinData;
import io.redspace.ironsspellbooks.effect.OakskinEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * oakskin: 軽減量を (10%+5%×Lv)×威力補正（上限75%）に戻し、
 * 量が0の移動速度修正値を0のまま適用して速度ペナルティを無くす。
 */
@Mixin(value = OakskinEffect.class, remap = false)
public abstract class OakskinEffectMixin {
    /** エリクサー由来の効果には、設定が無効なら威力補正を掛けない。 */
    @Inject(method = "getReductionAmount", at = @At("HEAD"), cancellable = true)
    private static void unnerf$reduction(int amplifier, LivingEntity livingEntity, CallbackInfoReturnable<Float> cir) {
        boolean levelScaling = UnnerfConfig.on("oakskin.level_scaling");
        boolean elixirPower = UnnerfConfig.on("oakskin_elixir.spell_power");
        // With both toggles off, the original reduction method runs unchanged.
        if (!levelScaling && !elixirPower) {
            return;
        }
        // The multiplier comes from the registered Oakskin spell for the affected entity,
        // whichever source applied the effect.
        float multiplier = SpellRegistry.OAKSKIN_SPELL.get().getEntityPowerMultiplier(livingEntity);
        // Elixir-sourced effects skip the power multiplier unless the elixir toggle is on.
        if (!elixirPower && livingEntity != null && OakskinData.hasFromElixir(livingEntity)) {
            multiplier = 1f; // エリクサー由来は威力補正なし
        }
        // With level_scaling on, the amplifier counts one higher; together with OakskinSpellMixin
        // setting the amplifier to level minus 1, this turns it back into the spell level.
        int level = levelScaling ? amplifier + 1 : amplifier;
        // Example: amplifier 2 with level_scaling gives level 3, so 0.1 + 0.15 = 0.25, and with
        // multiplier 1.5 the result is 0.375; at level 5 with multiplier 2.2 the value 0.77 is
        // capped to 0.75.
        cir.setReturnValue(Math.min(0.75f, (0.1f + 0.05f * level) * multiplier));
    }

    /**
     * Hooks both listed method names with a single handler.
     */
    @Inject(method = {"m_7048_", "getAttributeModifierValue"}, at = @At("HEAD"), cancellable = true)
    private void unnerf$noPenalty(int amplifier, AttributeModifier modifier, CallbackInfoReturnable<Double> cir) {
        // Only a modifier whose m_22218_ value is exactly 0.0 is forced to 0.0; all others go
        // through the original method.
        if (UnnerfConfig.on("oakskin.movement_penalty") && modifier.m_22218_() == 0.0) {
            cir.setReturnValue(0.0);
        }
    }
}
