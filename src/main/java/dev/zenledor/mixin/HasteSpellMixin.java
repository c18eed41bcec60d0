/*
 * Changes the haste spell in two independent ways, each behind its own toggle. getAmplifier is
 * replaced at its start with a level-times-power formula, and a hook at the end of onCast gives
 * the Hastened effect to friendly entities near the cast target. The spreading hook calls
 * getDuration and getAmplifier on the same instance, so it picks up the replaced amplifier when
 * that toggle is also on. HastenedEffectMixin reads the same effect_magnitude toggle to turn the
 * amplifier into a fraction.
 */
package dev.zenledor.mixin;

import dev.zenledor.UnnerfConfig;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import io.redspace.ironsspellbooks.spells.holy.HasteSpell;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * haste: 効果強度を戻し、対象の周囲3ブロック内の味方にも
 * (対象を含め最大5体まで)同じ効果を付与する。
 */
@Mixin(value = HasteSpell.class, remap = false)
public abstract class HasteSpellMixin {
    /** 強度 = Lv×威力補正 − 1（最低0）。 */
    @Inject(method = "getAmplifier", at = @At("HEAD"), cancellable = true)
    private void unnerf$amplifier(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir) {
        if (UnnerfConfig.on("haste.effect_magnitude")) {
            AbstractSpell self = (AbstractSpell) (Object) this;
            // The int cast truncates before 1 is subtracted. Example: level 3 with multiplier 1.2
            // gives 3.6, then 3, then 2; level 1 with multiplier 0.8 gives 0, then -1, which is
            // clamped to 0.
            cir.setReturnValue(Math.max(0, (int) (spellLevel * self.getEntityPowerMultiplier(caster)) - 1));
        }
    }

    /**
     * The count includes the main target, so at most four more entities receive the effect.
     */
    private static final int MAX_TARGETS = 5;
    /**
     * Used both to grow the search area and, squared to 9, as the distance cutoff below.
     */
    private static final double RADIUS = 3;

    /** 詠唱後、対象の周囲の味方にも同じ時間・強度で効果を付与する。 */
    @Inject(method = "onCast", at = @At("TAIL"))
    private void unnerf$multiTarget(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData, CallbackInfo ci) {
        if (!UnnerfConfig.on("haste.multi_target")) {
            return;
        }
        // Runs only on the server and only when the cast data carries a target entity; anything
        // else does nothing.
        if (!(world instanceof ServerLevel serverLevel) || !(playerMagicData.getAdditionalCastData() instanceof TargetEntityCastData data)) {
            return;
        }
        // The target may no longer resolve, in which case no extra entities are affected.
        LivingEntity center = data.getTarget(serverLevel);
        if (center == null) {
            return;
        }
        HasteSpell self = (HasteSpell) (Object) this;
        // Duration and amplifier are computed once from the caster, so every extra entity gets the
        // same values.
        int duration = self.getDuration(spellLevel, entity);
        int amplifier = self.getAmplifier(spellLevel, entity);
        // 対象本人を1体目として数える
        int applied = 1;
        // The loop stops once applied reaches MAX_TARGETS, so when more than four entities
        // qualify, the order of the returned list decides which ones get the effect.
        for (LivingEntity victim : serverLevel.m_45976_(LivingEntity.class, center.m_20191_().m_82400_(RADIUS))) {
            if (applied >= MAX_TARGETS) {
                break;
            }
            // Skips the main target, which is already counted, and anything whose value is at or
            // beyond RADIUS * RADIUS.
            if (victim == center || victim.m_20280_(center) >= RADIUS * RADIUS) {
                continue;
            }
            // Entities that Utils.shouldHealEntity rejects for this caster are skipped without
            // using up a slot.
            if (!Utils.shouldHealEntity(entity, victim)) {
                continue;
            }
            // The flags make the effect not ambient, with no particles, and with its icon shown.
            victim.m_7292_(new MobEffectInstance(MobEffectRegistry.HASTENED.get(), duration, amplifier, false, false, true));
            applied++;
        }
    }
}
