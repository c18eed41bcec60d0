// Stand-in for Iron's OakskinData.
package io.redspace.ironsspellbooks.effect;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.LivingEntity;

public final class OakskinData {
    public static final Set<LivingEntity> FROM_ELIXIR = new HashSet<>();

    private OakskinData() {
    }

    public static boolean hasFromElixir(LivingEntity entity) {
        return FROM_ELIXIR.contains(entity);
    }
}
