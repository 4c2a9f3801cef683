// Stand-in for Minecraft's LevelRenderer: light lookup only; the stand-in world is always fully lit.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public final class LevelRenderer {
    public static final int FULL_BRIGHT = 0xF000F0;

    private LevelRenderer() {}

    public static int getLightColor(BlockGetter level, BlockPos pos) { return FULL_BRIGHT; }
}
