// Stand-in for Iron's MagicMissileProjectile.
package io.redspace.ironsspellbooks.entity.spells.magic_missile;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import net.minecraft.world.level.Level;

public class MagicMissileProjectile extends AbstractMagicProjectile {
    public MagicMissileProjectile(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
