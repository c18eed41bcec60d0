// Stand-in for Minecraft's ResourceLocation: a namespace and a path.
package net.minecraft.resources;

/** An id {@code namespace:path}; {@code m_135827_} is the namespace, {@code m_135815_} the path. */
public record ResourceLocation(String m_135827_, String m_135815_) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // Nothing checks the characters here, unlike Minecraft, which throws on invalid ones.
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return m_135827_ + ":" + m_135815_;
    }
}
