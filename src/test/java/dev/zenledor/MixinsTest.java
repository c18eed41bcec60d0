/*
 * Runs each patched method against the game classes and checks its result twice. The first check
 * has every toggle on and expects the mod's value; the second turns that one toggle off through
 * Host.off and expects Iron's value. Entities stand on the x axis of one level, each with a team
 * and a base spell power. Their distances, team checks and power scaling therefore decide what the
 * patched code returns.
 */
package dev.zenledor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.capabilities.magic.TargetAreaCastData;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.effect.EchoingStrikesData;
import io.redspace.ironsspellbooks.effect.EvasionEffect;
import io.redspace.ironsspellbooks.effect.HastenedEffect;
import io.redspace.ironsspellbooks.effect.OakskinData;
import io.redspace.ironsspellbooks.effect.OakskinEffect;
import io.redspace.ironsspellbooks.entity.spells.magic_missile.MagicMissileProjectile;
import io.redspace.ironsspellbooks.entity.spells.void_tentacle.VoidTentacle;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import io.redspace.ironsspellbooks.spells.eldritch.SculkTentaclesSpell;
import io.redspace.ironsspellbooks.spells.holy.FortifySpell;
import io.redspace.ironsspellbooks.spells.holy.HasteSpell;
import io.redspace.ironsspellbooks.spells.ice.FrostStepSpell;
import io.redspace.ironsspellbooks.spells.lightning.ChargeSpell;
import io.redspace.ironsspellbooks.spells.nature.OakskinSpell;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

/** Each mixin of {@code dev.zenledor.mixin}, applied by the agent: its change with the toggle on, Iron's with it off. */
class MixinsTest {
    /**
     * Each test gets its own level, because JUnit makes a new instance of the class for every test
     * method.
     */
    private final ServerLevel level = new ServerLevel();

    /**
     * Sets y and z to 0, so every distance in these tests is a difference of x. A null team means
     * no team; the spell power becomes the attribute's base value.
     */
    private LivingEntity entity(double x, String team, double spellPower) {
        LivingEntity entity = new LivingEntity(level, x, 0, 0);
        entity.team = team;
        entity.baseValues.put(AttributeRegistry.SPELL_POWER.get(), spellPower);
        return entity;
    }

    /**
     * Host.off turns the toggle on again after reading, so no test leaves a toggle off for the
     * next one. The supplier runs once for each state, so any object it builds is new in each run.
     */
    private static <T> void assertToggled(String path, T on, T off, Supplier<T> value) {
        assertEquals(on, value.get());
        assertEquals(off, Host.off(path, value));
    }

    @Test
    void charge() {
        ChargeSpell charge = (ChargeSpell) Host.spell("charge");
        assertToggled("charge.duration", 800, 600, () -> charge.getDurationTicks(3, null));
        assertToggled("charge.movement_speed", 40f, 10f, () -> charge.getPercentSpeed(2, null));
        assertToggled("charge.attack_damage", 20f, 10f, () -> charge.getPercentAttackDamage(2, null));
    }

    @Test
    void echoingStrikesHitLimit() {
        // The data object is built inside the supplier, so the on run and the off run each start
        // from 0 and share no decrements.
        assertToggled("echoing_strikes.hit_limit", 2, 0, () -> {
            EchoingStrikesData data = new EchoingStrikesData(0);
            data.decrementHit();
            data.decrementHit();
            return data.hitsLeft();
        });
    }

    @Test
    void sculkTentaclesLevelScaling() {
        SculkTentaclesSpell spell = (SculkTentaclesSpell) Host.spell("sculk_tentacles");
        assertToggled("sculk_tentacles.level_scaling", 12f, 8f, () -> spell.getDamage(3, null));
    }

    @Test
    void sculkTentaclesHitbox() {
        // The target stands 1.6 blocks from the tentacle and starts each run fresh. With the
        // inflation at 1.2 it is inside the hit area and drops from 20 to 15 health; at 0.5 it is
        // missed and keeps 20.
        assertToggled("sculk_tentacles.hitbox", 15f, 20f, () -> {
            LivingEntity near = entity(1.6, null, 1);
            new VoidTentacle(level, 0, 0, 0, 5).m_8119_();
            return near.health;
        });
    }

    @Test
    void fortifyRadius() {
        FortifySpell fortify = (FortifySpell) Host.spell("fortify");
        // The list holds the first info line, the radius kept in the cast data, whether the ally
        // got Fortify, and whether the far entity got any effect. The ally at 12 is inside a
        // radius of 16 but outside 8, and the far entity at 20 is outside both.
        assertToggled("fortify.radius", List.of("Radius: 16.0", 16f, true, false), List.of("Radius: 8.0", 8f, false, false), () -> {
            LivingEntity caster = entity(0, "a", 1);
            LivingEntity ally = entity(12, "a", 1);
            LivingEntity far = entity(20, "a", 1);
            MagicData data = MagicData.getPlayerMagicData(caster);
            // Pre-cast comes first because it stores the TargetAreaCastData whose radius the
            // return line reads after the cast.
            fortify.onServerPreCast(level, 1, caster, data);
            fortify.onCast(level, 1, caster, CastSource.SPELLBOOK, data);
            return List.of(fortify.getUniqueInfo(1, caster).get(0), ((TargetAreaCastData) data.getAdditionalCastData()).radius(),
                    ally.effects.containsKey(MobEffectRegistry.FORTIFY.get()), !far.effects.isEmpty());
        });
    }

    @Test
    void frostStepRange() {
        FrostStepSpell spell = (FrostStepSpell) Host.spell("frost_step");
        LivingEntity caster = entity(0, null, 2);
        assertToggled("frost_step.range", 14.25f, 12f, () -> spell.getDistance(2, caster));
    }

