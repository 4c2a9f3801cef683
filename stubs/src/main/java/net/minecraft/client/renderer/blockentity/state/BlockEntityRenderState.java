// Stand-in for Minecraft's BlockEntityRenderState: what every block-entity renderer extracts for a frame.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntityRenderState {
    public BlockState blockState;
    public int lightCoords;

    /**
     * The overlay argument is ignored here; Minecraft stores it in the state, along with the
     * position and type.
     */
    public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state, @Nullable ModelFeatureRenderer.CrumblingOverlay overlay) {
        state.blockState = blockEntity.getBlockState();
        state.lightCoords = blockEntity.getLevel() != null
                ? LevelRenderer.getLightColor(blockEntity.getLevel(), blockEntity.getBlockPos()) : LevelRenderer.FULL_BRIGHT;
    }
}
