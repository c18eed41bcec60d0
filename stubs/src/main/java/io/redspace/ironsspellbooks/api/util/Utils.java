// Stand-in for Iron's Utils.
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.world.entity.LivingEntity;

public final class Utils {
    private Utils() {
    }

    /** x up to 1.5, then approaching 2. */
    public static double softCapFormula(double x) {
        return x <= 1.5 ? x : 2 - 0.25 / (x - 1);
    }

    /** Whether the healer may help the target: itself or one of its team. */
    public static boolean shouldHealEntity(LivingEntity healer, LivingEntity target) {
        return healer == target || healer.team != null && healer.team.equals(target.team);
    }
}
