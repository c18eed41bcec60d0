// Stand-in for Iron's EvasionEffect.
package io.redspace.ironsspellbooks.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** The Evasion effect: a hit is dodged by moving away. */
public class EvasionEffect {
    /** Moves the entity away from the attacker by the max radius. */
    public static void doEffect(LivingEntity entity, Entity attacker) {
        float maxRadius = 12f;
        double dx = entity.x - attacker.x;
        double dz = entity.z - attacker.z;
        double length = Math.sqrt(dx * dx + dz * dz);
        entity.x += dx / length * maxRadius;
        entity.z += dz / length * maxRadius;
    }
}
