// Stand-in for Iron's SpellConfigManager.
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

/** The spells' configs, built after the server configs load. */
public class SpellConfigManager {
    public static final SpellConfigManager INSTANCE = new SpellConfigManager();
    /** What the server's spell config sets explicitly, by spell id. */
    public final Map<ResourceLocation, Map<SpellConfigParameter<?>, Object>> serverSettings = new HashMap<>();
    private final Map<AbstractSpell, SpellConfigHolder> config = new HashMap<>();

    /** Makes each spell's holder from its defaults and the server's settings, then lets listeners change the defaults. */
    public void build() {
        config.clear();
        for (AbstractSpell spell : SpellRegistry.REGISTRY.values()) {
            SpellConfigHolder holder = new SpellConfigHolder();
            holder.defaults.putAll(spell.defaultConfig);
            holder.values.putAll(serverSettings.getOrDefault(spell.getSpellResource(), Map.of()));
            config.put(spell, holder);
            MinecraftForge.EVENT_BUS.post(new ModifyDefaultConfigValuesEvent(spell, holder));
        }
    }

    public <T> T get(AbstractSpell spell, SpellConfigParameter<T> parameter) {
        return config.get(spell).get(parameter);
    }
}
