// Stand-in for Mojang's Window: a fixed-size game window with no native handle.
package com.mojang.blaze3d.platform;

public class Window {
    public long handle() { return 0L; }

    public int getGuiScaledWidth() { return 427; }

    public int getGuiScaledHeight() { return 240; }
}
