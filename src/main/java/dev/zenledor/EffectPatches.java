/*
 * Rewrites the attribute modifiers granted by the spellbook mod's Charged and Hastened effects,
 * choosing each amount from a config toggle. refresh reads the toggles through UnnerfConfig.on and
 * passes each amount to set, which writes it with the one operation OP. ZenleDor calls refresh
 * after every load, reload or unload of this mod's config, so the amounts follow the current
 * toggles.
 */
package dev.zenledor;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.backwards_compat.IBackwardsAttributeCompatMobEffect;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Sets the attribute modifiers of the Charged and Hastened effects according to the config
 * toggles, using Iron's own modifier ids.
 */
public final class EffectPatches {
    /**
     * With MULTIPLY_TOTAL the amount scales the final value, so 0.2 turns 1.0 into 1.2 and 0.0
     * leaves it unchanged.
     */
    private static final AttributeModifier.Operation OP = AttributeModifier.Operation.MULTIPLY_TOTAL;

    private EffectPatches() {
    }

    private static void set(MobEffect effect, Attribute attr, ResourceLocation id, double amount) {
        ((IBackwardsAttributeCompatMobEffect) effect).addAttributeModifier(attr, id, amount, OP);
    }

    public static void refresh() {
        // ── Charged ──
        MobEffect charged = MobEffectRegistry.CHARGED.get();
        ResourceLocation ch = IronsSpellbooks.id("mobeffect_charged");
        set(charged, Attributes.f_22279_, ch, UnnerfConfig.on("charge.movement_speed") ? 0.2 : 0.05);
        set(charged, Attributes.f_22281_, ch, UnnerfConfig.on("charge.attack_damage") ? 0.1 : 0.05);
        // The toggle moves a single 0.05 between the two spell power attributes. On gives
        // SPELL_POWER 0.05 and LIGHTNING_SPELL_POWER 0.0, and off gives the reverse, so the unused
        // one becomes a no-op.
        boolean chargeSp = UnnerfConfig.on("charge.spell_power");
        set(charged, AttributeRegistry.SPELL_POWER.get(), ch, chargeSp ? 0.05 : 0.0);
        set(charged, AttributeRegistry.LIGHTNING_SPELL_POWER.get(), ch, chargeSp ? 0.0 : 0.05);

        // ── Haste ── (amount per amplifier)
        MobEffect haste = MobEffectRegistry.HASTENED.get();
        ResourceLocation ha = IronsSpellbooks.id("mobeffect_haste");
        // One magnitude feeds three attributes, and mana regen when its own toggle is on: 0.1 each
        // if on, 0.025 if off.
        double mag = UnnerfConfig.on("haste.effect_magnitude") ? 0.1 : 0.025;
        set(haste, Attributes.f_22279_, ha, mag);
        set(haste, Attributes.f_22283_, ha, mag);
        set(haste, AttributeRegistry.CAST_TIME_REDUCTION.get(), ha, mag);
        set(haste, AttributeRegistry.MANA_REGEN.get(), ha, UnnerfConfig.on("haste.mana_regen") ? mag : 0.0);
    }
}
