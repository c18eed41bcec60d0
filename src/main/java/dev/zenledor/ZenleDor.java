/*
 * Entry point of the mod. The constructor registers a server config and wires four listeners.
 * Loading and Reloading of that config mark the patches active, Unloading marks them inactive, and
 * each of these three then re-applies spell fields and effect modifiers through refresh. The
 * fourth listener, on the Forge event bus rather than the mod bus, hands the spellbook mod's
 * default-config event to SpellPatches.
 */
package dev.zenledor;

import com.mojang.logging.LogUtils;

import io.redspace.ironsspellbooks.api.config.ModifyDefaultConfigValuesEvent;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Registers the server config and re-applies the spell and effect patches whenever that config
 * is loaded, reloaded or unloaded; config defaults are adjusted through
 * {@link ModifyDefaultConfigValuesEvent}.
 */
@Mod(ZenleDor.MODID)
public class ZenleDor {
    /**
     * refresh also compares against this id, so config events for other mods' configs are ignored.
     */
    public static final String MODID = "irons_unnerf";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ZenleDor() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, UnnerfConfig.SPEC);

        modBus.addListener(this::onConfigLoading);
        modBus.addListener(this::onConfigReloading);
        modBus.addListener(this::onConfigUnloading);
        MinecraftForge.EVENT_BUS.addListener(this::onModifyDefaults);
    }

    private void onConfigLoading(ModConfigEvent.Loading event) {
        refresh(event.getConfig(), true);
    }

    private void onConfigReloading(ModConfigEvent.Reloading event) {
        refresh(event.getConfig(), true);
    }

    private void onConfigUnloading(ModConfigEvent.Unloading event) {
        refresh(event.getConfig(), false);
    }

    /**
     * setActive runs before the two refresh calls so they run after the flag has changed. A config
     * from another mod returns early and changes nothing.
     */
    private void refresh(ModConfig cfg, boolean active) {
        if (!MODID.equals(cfg.getModId())) return;
        UnnerfConfig.setActive(active);
        SpellPatches.refreshFields();
        EffectPatches.refresh();
    }

    private void onModifyDefaults(ModifyDefaultConfigValuesEvent event) {
        SpellPatches.applyConfigDefaults(event);
    }
}
