// Stand-in for Iron's MagicData.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.spells.ICastData;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;

/** An entity's casting state. */
public class MagicData {
    private static final Map<LivingEntity, MagicData> DATA = new HashMap<>();
    private final PlayerRecasts recasts = new PlayerRecasts();
    private ICastData additionalCastData;

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        // In this stub, every entity keeps one stored MagicData; Iron's returns a new one on each
        // call for a non-player entity that is not a magic mob.
        return DATA.computeIfAbsent(entity, e -> new MagicData());
    }

    public ICastData getAdditionalCastData() {
        return additionalCastData;
    }

    public void setAdditionalCastData(ICastData data) {
        additionalCastData = data;
    }

    public PlayerRecasts getPlayerRecasts() {
        return recasts;
    }
}
