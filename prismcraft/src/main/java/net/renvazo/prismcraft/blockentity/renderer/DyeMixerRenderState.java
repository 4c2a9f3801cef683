package net.renvazo.prismcraft.blockentity.renderer;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Holds what the dye mixer renderer needs for one frame. The level and light position stay null
 * until they are set.
 */
public class DyeMixerRenderState extends BlockEntityRenderState {
    // Used to hold the ItemStack and handle rendering
    public final ItemStackRenderState itemStackRenderState = new ItemStackRenderState();

    // We'll need the level for lighting inputs
    public Level blockEntityLevel = null;

    // Usually we use the block position for light calculations
    public BlockPos lightPosition = null;

    public float rotation = 0.0f;
}
