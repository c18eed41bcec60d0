// Stand-in for Iron's OakskinEffect.
package io.redspace.ironsspellbooks.effect;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** The Oakskin effect: damage reduction, and a movement speed penalty. */
public class OakskinEffect extends MobEffect {
    public OakskinEffect() {
        addAttributeModifier(Attributes.f_22279_, IronsSpellbooks.id("mobeffect_oakskin"), 0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    /** The share of damage taken away; the elixir's ignores the drinker's power. */
    public static float getReductionAmount(int amplifier, LivingEntity livingEntity) {
        float multiplier = OakskinData.hasFromElixir(livingEntity) ? 1 : SpellRegistry.OAKSKIN_SPELL.get().getEntityPowerMultiplier(livingEntity);
        return Math.min(0.75f, (0.1f + 0.05f * amplifier) * multiplier);
    }

    /** The speed modifier of amount 0 slows by 25 %. */
    @Override
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() == 0 ? -0.25 : super.m_7048_(amplifier, modifier);
    }
}
