// Stand-in for Iron's IBackwardsAttributeCompatMobEffect.
package io.redspace.ironsspellbooks.api.backwards_compat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public interface IBackwardsAttributeCompatMobEffect {
    MobEffect addAttributeModifier(Attribute attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation);
}
