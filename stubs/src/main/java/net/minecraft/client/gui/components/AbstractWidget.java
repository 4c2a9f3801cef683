// Stand-in for Minecraft's AbstractWidget: a rectangle on a screen that can be drawn, hovered, clicked and focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private int x, y;
    protected int width, height;
    public boolean active = true;
    public boolean visible = true;
    protected boolean isHovered;
    private Component message;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    /**
     * The tooltip is ignored in this stub; the game keeps it and shows it while the widget is
     * hovered.
     */
    public void setTooltip(Tooltip tooltip) {}

    public boolean isFocused() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        renderWidget(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    public boolean isMouseOver(double mouseX, double mouseY) {
        return active && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** A left click inside an active widget calls onClick and is consumed. */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // No click sound is played before onClick, unlike the game's widgets, which play their
        // press sound on a consumed click.
        if (event.button() != 0 || !isMouseOver(event.x(), event.y())) return false;
        onClick(event, doubleClick);
        return true;
    }

    public void onClick(MouseButtonEvent event, boolean doubleClick) {}

    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) { return false; }

    public boolean mouseReleased(MouseButtonEvent event) { return false; }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }

    public boolean keyPressed(KeyEvent event) { return false; }

    public boolean charTyped(CharacterEvent event) { return false; }
}
