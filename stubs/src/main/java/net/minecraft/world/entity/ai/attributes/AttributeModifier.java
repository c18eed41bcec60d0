// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

public record AttributeModifier(ResourceLocation id, double m_22218_, Operation operation) {
    /** How the amount is applied. */
    public enum Operation {
        /**
         * Minecraft also has addition and base multiplication.
         */
        MULTIPLY_TOTAL
    }
}
