/*
 * Checks that loading the host writes the server config with each toggle of Patches.TOGGLES set to
 * true under its own comment, and that UnnerfConfig.on reads a toggle as off once the file says
 * false and is reloaded.
 */
package dev.zenledor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import org.junit.jupiter.api.Test;

/** The server config file, as the host loads it for {@link ZenleDor}. */
class ConfigTest {
    @Test
    void createdWithEveryToggleAndAFalseValueIsOff() {
        CommentedFileConfig file = Host.file();
        for (Patches.Toggle t : Patches.TOGGLES) {
            assertEquals(true, file.get(t.path()), t.path());
            assertEquals(t.comment(), file.getComment(t.path()));
        }
        assertTrue(UnnerfConfig.on("heal.max_level"));
        assertFalse(Host.off("heal.max_level", () -> UnnerfConfig.on("heal.max_level")));
    }
}
