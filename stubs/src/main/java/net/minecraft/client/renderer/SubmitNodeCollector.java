// Stand-in for Minecraft's SubmitNodeCollector: records what renderers submit (geometry, models, text, items),
// each with the pose matrix it was submitted under, so a run can read the frame back.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class SubmitNodeCollector {
    @FunctionalInterface
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer consumer);
    }

    public sealed interface Node permits CustomGeometry, ModelNode, TextNode, ItemNode {}

    public record CustomGeometry(RenderType renderType, Matrix4f pose, BufferBuilder buffer) implements Node {}

    public record ModelNode(Model model, RenderType renderType, Matrix4f pose, int light, int overlay) implements Node {
        public boolean isEmpty() { return model.root().isEmpty(); }
    }

    public record TextNode(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose, int light) implements Node {}

    public record ItemNode(ItemStack stack, ItemDisplayContext displayContext, Matrix4f pose, int light, int overlay) implements Node {}

    private final List<Node> nodes = new ArrayList<>();

    /** Host helper: the submitted nodes of one kind. */
    public <N extends Node> List<N> nodes(Class<N> kind) { return nodes.stream().filter(kind::isInstance).map(kind::cast).toList(); }

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        BufferBuilder buffer = new BufferBuilder();
        // Unlike Minecraft, which keeps the renderer and calls it later while drawing features,
        // the renderer runs at once into its own buffer, with a copy of the current pose.
        renderer.render(poseStack.last().copy(), buffer);
        nodes.add(new CustomGeometry(renderType, new Matrix4f(poseStack.last().pose()), buffer));
    }

    public void submitModel(Model model, PoseStack poseStack, RenderType renderType, int light, int overlay) {
        nodes.add(new ModelNode(model, renderType, new Matrix4f(poseStack.last().pose()), light, overlay));
    }

    public void submitText(PoseStack poseStack, float x, float y, FormattedCharSequence text, boolean dropShadow, int color, int light) {
        nodes.add(new TextNode(FormattedCharSequence.toPlain(text), x, y, color, dropShadow, new Matrix4f(poseStack.last().pose()), light));
    }

    public void submitItem(PoseStack poseStack, ItemStack stack, ItemDisplayContext displayContext, int light, int overlay, int outlineColor) {
        // outlineColor is ignored here and not recorded in the node.
        nodes.add(new ItemNode(stack, displayContext, new Matrix4f(poseStack.last().pose()), light, overlay));
    }
}
