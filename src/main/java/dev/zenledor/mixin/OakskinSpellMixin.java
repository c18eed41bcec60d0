/*
 * Replaces OakskinSpell.getAmplifier with level minus 1 while oakskin.level_scaling is on.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.spells.nature.OakskinSpell;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** oakskin: 強度を Lv−1 に戻す（レベルごとに1段上がる）。 */
@Mixin(value = OakskinSpell.class, remap = false)
public abstract class OakskinSpellMixin {
    @Inject(method = "getAmplifier", at = @At("HEAD"), cancellable = true)
    private void unnerf$amplifier(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Integer> cir) {
        if (UnnerfConfig.on("oakskin.level_scaling")) {
            // Example: level 1 gives 0 and level 4 gives 3; OakskinEffectMixin adds one back under
            // the same toggle.
            cir.setReturnValue(spellLevel - 1);
        }
    }
}
