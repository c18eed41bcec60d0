// Stand-in for Iron's FortifySpell.
package io.redspace.ironsspellbooks.spells.holy;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.TargetAreaCastData;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Fortify: gives the caster's allies within 8 blocks Fortify. */
public class FortifySpell extends AbstractSpell {
    public FortifySpell() {
        super("fortify", CastType.LONG, 10, 60, SpellRarity.UNCOMMON, 80, 10, 4, 1, 60);
    }

    public List<String> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of("Radius: " + Double.toString(8d));
    }

    /** Marks the area while the spell is cast. */
    public void onServerPreCast(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        playerMagicData.setAdditionalCastData(new TargetAreaCastData(8f));
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        world.m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(8d)).forEach(target -> {
            float radius = 8f;
            if (target.m_20280_(entity) < radius * radius && Utils.shouldHealEntity(entity, target)) {
                target.m_7292_(new MobEffectInstance(MobEffectRegistry.FORTIFY.get(), 2400, (int) getSpellPower(spellLevel, entity), false, false, true));
            }
        });
    }
}
