/*
 * Checks the attribute factors that the Charged and Hastened effects give an entity, first with
 * every toggle on and then with single toggles off. A factor is the attribute's value divided by
 * its default, so 1.2 means 20% above the default. The effect is applied once, and Host.off
 * reloads the config under it, so the expected values show the modifiers following the toggles
 * without the effect being applied again.
 */
package dev.zenledor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

/** Charged and Hastened modifiers of {@link EffectPatches}, seen on an entity under the effect. */
class EffectPatchesTest {
    /**
     * The entity gets the effect once, for 100 ticks at the given amplifier. The returned supplier
     * reads the attributes anew on each call and rounds each factor to three decimals, so a value
     * such as 1.2000001 compares equal to 1.2.
     */
    private static Supplier<List<Double>> factors(MobEffect effect, int amplifier, Attribute... attributes) {
        LivingEntity entity = new LivingEntity(new ServerLevel(), 0, 0, 0);
        entity.m_7292_(new MobEffectInstance(effect, 100, amplifier, false, false, true));
        return () -> List.of(attributes).stream().map(a -> Math.round(entity.m_21133_(a) / a.defaultValue() * 1000) / 1000.0).toList();
    }

    @Test
    void chargedAndHastenedFollowToggles() {
        Supplier<List<Double>> charged = factors(MobEffectRegistry.CHARGED.get(), 0, Attributes.f_22279_, Attributes.f_22281_,
                AttributeRegistry.SPELL_POWER.get(), AttributeRegistry.LIGHTNING_SPELL_POWER.get());
        assertEquals(List.of(1.2, 1.1, 1.05, 1.0), charged.get());
        // With charge.spell_power off, the third factor falls to 1.0 and the fourth rises to 1.05,
        // so the 5% moves from spell power to lightning spell power.
        assertEquals(List.of(1.2, 1.1, 1.0, 1.05), Host.off("charge.spell_power", charged));

        Supplier<List<Double>> hastened = factors(MobEffectRegistry.HASTENED.get(), 1, Attributes.f_22279_, Attributes.f_22283_,
                AttributeRegistry.CAST_TIME_REDUCTION.get(), AttributeRegistry.MANA_REGEN.get());
        assertEquals(List.of(1.2, 1.2, 1.2, 1.2), hastened.get());
        assertEquals(List.of(1.2, 1.2, 1.2, 1.0), Host.off("haste.mana_regen", hastened));
        // At amplifier 1, turning haste.effect_magnitude off lowers all four factors from 1.2 to
        // 1.05. Turning haste.mana_regen off changes only the last one.
        assertEquals(List.of(1.05, 1.05, 1.05, 1.05), Host.off("haste.effect_magnitude", hastened));
    }
}
