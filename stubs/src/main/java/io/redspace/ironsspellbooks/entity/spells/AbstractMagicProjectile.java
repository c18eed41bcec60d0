// Stand-in for Iron's AbstractMagicProjectile.
package io.redspace.ironsspellbooks.entity.spells;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A spell's projectile, which can home on a target near its owner's cursor. */
public abstract class AbstractMagicProjectile extends Entity {
    public Entity owner;
    public LivingEntity homingTarget;

    protected AbstractMagicProjectile(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /** Homes on the nearest living entity within range, other than the owner; none while the owner is out of range. */
    public void handleCursorHoming() {
        float maxRange = 48F;
        double rangeSqr = maxRange * maxRange;
        homingTarget = owner == null || m_20280_(owner) > rangeSqr ? null
                : level.m_45976_(LivingEntity.class, m_20191_().m_82400_(maxRange)).stream()
                        .filter(e -> e != owner && m_20280_(e) <= rangeSqr)
                        .min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }
}
