/*
 * Builds the Forge config spec of on/off flags from Patches.TOGGLES and answers flag lookups for
 * the mixins and SpellPatches. A section is opened and closed only when a toggle's spell differs
 * from the one before it, so a spell's toggles end up grouped only if they sit next to each other
 * in the table. Every lookup stays false until setActive(true) is called.
 */
package dev.zenledor;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * 各パッチのON/OFFスイッチ。既定値は全ON。
 * トグルはパッチ表 {@link Patches} から呪文ごとのセクションに並べて定義する。
 */
public final class UnnerfConfig {

    public static final ForgeConfigSpec SPEC;
    /**
     * Keyed by toggle path and filled once by the static block; on reads it without further
     * writes.
     */
    private static final Map<String, ForgeConfigSpec.BooleanValue> FLAGS = new HashMap<>();
    /** {@link #on} の有効化マスター。既定false。 */
    private static volatile boolean active;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        b.comment(
                "true = その項目のナーフを取り消して旧値に戻す / false = 現行(ナーフ後)のまま。",
                "マルチプレイでは、サーバーとクライアントでこのファイルの内容を揃えてください。");
        String current = null;
        for (Patches.Toggle t : Patches.TOGGLES) {
            if (!t.spell().equals(current)) {
                if (current != null) {
                    b.pop();
                }
                b.push(t.spell());
                current = t.spell();
            }
            // Each flag is defined with a default of true, under the key from the toggle and with
            // the toggle's comment.
            FLAGS.put(t.path(), b.comment(t.comment()).define(t.key(), true));
        }
        // Closes the last open section; skipped when the table is empty.
        if (current != null) {
            b.pop();
        }
        SPEC = b.build();
    }

    private UnnerfConfig() {
    }

    /** {@link #on} の有効/無効を切り替える。 */
    public static void setActive(boolean value) {
        active = value;
    }

    /** トグルの現在値。未有効化・未登録・設定未読込のときはfalse。 */
    public static boolean on(String path) {
        if (!active) {
            return false;
        }
        ForgeConfigSpec.BooleanValue v = FLAGS.get(path);
        if (v == null) {
            return false;
        }
        try {
            // get throws IllegalStateException before the config file is loaded, which is reported
            // as off.
            return v.get();
        } catch (IllegalStateException notLoaded) {
            return false;
        }
    }
}
