/*
 * Fixed-size 43 by 15 button drawn from one texture sheet that holds two stacked states, with its
 * label centred in dark grey and no shadow.
 */
package net.renvazo.prismcraft.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PrismButton extends Button {

    private static final ResourceLocation SPRITE =
            ResourceLocation.fromNamespaceAndPath("prismcraft",
                    "textures/gui/button/prism_button.png");

    /**
     * Width and height are fixed to one sprite state, so callers choose only the position, label
     * and action.
     */
    public PrismButton(int x, int y, Component text, OnPress callback) {
        super(x, y, 43, 15, text, callback, DEFAULT_NARRATION);
    }

    public PrismButton setTooltipText(Component text) {
        this.setTooltip(Tooltip.create(text));
        return this;
    }

    @Override
    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The 43 by 30 sheet holds the active look in rows 0 to 14 and the inactive look in rows
        // 15 to 29.
        int vOffset = this.active ? 0 : 15;
        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                SPRITE,
                getX(), getY(),
                0, vOffset, // u, v
                this.width, this.height,
                43, 30 // full texture dimensions
        );

        // Render centered text
        Font font = Minecraft.getInstance().font;
        int color = 0xFF555555; // dark gray
        int textWidth = font.width(this.getMessage());
        int textX = this.getX() + (this.width - textWidth) / 2;
        // 6 is taken as the text height, so on a 15-high button the text starts (15 - 6) / 2 = 4
        // pixels down. Horizontal centring works the same way, using the measured label width.
        int textY = this.getY() + (this.height - 6) / 2;
        graphics.drawString(font, this.getMessage(), textX, textY, color, false); // no shadow
    }
}
