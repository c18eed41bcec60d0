// Stand-in for Iron's MobEffectRegistry.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.effect.HastenedEffect;
import io.redspace.ironsspellbooks.effect.OakskinEffect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Iron's effects, with their current modifiers. */
public final class MobEffectRegistry {
    public static final Map<String, MobEffect> EFFECTS = new LinkedHashMap<>();
    public static final Supplier<MobEffect> CHARGED = register("charged", modified(new MobEffect(), "mobeffect_charged", 0.05,
            Attributes.f_22279_, Attributes.f_22281_, AttributeRegistry.LIGHTNING_SPELL_POWER.get()));
    public static final Supplier<MobEffect> HASTENED = register("hastened", modified(new HastenedEffect(), "mobeffect_haste", 0.025,
            Attributes.f_22279_, Attributes.f_22283_, AttributeRegistry.CAST_TIME_REDUCTION.get()));
    public static final Supplier<MobEffect> OAKSKIN = register("oakskin", new OakskinEffect());
    public static final Supplier<MobEffect> FORTIFY = register("fortify", new MobEffect());

    private MobEffectRegistry() {
    }

    private static MobEffect modified(MobEffect effect, String id, double amount, Attribute... attributes) {
        for (Attribute attribute : attributes) {
            effect.addAttributeModifier(attribute, IronsSpellbooks.id(id), amount, AttributeModifier.Operation.MULTIPLY_TOTAL);
        }
        return effect;
    }

    private static Supplier<MobEffect> register(String name, MobEffect effect) {
        EFFECTS.put(IronsSpellbooks.id(name).toString(), effect);
        return () -> effect;
    }
}
