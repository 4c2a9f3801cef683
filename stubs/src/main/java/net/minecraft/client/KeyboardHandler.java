// Stand-in for Minecraft's KeyboardHandler: the clipboard, and (host side) key presses and typing sent to the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;

public class KeyboardHandler {
    private final Minecraft minecraft;
    private String clipboard = "";

    KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void setClipboard(String text) { clipboard = text; }

    public String getClipboard() { return clipboard; }

    /** Host helper: press a key (GLFW code, e.g. 256 escape, 257 enter, 259 backspace) in the open screen. */
    public boolean press(int key) {
        Screen screen = minecraft.screen;
        return screen != null && screen.keyPressed(new KeyEvent(key, 0, 0));
    }

    /** Host helper: type text into the open screen, one character at a time. */
    public void type(String text) {
        text.codePoints().forEach(c -> {
            Screen screen = minecraft.screen;
            if (screen != null) screen.charTyped(new CharacterEvent(c, 0));
        });
    }
}
