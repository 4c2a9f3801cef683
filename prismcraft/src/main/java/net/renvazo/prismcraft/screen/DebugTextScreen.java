/*
 * Shows a client screen that fills the window with opaque black and draws one fixed white line of
 * text in the top-left corner.
 */
package net.renvazo.prismcraft.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DebugTextScreen extends Screen {

    public DebugTextScreen() {
        super(Component.literal("Debug Screen Title"));
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {

        // Dark background
        graphics.fill(0, 0, this.width, this.height, 0xFF000000);

        // Minimal raw string
        graphics.drawString(Minecraft.getInstance().font,
                "DEBUG RAW STRING",
                10,
                10,
                0xFFFFFFFF,
                false);
    }

    /**
     * Replaces any screen now open, so it must be called on the client.
     */
    public static void open() {
        Minecraft.getInstance().setScreen(new DebugTextScreen());
    }
}
