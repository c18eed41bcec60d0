/*
 * Cuts off three ChargeSpell getters at their start when their own toggles are on: duration
 * becomes spell power times 20 ticks, and the tooltip speed and attack figures become fixed rates
 * per level. With a toggle off, the original method runs unchanged.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.lightning.ChargeSpell;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** charge: 効果時間を呪文威力×20tickに戻し、速度・攻撃力のツールチップ表示も旧式に合わせる。 */
@Mixin(value = ChargeSpell.class, remap = false)
public abstract class ChargeSpellMixin {
    @Inject(method = "getDurationTicks", at = @At("HEAD"), cancellable = true)
    private void unnerf$duration(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Integer> cir) {
        if (UnnerfConfig.on("charge.duration")) {
            // The cast goes through Object because the mixin class is not an AbstractSpell at
            // compile time; at runtime this is the ChargeSpell.
            AbstractSpell self = (AbstractSpell) (Object) this;
            // Example: spell power 7.5 gives 150 ticks; the int cast drops any fraction.
            cir.setReturnValue((int) (self.getSpellPower(spellLevel, entity) * 20));
        }
    }

    /** Lv×0.2×100 = レベルごとに20% */
    @Inject(method = "getPercentSpeed", at = @At("HEAD"), cancellable = true)
    private void unnerf$tooltipSpeed(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        if (UnnerfConfig.on("charge.movement_speed")) {
            // Example: level 3 gives 60, meaning 60 percent.
            cir.setReturnValue(spellLevel * 0.2f * 100);
        }
    }

    /** Lv×0.1×100 = レベルごとに10% */
    @Inject(method = "getPercentAttackDamage", at = @At("HEAD"), cancellable = true)
    private void unnerf$tooltipAttack(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        if (UnnerfConfig.on("charge.attack_damage")) {
            // Example: level 3 gives 30, meaning 30 percent.
            cir.setReturnValue(spellLevel * 0.1f * 100);
        }
    }
}
