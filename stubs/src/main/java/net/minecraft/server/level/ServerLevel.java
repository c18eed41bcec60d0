// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** The entity with that id, or null. */
    public Entity getEntity(UUID uuid) {
        return entities.stream().filter(e -> e.uuid.equals(uuid)).findFirst().orElse(null);
    }
}
