/*
 * Holds a shared default color of white and a static list of blocks that register as
 * prism-colorable.
 */
package net.renvazo.prismcraft.interfaces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;

public interface IPrismColoredBlock {
    int DEFAULT_COLOR = 0xFFFFFF;
    List<Block> ALL = new ArrayList<>();

    public static void register(Block block) {
        ALL.add(block);
    }

    /**
     * Returns a new array in registration order; duplicate registrations appear twice.
     */
    public static Block[] getAll() {
        return ALL.toArray(Block[]::new);
    }
}