    @Test
    void hasteMagnitude() {
        HasteSpell haste = (HasteSpell) Host.spell("haste");
        assertToggled("haste.effect_magnitude", 2, 7, () -> haste.getAmplifier(3, null));
        assertToggled("haste.effect_magnitude", 0.4f, 0.1f, () -> HastenedEffect.getPercentForAmplifier(3, null));
    }

    @Test
    void hasteMultiTarget() {
        HasteSpell haste = (HasteSpell) Host.spell("haste");
        // The target is on the caster's team, as are five more entities 11 blocks away; the foe at
        // 11 is on team b. With the toggle on, four of those five teammates are expected to be
        // hasted as well; with it off, only the chosen target is. The foe is never hasted.
        assertToggled("haste.multi_target", List.of(true, false, 4L), List.of(true, false, 0L), () -> {
            LivingEntity caster = entity(0, "a", 1);
            LivingEntity target = entity(10, "a", 1);
            LivingEntity foe = entity(11, "b", 1);
            List<LivingEntity> allies = List.of(entity(11, "a", 1), entity(11, "a", 1), entity(11, "a", 1), entity(11, "a", 1), entity(11, "a", 1));
            MagicData data = MagicData.getPlayerMagicData(caster);
            // The target is put into the cast data by hand, in place of a pre-cast step.
            data.setAdditionalCastData(new TargetEntityCastData(target));
            haste.onCast(level, 3, caster, CastSource.SPELLBOOK, data);
            return List.of(!target.effects.isEmpty(), !foe.effects.isEmpty(), allies.stream().filter(e -> !e.effects.isEmpty()).count());
        });
    }

    @Test
    void oakskinAmplifier() {
        OakskinSpell spell = (OakskinSpell) Host.spell("oakskin");
        assertToggled("oakskin.level_scaling", 3, 2, () -> spell.getAmplifier(4, null));
    }

    @Test
    void oakskinEffect() {
        LivingEntity drinker = entity(0, null, 2);
        // The drinker's spell power is 2; the reduction for amplifier 2 is compared as a whole
        // percentage, 50% against 40%.
        assertToggled("oakskin.level_scaling", 50, 40, () -> Math.round(OakskinEffect.getReductionAmount(2, drinker) * 100));
        // The elixir mark is added only after the first check, so that check measures plain
        // Oakskin. From here on the drinker counts as an elixir drinker: with
        // oakskin_elixir.spell_power off, the expected reduction halves from 50% to 25%.
        OakskinData.FROM_ELIXIR.add(drinker);
        assertToggled("oakskin_elixir.spell_power", 50, 25, () -> Math.round(OakskinEffect.getReductionAmount(2, drinker) * 100));
        drinker.m_7292_(new MobEffectInstance(MobEffectRegistry.OAKSKIN.get(), 100, 0, false, false, true));
        // The value is scaled by 1000 and rounded: 100 with the toggle on against 75 with it off,
        // a quarter less speed under the penalty.
        assertToggled("oakskin.movement_penalty", 100L, 75L, () -> Math.round(drinker.m_21133_(Attributes.f_22279_) * 1000));
    }

    @Test
    void pocketDimensionRecastInstant() {
        AbstractSpell spell = Host.spell("pocket_dimension");
        LivingEntity caster = entity(0, null, 1);
        // Marks a recast as pending, which is the case the recast_instant toggle makes instant.
        MagicData.getPlayerMagicData(caster).getPlayerRecasts().pending.add(spell);
        // The caster keeps the default cast time reduction of 1, and 2 − softCapFormula(1) = 1, so
        // the 40 in the off run is the unmodified cast time.
        assertToggled("pocket_dimension.recast_instant", 0, 40, () -> spell.getEffectiveCastTime(1, caster));
    }

    @Test
    void recall() {
        AbstractSpell spell = Host.spell("recall");
        LivingEntity caster = entity(0, null, 1);
        caster.inCombat = true;
        // With a reduction of 1.2, the modifier is 2 − softCapFormula(1.2) = 0.8. The toggle-on
        // result of 80 is a base cast time of 100 × 0.8; with the toggle off, the cast time stays
        // at 100.
        caster.baseValues.put(AttributeRegistry.CAST_TIME_REDUCTION.get(), 1.2);
        // The caster is in combat, so the cast is expected to be refused only when the combat
        // restriction is back on.
        assertToggled("recall.combat_restriction", true, false, () -> spell.checkPreCastConditions(level, 1, caster, null));
        assertToggled("recall.cast_time_scaling", 80, 100, () -> spell.getEffectiveCastTime(1, caster));
    }

    @Test
    void flamingBarrageHomingRange() {
        MagicMissileProjectile missile = new MagicMissileProjectile(level, 0, 0, 0);
        missile.owner = entity(1, null, 1);
        LivingEntity target = entity(60, null, 1);
        // The missile and its target are made once and reused by both runs. The target is 60
        // blocks from the missile and 59 from the owner, and it is expected to be picked only
        // while the toggle is on.
        assertToggled("flaming_barrage.homing_range", true, false, () -> {
            missile.handleCursorHoming();
            return missile.homingTarget == target;
        });
    }

    @Test
    void evasionRadius() {
        LivingEntity attacker = entity(0, null, 1);
        // A new dodger starts at x 1 in each run. It ends at 19 with the toggle on, a jump of 18
        // blocks, and at 13 with it off, a jump of 12.
        assertToggled("evasion.radius", 19.0, 13.0, () -> {
            LivingEntity dodger = entity(1, null, 1);
            EvasionEffect.doEffect(dodger, attacker);
            return dodger.x;
        });
    }
}
