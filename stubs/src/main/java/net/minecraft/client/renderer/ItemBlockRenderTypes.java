// Stand-in for Minecraft's ItemBlockRenderTypes: the chunk layer each block is drawn in.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemBlockRenderTypes {
    private static final Map<Block, ChunkSectionLayer> LAYERS = new HashMap<>();

    private ItemBlockRenderTypes() {}

    public static void setRenderLayer(Block block, ChunkSectionLayer layer) { LAYERS.put(block, layer); }

    /**
     * Unlike Minecraft, leaves get no special case; a block not set here is solid.
     */
    public static ChunkSectionLayer getChunkRenderType(BlockState state) { return LAYERS.getOrDefault(state.getBlock(), ChunkSectionLayer.SOLID); }
}
