/*
 * Holds the fixed table of config toggles as plain records and does nothing else. Each Toggle
 * names a spell, a key, a description and a possibly empty list of Change values, and each Change
 * carries one replacement value of one of four kinds. path joins spell and key into the dotted key
 * used for config lookups, the same form EffectPatches passes to UnnerfConfig.on, such as
 * "charge.movement_speed". Nothing here applies the values; the class only holds them for other
 * code to read through TOGGLES.
 */
package dev.zenledor;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.List;

/**
 * The patch table: data only, so the set of changes stays reviewable in one place.
 */
public final class Patches {
    /**
     * The private constructor blocks instances, since the class only offers the static table and
     * helpers.
     */
    private Patches() {
    }

    /**
     * Because the interface is sealed, only the four listed records can implement it. A switch
     * over a Change can therefore cover every case without a default branch, and a fifth kind
     * means editing permits and each such switch.
     */
    public sealed interface Change permits IntField, MaxLevel, Cooldown, MinRarity {
    }

    /** A named int field of the spell (e.g. {@code manaCostPerLevel}). */
    public record IntField(String field, int value) implements Change {
    }

    /** The spell's maximum level. */
    public record MaxLevel(int value) implements Change {
    }

    /** The spell's cooldown in seconds. */
    public record Cooldown(double seconds) implements Change {
    }

    /**
     * Carries a minimum rarity for the spell. The heal and heartstop rows set it to COMMON, the
     * haste and slow rows to UNCOMMON, and the angel_wing row to EPIC.
     */
    public record MinRarity(SpellRarity value) implements Change {
    }

    /**
     * One config entry. comment carries its description, and changes holds the data values tied to
     * it. An empty list means the toggle has only its on/off state, which other code reads by
     * path, as EffectPatches does for the charge keys and for haste.effect_magnitude and
     * haste.mana_regen. Nothing checks that paths are unique, but in TOGGLES every spell and key
     * pair differs.
     */
    public record Toggle(String spell, String key, String comment, List<Change> changes) {
        /**
         * Plain concatenation with a dot. For example, spell "heal" and key "max_level" give
         * "heal.max_level", and spell "charge" with key "spell_power" gives the
         * "charge.spell_power" that EffectPatches looks up.
         */
        public String path() {
            return spell + "." + key;
        }
    }

    /**
     * Wraps the varargs in List.of, so each row's list is unmodifiable. A row written with no
     * changes gets an empty list, and a null change would throw NullPointerException while the
     * table is being built. Several changes keep their written order: teleport.range holds
     * baseSpellPower 10 followed by spellPowerPerLevel 10.
     */
    private static Toggle t(String spell, String key, String comment, Change... changes) {
        return new Toggle(spell, key, comment, List.of(changes));
    }

