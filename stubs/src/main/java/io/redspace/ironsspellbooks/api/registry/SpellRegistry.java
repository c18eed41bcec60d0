// Stand-in for Iron's SpellRegistry.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.spells.eldritch.PocketDimensionSpell;
import io.redspace.ironsspellbooks.spells.eldritch.SculkTentaclesSpell;
import io.redspace.ironsspellbooks.spells.ender.RecallSpell;
import io.redspace.ironsspellbooks.spells.holy.FortifySpell;
import io.redspace.ironsspellbooks.spells.holy.HasteSpell;
import io.redspace.ironsspellbooks.spells.ice.FrostStepSpell;
import io.redspace.ironsspellbooks.spells.lightning.ChargeSpell;
import io.redspace.ironsspellbooks.spells.nature.OakskinSpell;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

import static io.redspace.ironsspellbooks.api.spells.SpellRarity.COMMON;
import static io.redspace.ironsspellbooks.api.spells.SpellRarity.EPIC;
import static io.redspace.ironsspellbooks.api.spells.SpellRarity.LEGENDARY;
import static io.redspace.ironsspellbooks.api.spells.SpellRarity.RARE;
import static io.redspace.ironsspellbooks.api.spells.SpellRarity.UNCOMMON;

/** Iron's spells, with their current stats. */
public final class SpellRegistry {
    /**
     * A plain map filled when the class loads, unlike Iron's, which uses a game registry.
     */
    public static final Map<ResourceLocation, AbstractSpell> REGISTRY = new LinkedHashMap<>();
    private static final AbstractSpell NONE = plain("none", 1, 0, COMMON, 0, 0, 0, 0, 0);
    public static final Supplier<OakskinSpell> OAKSKIN_SPELL = register(new OakskinSpell());

    static {
        register(new ChargeSpell());
        register(new FortifySpell());
        register(new FrostStepSpell());
        register(new HasteSpell());
        register(new PocketDimensionSpell());
        register(new RecallSpell());
        register(new SculkTentaclesSpell());
        // name, max level, cooldown, min rarity; base mana, mana per level, base power, power per level, cast time
        plain("echoing_strikes", 5, 60, RARE, 40, 15, 1, 1, 0);
        plain("heal", 8, 30, UNCOMMON, 10, 15, 5, 1, 0);
        plain("heartstop", 5, 120, RARE, 100, 10, 200, 20, 0);
        plain("heat_surge", 6, 25, UNCOMMON, 40, 10, 5, 1, 0);
        plain("acid_orb", 8, 15, COMMON, 40, 10, 5, 1, 0);
        plain("blight", 8, 90, UNCOMMON, 60, 20, 4, 1, 0);
        plain("angel_wing", 5, 60, LEGENDARY, 80, 20, 10, 10, 0);
        plain("teleport", 5, 6, UNCOMMON, 20, 5, 8, 2, 0);
        plain("blood_step", 5, 12, UNCOMMON, 30, 5, 8, 1, 0);
        plain("flaming_barrage", 10, 15, EPIC, 30, 5, 3, 1, 0);
        plain("ball_lightning", 10, 2, UNCOMMON, 30, 5, 10, 1, 0);
        plain("slow", 4, 80, EPIC, 50, 10, 5, 1, 0);
        plain("arcane_shackle", 5, 45, RARE, 30, 10, 5, 1, 0);
        plain("root", 5, 35, UNCOMMON, 45, 5, 5, 1, 50);
        plain("flaming_strike", 5, 15, COMMON, 15, 5, 5, 2, 0);
        plain("arrow_volley", 10, 15, UNCOMMON, 50, 5, 6, 0, 0);
        plain("evasion", 5, 120, RARE, 40, 10, 4, 1, 0);
        plain("snowball", 5, 10, COMMON, 20, 5, 4, 1, 0);
        plain("gravity_fissure", 5, 20, RARE, 60, 10, 10, 2, 0);
        plain("portal", 3, 180, EPIC, 100, 20, 2, 1, 0);
        plain("sacrifice", 5, 30, RARE, 30, 5, 6, 2, 0);
        plain("sonic_boom", 3, 25, EPIC, 100, 20, 12, 3, 0);
        plain("stomp", 5, 15, UNCOMMON, 30, 5, 4, 1, 0);
    }

    private SpellRegistry() {
    }

    /** The spell with that id; the {@code none} spell for an unknown id. */
    public static AbstractSpell getSpell(ResourceLocation id) {
        return REGISTRY.getOrDefault(id, NONE);
    }

    private static <T extends AbstractSpell> Supplier<T> register(T spell) {
        REGISTRY.put(spell.getSpellResource(), spell);
        return () -> spell;
    }

    private static AbstractSpell plain(String name, int maxLevel, double cooldown, SpellRarity minRarity, int... stats) {
        // In this stub, each such spell has no casting behaviour of its own. Its cast type follows
        // only from the cast time: LONG above 0, otherwise INSTANT. Iron's spell classes each
        // declare their own cast type and behaviour.
        return register(new AbstractSpell(name, stats[4] > 0 ? CastType.LONG : CastType.INSTANT, maxLevel, cooldown, minRarity, stats) {
        }).get();
    }
}
