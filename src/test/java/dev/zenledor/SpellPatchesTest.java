/*
 * Checks the spell values the mod changes: stat fields, seen through toString, and the max level,
 * cooldown and min rarity defaults, read through SpellConfigManager. When a toggle is off or the
 * server unloads, the values must return to Iron's registered ones. A value the server sets
 * explicitly must win over a changed default.
 */
package dev.zenledor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.api.config.SpellConfigManager;
import io.redspace.ironsspellbooks.api.config.SpellConfigParameter;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Spell fields and config defaults of {@link SpellPatches}, through the host. */
class SpellPatchesTest {
    @Test
    void fieldsFollowTogglesAndUnloading() {
        AbstractSpell heal = Host.spell("heal");
        AbstractSpell angelWing = Host.spell("angel_wing");
        assertTrue(heal.toString().contains(" mana_per_level=10 base_power=6 "), heal.toString());
        assertTrue(angelWing.toString().contains(" base_power=30 power_per_level=30 "));
        assertTrue(Host.off("heal.mana_cost_per_level", heal::toString).contains(" mana_per_level=15 base_power=6 "));
        // Unloading restores what SpellRegistry registered: heal's 15 mana per level and 5 base
        // power, and angel_wing's 10 base power and 10 power per level.
        Host.SERVER.unload();
        assertTrue(heal.toString().contains(" mana_per_level=15 base_power=5 "));
        assertTrue(angelWing.toString().contains(" base_power=10 power_per_level=10 "));
        // Loads again so that tests run after this one see the changed values.
        Host.SERVER.load(true);
    }

    @Test
    void configDefaultsFollowTogglesAndKeepExplicitValues() {
        AbstractSpell heal = Host.spell("heal");
        assertEquals(10, heal.getMaxLevel());
        assertEquals(25.0, heal.getSpellCooldown());
        assertEquals(SpellRarity.COMMON, heal.getMinRarity());
        assertEquals(8, Host.off("heal.max_level", heal::getMaxLevel));

        // SpellConfigHolder.get prefers an explicit value, so this setting of 12 overrides the
        // mod's default of 10. The map is cleared and the config reloaded afterwards, so later
        // tests see the defaults again.
        SpellConfigManager.INSTANCE.serverSettings.put(heal.getSpellResource(), Map.of(SpellConfigParameter.MAX_LEVEL, 12));
        Host.SERVER.load(false);
        assertEquals(12, heal.getMaxLevel());
        SpellConfigManager.INSTANCE.serverSettings.clear();
        Host.SERVER.load(false);
    }
}
