/*
 * Pushes the patch table in Patches.TOGGLES onto Iron's Spellbooks spells in two ways.
 * refreshFields gathers every integer-field change under a "spell/field" key and uses reflection
 * to write either the toggled value or a remembered original into the AbstractSpell field, so it
 * can be run again whenever toggles change. applyConfigDefaults handles the default-config event
 * for spells in the irons_spellbooks namespace and swaps in max level, cooldown and minimum rarity
 * for enabled toggles. Both paths read toggles through UnnerfConfig.on, which reports every toggle
 * as off until that class is activated. ORIGINALS and the cached config field are static state
 * kept across calls.
 */
package dev.zenledor;

import io.redspace.ironsspellbooks.api.config.ModifyDefaultConfigValuesEvent;
import io.redspace.ironsspellbooks.api.config.SpellConfigHolder;
import io.redspace.ironsspellbooks.api.config.SpellConfigManager;
import io.redspace.ironsspellbooks.api.config.SpellConfigParameter;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * パッチ表 {@link Patches} の内容を、`irons_spellbooks` の呪文の {@link AbstractSpell} フィールドと
 * 呪文設定の既定値に適用する。フィールドのキーは "spell/&lt;field&gt;" の書式。
 */
public final class SpellPatches {

    /**
     * Namespace used both to build spell ids in findSpell and to ignore config events for other
     * mods' spells.
     */
    private static final String NS = "irons_spellbooks";

    private SpellPatches() {
    }

    /** 初回に読んだ元値を "spell/&lt;field&gt;" をキーに保持する（無効化時の復元用）。 */
    private static final Map<String, Integer> ORIGINALS = new HashMap<>();

    /** 各トグルの現在値に合わせて、呪文の int フィールドを書き換える。 */
    public static void refreshFields() {
        // 有効なトグルが指定する値と、対象となる全キーの一覧
        Map<String, Integer> desired = new LinkedHashMap<>();
        // Holds every key, including those of disabled toggles, so the keys of disabled toggles
        // are visited and get their originals written back; the linked set keeps the table's
        // order.
        Set<String> keys = new LinkedHashSet<>();
        for (Patches.Toggle t : Patches.TOGGLES) {
            boolean enabled = UnnerfConfig.on(t.path());
            for (Patches.Change c : t.changes()) {
                if (c instanceof Patches.IntField f) {
                    String key = t.spell() + "/" + f.field();
                    keys.add(key);
                    // If two enabled toggles name the same key, the later one in TOGGLES wins
                    // because put overwrites.
                    if (enabled) desired.put(key, f.value());
                }
            }
        }
        for (String key : keys) {
            // parts[0] is the spell path passed to findSpell and parts[1] is the field name looked
            // up on AbstractSpell.
            String[] parts = key.split("/");
            // A spell that cannot be found is skipped with a warning, and no original is recorded
            // for its key.
            AbstractSpell spell = findSpell(parts[0]);
            if (spell == null) {
                continue;
            }
            try {
                // Looks only at fields declared on AbstractSpell itself; a missing name throws
                // NoSuchFieldException, which the catch below logs.
                Field field = AbstractSpell.class.getDeclaredField(parts[1]);
                field.setAccessible(true);
                // 初回に元値を保持
                ORIGINALS.computeIfAbsent(key, k -> {
                    try {
                        return field.getInt(spell);
                    } catch (IllegalAccessException e) {
                        // The lambda cannot throw a checked exception, so it is wrapped here and
                        // caught by the outer handler.
                        throw new IllegalStateException(e);
                    }
                });
                // 有効なら指定値、無効なら保持した元値を書き戻す
                field.setInt(spell, desired.getOrDefault(key, ORIGINALS.get(key)));
            } catch (ReflectiveOperationException | IllegalStateException e) {
                // A failure is logged and the loop moves on, so one bad key does not stop the
                // other keys from being patched.
                ZenleDor.LOGGER.error("failed to patch {}", key, e);
            }
        }
    }

    private static AbstractSpell findSpell(String spellPath) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(NS, spellPath);
        AbstractSpell spell = SpellRegistry.getSpell(id);
        // A returned spell whose resource differs from the requested id is treated as not found.
        if (spell == null || !id.equals(spell.getSpellResource())) {
            ZenleDor.LOGGER.warn("spell not found, skipped: {}", id);
            return null;
        }
        return spell;
    }

    /** 有効なトグルに従って max_level / min_rarity / cooldown の既定値を差し替える。 */
    public static void applyConfigDefaults(ModifyDefaultConfigValuesEvent event) {
        ResourceLocation id = event.getSpell().getSpellResource();
        if (!NS.equals(id.m_135827_())) {
            return;
        }
        // The holder is fetched lazily and at most once per event, only after a matching enabled
        // toggle is found.
        SpellConfigHolder holder = null;
        for (Patches.Toggle t : Patches.TOGGLES) {
            if (!t.spell().equals(id.m_135815_()) || !UnnerfConfig.on(t.path())) {
                continue;
            }
            if (holder == null) {
                // Can stay null when reflection has failed; applyConfig then changes only the
                // default.
                holder = holderOf(event.getSpell());
            }
            // A toggle may carry several changes; IntField changes are ignored here because
            // refreshFields handles them.
            for (Patches.Change c : t.changes()) {
                if (c instanceof Patches.MaxLevel m) {
                    applyConfig(event, holder, SpellConfigParameter.MAX_LEVEL, m.value());
                } else if (c instanceof Patches.Cooldown cd) {
                    applyConfig(event, holder, SpellConfigParameter.COOLDOWN_IN_SECONDS, cd.seconds());
                } else if (c instanceof Patches.MinRarity r) {
                    applyConfig(event, holder, SpellConfigParameter.MIN_RARITY, r.value());
                }
            }
        }
    }

    /** 既定値を差し替え、holderが既定値のままなら現在値にも反映する。 */
    private static <T> void applyConfig(ModifyDefaultConfigValuesEvent event, SpellConfigHolder holder, SpellConfigParameter<T> param, T value) {
        event.setDefaultValue(param, value);
        // The isDefault check keeps any value the holder has already set away from its default;
        // only values still at the default follow the new one.
        if (holder != null && holder.isDefault(param)) {
            holder.set(param, value);
        }
    }

    /** 反射失敗時は以後試行しない。致命扱いにはしない。 */
    private static Field configField;
    /**
     * Once set, holderOf returns null for the rest of the run without trying reflection again.
     */
    private static boolean reflectionFailed;

    @SuppressWarnings("unchecked")
    private static SpellConfigHolder holderOf(AbstractSpell spell) {
        if (reflectionFailed) return null;
        try {
            if (configField == null) {
                // The lookup of the private "config" field is cached in configField after the
                // first successful call.
                configField = SpellConfigManager.class.getDeclaredField("config");
                configField.setAccessible(true);
            }
            Map<AbstractSpell, SpellConfigHolder> map = (Map<AbstractSpell, SpellConfigHolder>)
                    configField.get(SpellConfigManager.INSTANCE);
            // Returns null when the map has no holder for this spell.
            return map.get(spell);
        } catch (ReflectiveOperationException | ClassCastException e) {
            reflectionFailed = true;
            ZenleDor.LOGGER.warn("could not access spell config holders; client sync of max level/rarity/cooldown is limited", e);
            return null;
        }
    }
}
