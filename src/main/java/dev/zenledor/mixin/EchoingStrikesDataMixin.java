/*
 * Cancels EchoingStrikesData.decrementHit before its body runs while the echoing_strikes hit-limit
 * toggle is on, so the remaining hit count is left as it is.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.effect.EchoingStrikesData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** echoing_strikes: 残りヒット回数を減らさず、回数制限を外す。 */
@Mixin(value = EchoingStrikesData.class, remap = false)
public abstract class EchoingStrikesDataMixin {
    @Inject(method = "decrementHit", at = @At("HEAD"), cancellable = true)
    private void unnerf$noDecrement(CallbackInfo ci) {
        // The toggle is read on every call, so switching it off lets later hits count down again
        // from the count that was kept.
        if (UnnerfConfig.on("echoing_strikes.hit_limit")) {
            ci.cancel();
        }
    }
}
