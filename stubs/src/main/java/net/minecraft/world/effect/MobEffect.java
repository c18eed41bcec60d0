// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import io.redspace.ironsspellbooks.api.backwards_compat.IBackwardsAttributeCompatMobEffect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** An effect that keeps one attribute modifier per attribute. */
public class MobEffect implements IBackwardsAttributeCompatMobEffect {
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    /** Replaces the modifier of that attribute. */
    @Override
    public MobEffect addAttributeModifier(Attribute attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(id, amount, operation));
        return this;
    }

    public Map<Attribute, AttributeModifier> getAttributeModifiers() {
        return modifiers;
    }

    /** The modifier's amount at that amplifier. */
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() * (amplifier + 1);
    }

    @Override
    public String toString() {
        StringBuilder line = new StringBuilder();
        modifiers.forEach((attribute, modifier) -> line.append(' ').append(attribute.name()).append(' ').append(modifier.m_22218_()));
        return line.toString();
    }
}
