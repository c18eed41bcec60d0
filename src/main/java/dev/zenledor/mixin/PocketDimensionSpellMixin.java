/*
 * Makes pocket_dimension's cast time zero when the toggle is on and the caster already has a
 * pending recast of this spell; otherwise getEffectiveCastTime runs normally.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.eldritch.PocketDimensionSpell;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** pocket_dimension: 再詠唱待ちのときは詠唱時間を0にして即時発動させる。 */
@Mixin(value = PocketDimensionSpell.class, remap = false)
public abstract class PocketDimensionSpellMixin {
    @Inject(method = "getEffectiveCastTime", at = @At("HEAD"), cancellable = true)
    private void unnerf$instantRecast(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Integer> cir) {
        // The null check comes before the magic data lookup, which needs an entity.
        if (!UnnerfConfig.on("pocket_dimension.recast_instant") || entity == null) {
            return;
        }
        AbstractSpell self = (AbstractSpell) (Object) this;
        // The first cast keeps its normal cast time because no recast exists yet; only the
        // follow-up cast is instant.
        if (MagicData.getPlayerMagicData(entity).getPlayerRecasts().hasRecastForSpell(self)) {
            cir.setReturnValue(0);
        }
    }
}