    /**
     * Built once during class initialization and unmodifiable afterwards. A spell's rows sit next
     * to each other. Cooldown takes a double, so literals such as 25 widen to 25.0 seconds.
     * IntField names fields by string, so a misspelt name such as "baseManaCost" still compiles.
     * angel_wing.duration and ball_lightning.damage show that one toggle can carry two IntField
     * changes at once.
     */
    public static final List<Toggle> TOGGLES = List.of(
            t("charge", "movement_speed",
                    "帯電: 移動速度 +5%/Lv → +20%/Lv"),
            t("charge", "attack_damage",
                    "帯電: 攻撃力 +5%/Lv → +10%/Lv"),
            t("charge", "spell_power",
                    "帯電: スペルパワー(雷のみ+5%/Lv)を全属性+5%/Lvに戻す"),
            t("charge", "duration",
                    "帯電: 持続時間を30秒固定から、スペルパワー秒(Lvで伸びる)に戻す"),
            t("echoing_strikes", "hit_limit",
                    "Echoing Strikes: 命中回数の制限(Lv+2回)をなくし、効果が切れるまでエコーが出続けるようにする"),
            t("sculk_tentacles", "level_scaling",
                    "Sculk Tentacles: ダメージのレベル依存を戻す"),
            t("sculk_tentacles", "hitbox",
                    "Sculk Tentacles: 触手の判定の大きさ(膨らみ0.5 → 1.2)を戻す"),

            t("heal", "min_rarity", "Heal: 最低レア度 UNCOMMON → COMMON",
                    new MinRarity(SpellRarity.COMMON)),
            t("heal", "max_level", "Heal: 最大Lv 8 → 10",
                    new MaxLevel(10)),
            t("heal", "cooldown", "Heal: クールダウン 30秒 → 25秒",
                    new Cooldown(25)),
            t("heal", "mana_cost_per_level", "Heal: Lvごとのマナ 15 → 10",
                    new IntField("manaCostPerLevel", 10)),
            t("heal", "base_healing", "Heal: 基礎回復量 5 → 6",
                    new IntField("baseSpellPower", 6)),
            t("heartstop", "min_rarity", "Heartstop: 最低レア度 RARE → COMMON",
                    new MinRarity(SpellRarity.COMMON)),
            t("heartstop", "max_level", "Heartstop: 最大Lv 5 → 10",
                    new MaxLevel(10)),
            t("heartstop", "duration", "Heartstop: 基礎持続(基礎スペルパワー) 200 → 300",
                    new IntField("baseSpellPower", 300)),
            t("heartstop", "base_mana_cost", "Heartstop: 基礎マナ 100 → 50",
                    new IntField("baseManaCost", 50)),
            t("heat_surge", "max_level", "Heat Surge: 最大Lv 6 → 8",
                    new MaxLevel(8)),
            t("heat_surge", "mana_cost_per_level", "Heat Surge: Lvごとのマナ 10 → 8",
                    new IntField("manaCostPerLevel", 8)),
            t("fortify", "cooldown", "Fortify: クールダウン 60秒 → 35秒",
                    new Cooldown(35)),
            t("fortify", "mana_cost_per_level", "Fortify: Lvごとのマナ 10 → 5",
                    new IntField("manaCostPerLevel", 5)),
            t("fortify", "cast_time", "Fortify: 詠唱時間 60tick(3秒) → 40tick(2秒)",
                    new IntField("castTime", 40)),
            t("fortify", "base_mana_cost", "Fortify: 基礎マナ 80 → 40",
                    new IntField("baseManaCost", 40)),
            t("fortify", "radius", "Fortify: 効果範囲 8 → 16ブロック(3.6.0の弱体化)"),
            t("acid_orb", "max_level", "Acid Orb: 最大Lv 8 → 10",
                    new MaxLevel(10)),
            t("acid_orb", "mana_cost_per_level", "Acid Orb: Lvごとのマナ 10 → 3",
                    new IntField("manaCostPerLevel", 3)),
            t("acid_orb", "base_mana_cost", "Acid Orb: 基礎マナ 40 → 30",
                    new IntField("baseManaCost", 30)),
            t("blight", "max_level", "Blight: 最大Lv 8 → 10",
                    new MaxLevel(10)),
            t("blight", "cooldown", "Blight: クールダウン 90秒 → 35秒",
                    new Cooldown(35)),
            t("blight", "mana_cost_per_level", "Blight: Lvごとのマナ 20 → 5",
                    new IntField("manaCostPerLevel", 5)),
            t("blight", "base_mana_cost", "Blight: 基礎マナ 60 → 10",
                    new IntField("baseManaCost", 10)),

            t("angel_wing", "min_rarity", "Angel Wings: 最低レア度 LEGENDARY → EPIC",
                    new MinRarity(SpellRarity.EPIC)),
            t("angel_wing", "duration", "Angel Wings: 持続 基礎10/Lvごと10 → 基礎30/Lvごと30(秒)",
                    new IntField("baseSpellPower", 30), new IntField("spellPowerPerLevel", 30)),
            t("angel_wing", "base_mana_cost", "Angel Wings: 基礎マナ 80 → 60",
                    new IntField("baseManaCost", 60)),
            t("teleport", "mana_cost_per_level", "Teleport: Lvごとのマナ 5 → 2",
                    new IntField("manaCostPerLevel", 2)),
            t("teleport", "range", "Teleport: 射程 基礎8/Lvごと2 → 基礎10/Lvごと10(Lv5で50ブロック)",
                    new IntField("baseSpellPower", 10), new IntField("spellPowerPerLevel", 10)),
            t("teleport", "cooldown", "Teleport: クールダウン 6秒 → 3秒",
                    new Cooldown(3)),
            t("blood_step", "cooldown", "Blood Step: クールダウン 12秒 → 5秒",
                    new Cooldown(5)),
            t("blood_step", "range", "Blood Step: 射程 基礎8/Lvごと1 → 基礎12/Lvごと4(Lv5で28ブロック)",
                    new IntField("baseSpellPower", 12), new IntField("spellPowerPerLevel", 4)),
            t("frost_step", "cooldown", "Frost Step: クールダウン 12秒 → 10秒",
                    new Cooldown(10)),
            t("frost_step", "range", "Frost Step: 射程の計算式を旧式(9 + パワー補正×Lv×1.5)に戻す"),
            t("frost_step", "damage", "Frost Step: ダメージ 基礎4/Lvごと1 → 基礎14/Lvごと3",
                    new IntField("baseSpellPower", 14), new IntField("spellPowerPerLevel", 3)),
            t("frost_step", "mana_cost_per_level", "Frost Step: Lvごとのマナ 5 → 3",
                    new IntField("manaCostPerLevel", 3)),
            t("recall", "combat_restriction", "Recall: 戦闘中は使用不可の制限をなくす"),
            t("recall", "cast_time_scaling", "Recall: 詠唱短縮(cast_time_reduction)が効かない仕様をやめ、効くように戻す"),
            t("pocket_dimension", "recast_instant", "Pocket Dimension: 再詠唱(帰還)の詠唱時間0を戻す"),
            t("pocket_dimension", "cooldown", "Pocket Dimension: クールダウン 60秒 → 15秒",
                    new Cooldown(15)),
            t("flaming_barrage", "homing_range", "Flaming Barrage: カーソル誘導の最大射程 48 → 64ブロック"),
            t("oakskin_elixir", "spell_power", "Oakskin Elixir: 飲んだ人のスペルパワー補正が軽減率に効くように戻す"),
            t("ball_lightning", "damage", "Ball Lightning: ダメージ [5,9.5] → [6,15] に戻す(寿命の延長は維持)",
                    new IntField("baseSpellPower", 12), new IntField("spellPowerPerLevel", 2)),

            t("haste", "cooldown", "Haste: クールダウン 80秒 → 45秒",
                    new Cooldown(45)),
            t("haste", "max_level", "Haste: 最大Lv 4 → 6",
                    new MaxLevel(6)),
            t("haste", "min_rarity", "Haste: 最低レア度 EPIC → UNCOMMON",
                    new MinRarity(SpellRarity.UNCOMMON)),
            t("haste", "effect_magnitude", "Haste: 効果量を 約20%固定 → 旧式(Lv×10%、Lv4で+40%)に戻す。スペルパワーの増加は維持"),
            t("haste", "mana_regen", "Haste: マナ回復上昇を復活(移動速度などと同じ割合)"),
            t("haste", "multi_target", "Haste: 対象を単体 → 対象の周囲(半径3)の味方、最大5体に戻す"),
            t("slow", "cooldown", "Slow: クールダウン 80秒 → 45秒",
                    new Cooldown(45)),
            t("slow", "max_level", "Slow: 最大Lv 4 → 6",
                    new MaxLevel(6)),
            t("slow", "min_rarity", "Slow: 最低レア度 EPIC → UNCOMMON",
                    new MinRarity(SpellRarity.UNCOMMON)),
            t("oakskin", "cooldown", "Oakskin: クールダウン 90秒 → 35秒",
                    new Cooldown(35)),
            t("oakskin", "base_mana_cost", "Oakskin: 基礎マナ 25 → 15",
                    new IntField("baseManaCost", 15)),
            t("oakskin", "mana_cost_per_level", "Oakskin: Lvごとのマナ 10 → 5",
                    new IntField("manaCostPerLevel", 5)),
            t("oakskin", "level_scaling", "Oakskin: 軽減率をLv依存に戻す(旧: 10%+5%×Lv。現行は約20%固定)。エリクサーの軽減率も+5%戻る"),
            t("oakskin", "movement_penalty", "Oakskin: 移動速度-25%のペナルティをなくす(全盛期はペナルティなし)"),
            t("arcane_shackle", "cooldown", "Arcane Shackle: クールダウン 45秒 → 12秒",
                    new Cooldown(12)),
            t("root", "cast_time", "Root: 詠唱 50tick → 40tick",
                    new IntField("castTime", 40)),

            t("flaming_strike", "power_per_level", "Flaming Strike: Lvごとの威力 2 → 3",
                    new IntField("spellPowerPerLevel", 3)),
            t("arrow_volley", "power_per_level", "Arrow Volley: Lvごとの威力 0 → 1",
                    new IntField("spellPowerPerLevel", 1)),
            t("evasion", "radius", "Evasion: 回避テレポートの最大半径 12 → 18"),

            t("snowball", "max_level", "Snowball: 最大Lv 5 → 8", new MaxLevel(8)),
            t("gravity_fissure", "max_level", "Gravity Fissure: 最大Lv 5 → 6", new MaxLevel(6)),
            t("portal", "max_level", "Portal: 最大Lv 3 → 5", new MaxLevel(5)),
            t("sacrifice", "max_level", "Sacrifice: 最大Lv 5 → 10", new MaxLevel(10)),
            t("sonic_boom", "max_level", "Sonic Boom: 最大Lv 3 → 5", new MaxLevel(5)),
            t("stomp", "max_level", "Stomp: 最大Lv 5 → 10", new MaxLevel(10))
    );
}
