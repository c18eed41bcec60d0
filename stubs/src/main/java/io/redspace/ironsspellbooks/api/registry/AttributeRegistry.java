// Stand-in for Iron's AttributeRegistry.
package io.redspace.ironsspellbooks.api.registry;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;

public final class AttributeRegistry {
    public static final Supplier<Attribute> SPELL_POWER = of("spell_power");
    public static final Supplier<Attribute> LIGHTNING_SPELL_POWER = of("lightning_spell_power");
    public static final Supplier<Attribute> CAST_TIME_REDUCTION = of("cast_time_reduction");
    public static final Supplier<Attribute> MANA_REGEN = of("mana_regen");

    private AttributeRegistry() {
    }

    private static Supplier<Attribute> of(String name) {
        Attribute attribute = new Attribute(name, 1.0);
        return () -> attribute;
    }
}
