package net.renvazo.prismcraft.blockentity.renderer;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Render state: carries per-frame data from extractRenderState to submit.
 */
public class PrismFlowerPotRenderState extends BlockEntityRenderState {
    /**
     * Null, or an item with no potted variant, leaves pottedState null, and nothing is drawn.
     */
    public Item flowerItem;

    // Block entity data extracted once per frame.
    public BlockPos lightPosition;
    /**
     * May be null. Submit then skips rendering.
     */
    public Level blockEntityLevel;

    // Potted block state (computed in extractRenderState, used in submit).
    public BlockState pottedState;

    /**
     * Pre-computed tint for the flower, sampled in extractRenderState and
     * stored as multipliers (0-1) applied to tinted quads.
     *
     * Initialized to 1.0/1.0/1.0 (no tint).
     */
    public float tintR = 1f;
    public float tintG = 1f;
    public float tintB = 1f;
}
