// Stand-in for Iron's HastenedEffect.
package io.redspace.ironsspellbooks.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

public class HastenedEffect extends MobEffect {
    /** The tooltip's share per amplifier: 2.5 % a step. */
    public static float getPercentForAmplifier(int amplifier, LivingEntity livingEntity) {
        return (1 + amplifier) * 0.025f;
    }
}
