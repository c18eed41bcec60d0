// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Something in a level, at a position, with a box 0.6 wide and 1.8 high. */
public class Entity {
    public final UUID uuid = UUID.randomUUID();
    public final Level level;
    public double x;
    public double y;
    public double z;

    /** Places the entity in the level. */
    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        // Minecraft adds an entity to a level only through addFreshEntity.
        level.entities.add(this);
    }

    /** The bounding box. */
    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    /** The squared distance to the other entity. */
    public double m_20280_(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }
}
