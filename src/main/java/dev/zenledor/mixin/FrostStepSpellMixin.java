/*
 * Replaces FrostStepSpell.getDistance at its start with a fixed base plus a soft-capped power term
 * scaled by level, while frost_step.range is on.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.spells.ice.FrostStepSpell;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** frost_step: 移動距離を 9 + 威力補正(ソフトキャップ)×Lv×1.5 に戻す。 */
@Mixin(value = FrostStepSpell.class, remap = false)
public abstract class FrostStepSpellMixin {
    @Inject(method = "getDistance", at = @At("HEAD"), cancellable = true)
    private void unnerf$distance(int spellLevel, LivingEntity sourceEntity, CallbackInfoReturnable<Float> cir) {
        if (UnnerfConfig.on("frost_step.range")) {
            AbstractSpell self = (AbstractSpell) (Object) this;
            // The double product is cast to float before 9 is added. Example: if the soft-capped
            // value is 1.0 at level 3, the distance is 9 + 4.5 = 13.5.
            cir.setReturnValue(9 + (float) (Utils.softCapFormula(self.getEntityPowerMultiplier(sourceEntity)) * spellLevel * 1.5));
        }
    }
}
