// Stand-in for Iron's SpellConfigParameter.
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;

/** A setting of a spell's config, with its default. */
public record SpellConfigParameter<T>(String key, T defaultValue) {
    public static final SpellConfigParameter<Integer> MAX_LEVEL = new SpellConfigParameter<>("max_level", 10);
    public static final SpellConfigParameter<Double> COOLDOWN_IN_SECONDS = new SpellConfigParameter<>("cooldown_in_seconds", 10.0);
    public static final SpellConfigParameter<SpellRarity> MIN_RARITY = new SpellConfigParameter<>("min_rarity", SpellRarity.COMMON);
}
