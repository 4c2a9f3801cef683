// Stand-in for Minecraft's MouseHandler: (host side) turns mouse actions at GUI positions into screen calls.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;

public class MouseHandler {
    private final Minecraft minecraft;
    /**
     * Positions are kept in GUI coordinates, unlike the game, where xpos and ypos are window
     * pixels that are scaled before reaching a screen.
     */
    private double x, y;
    private int heldButton = -1;

    MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public double xpos() { return x; }

    public double ypos() { return y; }

    public void press(double x, double y, int button) {
        this.x = x;
        this.y = y;
        heldButton = button;
        Screen screen = minecraft.screen;
        if (screen != null) screen.mouseClicked(event(button), false);
    }

    /** Moves the mouse; while a button is held this is a drag. */
    public void move(double x, double y) {
        double dx = x - this.x, dy = y - this.y;
        this.x = x;
        this.y = y;
        Screen screen = minecraft.screen;
        if (heldButton >= 0 && screen != null && (dx != 0 || dy != 0)) screen.mouseDragged(event(heldButton), dx, dy);
    }

    public void release(double x, double y, int button) {
        move(x, y);
        heldButton = -1;
        Screen screen = minecraft.screen;
        if (screen != null) screen.mouseReleased(event(button));
    }

    public void click(double x, double y) {
        press(x, y, 0);
        release(x, y, 0);
    }

    /** Wheel: positive scrolls up. */
    public void scroll(double amount) {
        Screen screen = minecraft.screen;
        if (screen != null) screen.mouseScrolled(x, y, 0, amount);
    }

    void reset() { heldButton = -1; }

    private MouseButtonEvent event(int button) { return new MouseButtonEvent(x, y, new MouseButtonInfo(button, 0)); }
}
