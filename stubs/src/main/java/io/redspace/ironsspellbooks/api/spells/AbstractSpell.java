// Stand-in for Iron's AbstractSpell.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.config.SpellConfigManager;
import io.redspace.ironsspellbooks.api.config.SpellConfigParameter;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A spell: its stats, and its max level, cooldown and min rarity from its config. */
public abstract class AbstractSpell {
    private final ResourceLocation id;
    private final CastType castType;
    /** The defaults of the spell's config. */
    public final Map<SpellConfigParameter<?>, Object> defaultConfig;
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;

    /** {@code stats}: base mana, mana per level, base power, power per level, cast time. */
    protected AbstractSpell(String name, CastType castType, int maxLevel, double cooldown, SpellRarity minRarity, int... stats) {
        this.id = IronsSpellbooks.id(name);
        this.castType = castType;
        this.defaultConfig = Map.of(SpellConfigParameter.MAX_LEVEL, maxLevel,
                SpellConfigParameter.COOLDOWN_IN_SECONDS, cooldown, SpellConfigParameter.MIN_RARITY, minRarity);
        baseManaCost = stats[0];
        manaCostPerLevel = stats[1];
        baseSpellPower = stats[2];
        spellPowerPerLevel = stats[3];
        castTime = stats[4];
    }

    public ResourceLocation getSpellResource() {
        return id;
    }

    public CastType getCastType() {
        return castType;
    }

    public int getMaxLevel() {
        return SpellConfigManager.INSTANCE.get(this, SpellConfigParameter.MAX_LEVEL);
    }

    public double getSpellCooldown() {
        return SpellConfigManager.INSTANCE.get(this, SpellConfigParameter.COOLDOWN_IN_SECONDS);
    }

    public SpellRarity getMinRarity() {
        return SpellConfigManager.INSTANCE.get(this, SpellConfigParameter.MIN_RARITY);
    }

    /** The caster's spell power, 1 without a caster. */
    public float getEntityPowerMultiplier(LivingEntity entity) {
        // Only the generic spell power attribute counts in this stub; Iron's also multiplies in
        // the caster's power for the spell's school.
        return entity == null ? 1f : (float) entity.m_21133_(AttributeRegistry.SPELL_POWER.get());
    }

    public float getSpellPower(int spellLevel, LivingEntity entity) {
        return (baseSpellPower + spellPowerPerLevel * (spellLevel - 1)) * getEntityPowerMultiplier(entity);
    }

    public int getCastTime(int spellLevel) {
        return castType == CastType.INSTANT ? 0 : castTime;
    }

    /** The cast time shortened by the caster's cast time reduction. */
    public int getEffectiveCastTime(int spellLevel, LivingEntity entity) {
        double reduction = entity == null ? 1 : entity.m_21133_(AttributeRegistry.CAST_TIME_REDUCTION.get());
        double modifier = castType == CastType.CONTINUOUS ? reduction : 2 - Utils.softCapFormula(reduction);
        return Math.round(getCastTime(spellLevel) * (float) modifier);
    }

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        return true;
    }

    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
    }

    /** One line of the spell's config and stats. */
    @Override
    public String toString() {
        return id + " max_level=" + getMaxLevel() + " cooldown=" + getSpellCooldown() + " min_rarity=" + getMinRarity()
                + " base_mana=" + baseManaCost + " mana_per_level=" + manaCostPerLevel + " base_power=" + baseSpellPower
                + " power_per_level=" + spellPowerPerLevel + " cast_time=" + castTime;
    }
}
