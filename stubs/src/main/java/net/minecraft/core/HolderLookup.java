// Stand-in for Minecraft's HolderLookup: only its Provider, the registries handed to block entity data.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
