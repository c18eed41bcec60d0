// Stand-in for Iron's IronsSpellbooks.
package io.redspace.ironsspellbooks;

import net.minecraft.resources.ResourceLocation;

public final class IronsSpellbooks {
    public static final String MODID = "irons_spellbooks";

    private IronsSpellbooks() {
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
