// Stand-in for Iron's VoidTentacle.
package io.redspace.ironsspellbooks.entity.spells.void_tentacle;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A tentacle of Sculk Tentacles. */
public class VoidTentacle extends LivingEntity {
    private final float damage;

    public VoidTentacle(Level level, double x, double y, double z, float damage) {
        super(level, x, y, z);
        this.damage = damage;
    }

    /** Hurts every other living entity in its box grown by 0.5. */
    public void m_8119_() {
        for (LivingEntity target : level.m_45976_(LivingEntity.class, m_20191_().m_82400_(0.5))) {
            if (target != this) {
                target.health -= damage;
            }
        }
    }
}
