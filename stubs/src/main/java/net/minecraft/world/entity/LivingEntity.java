// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;

/** An entity with health, a team, attributes and effects. */
public class LivingEntity extends Entity {
    public final Map<Attribute, Double> baseValues = new HashMap<>();
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public String team;
    public float health = 20;
    public boolean inCombat;

    public LivingEntity(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /** The attribute's value: its base value times (1 + amount) of each active effect's modifier of it. */
    public double m_21133_(Attribute attribute) {
        double value = baseValues.getOrDefault(attribute, attribute.defaultValue());
        for (MobEffectInstance instance : effects.values()) {
            AttributeModifier modifier = instance.effect().getAttributeModifiers().get(attribute);
            if (modifier != null) {
                value *= 1 + instance.effect().m_7048_(instance.amplifier(), modifier);
            }
        }
        return value;
    }

    /** Adds the effect, replacing the same effect. */
    public void m_7292_(MobEffectInstance instance) {
        // This always replaces; Minecraft keeps the old instance unless the new one is stronger or
        // longer.
        effects.put(instance.effect(), instance);
    }
}
