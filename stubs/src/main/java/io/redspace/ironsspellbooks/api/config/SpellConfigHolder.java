// Stand-in for Iron's SpellConfigHolder.
package io.redspace.ironsspellbooks.api.config;

import java.util.HashMap;
import java.util.Map;

/** One spell's settings: explicit values over its defaults. */
public class SpellConfigHolder {
    final Map<SpellConfigParameter<?>, Object> values = new HashMap<>();
    final Map<SpellConfigParameter<?>, Object> defaults = new HashMap<>();

    public <T> void set(SpellConfigParameter<T> parameter, T value) {
        values.put(parameter, value);
    }

    /** The explicit value, else the holder's default, else the parameter's. */
    @SuppressWarnings("unchecked")
    public <T> T get(SpellConfigParameter<T> parameter) {
        return (T) values.getOrDefault(parameter, defaults.getOrDefault(parameter, parameter.defaultValue()));
    }

    /** Whether no explicit value is set. */
    public boolean isDefault(SpellConfigParameter<?> parameter) {
        return !values.containsKey(parameter);
    }

    public <T> void setDefaultValue(SpellConfigParameter<T> parameter, T value) {
        defaults.put(parameter, value);
    }
}
