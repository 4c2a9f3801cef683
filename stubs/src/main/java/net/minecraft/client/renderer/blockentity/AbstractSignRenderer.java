// Stand-in for Minecraft's AbstractSignRenderer: submits a sign's board model (from getSignModel) and its text lines.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.blockentity.state.SignRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractSignRenderer implements BlockEntityRenderer<SignBlockEntity, SignRenderState> {
    private static final float TEXT_SCALE = 1 / 96f;
    private final Font font;

    protected AbstractSignRenderer(BlockEntityRendererProvider.Context context) { this.font = context.getFont(); }

    protected abstract Model.Simple getSignModel(BlockState state, WoodType woodType);

    protected abstract ResourceLocation getTexture(WoodType woodType);

    @Override
    public SignRenderState createRenderState() { return new SignRenderState(); }

    @Override
    public void extractRenderState(SignBlockEntity sign, SignRenderState state, float partialTick, Vec3 cameraPos,
            @Nullable ModelFeatureRenderer.CrumblingOverlay overlay) {
        BlockEntityRenderState.extractBase(sign, state, overlay);
        state.woodType = state.blockState.getBlock() instanceof SignBlock block ? block.type() : WoodType.OAK;
        for (int i = 0; i < 4; i++) {
            state.frontLines[i] = sign.getFrontText().getMessage(i, false);
            state.backLines[i] = sign.getBackText().getMessage(i, false);
        }
    }

    @Override
    public void submit(SignRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        Model.Simple model = getSignModel(state.blockState, state.woodType);
        poseStack.pushPose();
        // Unlike Minecraft, the board is not turned to the sign's facing or rotation, nor scaled.
        poseStack.translate(0.5, 0.5, 0.5);
        collector.submitModel(model, poseStack, model.renderType(getTexture(state.woodType)), state.lightCoords, OverlayTexture.NO_OVERLAY);
        submitLines(state.frontLines, poseStack, collector, state.lightCoords);
        poseStack.mulPose(Axis.YP.rotationDegrees(180));
        submitLines(state.backLines, poseStack, collector, state.lightCoords);
        poseStack.popPose();
    }

    private void submitLines(Component[] lines, PoseStack poseStack, SubmitNodeCollector collector, int light) {
        poseStack.pushPose();
        poseStack.translate(0, 0.33, 0.05);
        poseStack.scale(TEXT_SCALE, -TEXT_SCALE, TEXT_SCALE);
        for (int i = 0; i < lines.length; i++) {
            if (lines[i] == null || lines[i].getString().isEmpty()) continue;
            // Unlike Minecraft, text is always drawn black with no glow or outline, whatever
            // colour the sign's text has.
            collector.submitText(poseStack, -font.width(lines[i]) / 2f, i * 10 - 20, lines[i].getVisualOrderText(), false, 0xFF000000, light);
        }
        poseStack.popPose();
    }
}
