// Stand-in for Iron's TargetEntityCastData.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastData;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/** The entity a spell was aimed at. */
public class TargetEntityCastData implements ICastData {
    private final UUID target;

    public TargetEntityCastData(LivingEntity target) {
        this.target = target.uuid;
    }

    /** The target, or null when it is not in that level. */
    public LivingEntity getTarget(ServerLevel level) {
        return level.getEntity(target) instanceof LivingEntity living ? living : null;
    }
}
