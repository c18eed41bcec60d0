/*
 * Replaces the Sculk Tentacles damage value with the spell's power when its UnnerfConfig key is
 * on; otherwise the original getDamage runs.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.eldritch.SculkTentaclesSpell;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes SculkTentaclesSpell.getDamage return getSpellPower(level, entity),
 * so the damage scales with the spell level.
 */
@Mixin(value = SculkTentaclesSpell.class, remap = false)
public abstract class SculkTentaclesSpellMixin {

    @Inject(method = "getDamage", at = @At("HEAD"), cancellable = true)
    private void unnerf$damage(int spellLevel, LivingEntity entity,
                               CallbackInfoReturnable<Float> cir) {
        if (UnnerfConfig.on("sculk_tentacles.level_scaling")) {
            // The double cast is needed to compile because the mixin class is unrelated to
            // AbstractSpell; at runtime this is the SculkTentaclesSpell instance.
            AbstractSpell self = (AbstractSpell) (Object) this;
            cir.setReturnValue(self.getSpellPower(spellLevel, entity));
        }
    }
}
