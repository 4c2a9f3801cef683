/*
 * Renders the stack in the mixer's INPUT slot floating above the block. extractRenderState copies
 * the level, the position, the resolved item model and a spin angle from the block entity into a
 * DyeMixerRenderState. submit then reads only that state: it centres the item over the block,
 * turns it about the vertical axis and draws it with the state's light.
 */
package net.renvazo.prismcraft.blockentity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.Vec3;
import net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Draws the item held by a Dye Mixer above it, turning with time.
 */
public class DyeMixerRenderer implements BlockEntityRenderer<DyeMixerBlockEntity, DyeMixerRenderState> {

    public DyeMixerRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public DyeMixerRenderState createRenderState() {
        return new DyeMixerRenderState();
    }

    @Override
    public void extractRenderState(DyeMixerBlockEntity blockEntity, DyeMixerRenderState state, float partialTicks,
                                   Vec3 camera, @Nullable ModelFeatureRenderer.CrumblingOverlay overlay) {
        // super fills the base render-state fields before the item and the angle are added.
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTicks, camera, overlay);
        state.blockEntityLevel = blockEntity.getLevel();
        state.lightPosition = blockEntity.getBlockPos();
        // The model is resolved from the current INPUT stack every frame, in the FIXED display
        // context with seed 0.
        Minecraft.getInstance().getItemModelResolver().updateForTopItem(state.itemStackRenderState,
                blockEntity.getItem(DyeMixerBlockEntity.INPUT), ItemDisplayContext.FIXED, state.blockEntityLevel, null, 0);
        // Two degrees per tick, so one turn takes 180 ticks.
        state.rotation = state.blockEntityLevel == null ? 0f : ((state.blockEntityLevel.getGameTime() + partialTicks) * 2f) % 360f;
    }

    @Override
    public void submit(DyeMixerRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        poseStack.pushPose();
        // Half a block on x and z centres the item, and 1.15 puts it just above the top face.
        poseStack.translate(0.5f, 1.15f, 0.5f);
        // Rotating after translating spins the item about its own centre rather than the block's
        // corner.
        poseStack.mulPose(Axis.YP.rotationDegrees(state.rotation));
        state.itemStackRenderState.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
        // popPose undoes the translate and rotation, so later drawing starts from the unchanged
        // pose.
        poseStack.popPose();
    }
}
