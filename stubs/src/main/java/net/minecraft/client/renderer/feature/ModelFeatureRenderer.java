// Stand-in for Minecraft's ModelFeatureRenderer: only its CrumblingOverlay (block-breaking progress) is used.
package net.minecraft.client.renderer.feature;

import com.mojang.blaze3d.vertex.PoseStack;

public final class ModelFeatureRenderer {
    private ModelFeatureRenderer() {}

    public record CrumblingOverlay(int progress, PoseStack.Pose cameraPose) {}
}
