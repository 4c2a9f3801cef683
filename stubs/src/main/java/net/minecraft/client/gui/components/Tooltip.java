// Stand-in for Minecraft's Tooltip: the text shown when hovering a widget. The stand-in draws no widget tooltips,
// so it keeps nothing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public final class Tooltip {
    private Tooltip() {}

    public static Tooltip create(Component message) { return new Tooltip(); }
}
