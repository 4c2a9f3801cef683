/*
 * Draws a client-side preview of the Prism blocks a held dye pattern targets, running at the stage
 * after translucent blocks render. The handler finds a pattern in either hand and reads the
 * targeted block. It then gathers the connected Prism blocks within the pattern's brush size
 * through PrismColorHelper and keeps those whose color differs from the pattern color. Unless the
 * player is in creative, it checks that the inventory has enough of each required dye. It then
 * draws translucent quads on the side matching the clicked face of each kept block in one batch,
 * and shape outlines in a second batch, blue when supplies suffice and red when they don't.
 */
package net.renvazo.prismcraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;
import net.renvazo.prismcraft.item.DyePatternItem;
import net.renvazo.prismcraft.util.PrismColorHelper;

import org.joml.Matrix4f;

@EventBusSubscriber(modid = "prismcraft", value = Dist.CLIENT)
public class ClientHighlightHandler {

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent.AfterTranslucentBlocks event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;
        // Both are null before a world is loaded, and there is nothing to draw against then.
        if (player == null || level == null)
            return;

        // Only show if holding Dye Pattern
        var stack = player.getMainHandItem();
        // The main hand takes priority; the offhand is checked only when the main hand holds no
        // pattern, and whichever stack matches supplies the color and brush size below.
        if (!(stack.getItem() instanceof DyePatternItem)) {
            stack = player.getOffhandItem();
            if (!(stack.getItem() instanceof DyePatternItem))
                return;
        }

        // Only block targets get a highlight; aiming at an entity or at nothing leaves hitResult
        // as another type or null, and nothing is drawn.
        if (mc.hitResult instanceof BlockHitResult bhr) {
            BlockPos centerPos = bhr.getBlockPos();
            // The clicked face is reused for every highlighted block, so all fills sit on the same
            // side as the face the player is looking at.
            Direction face = bhr.getDirection();
            IPrismColoredBlockEntity centerPrism = PrismColorHelper
                    .getPrismBlockEntity(level.getBlockEntity(centerPos));
            // Aiming at a block without a Prism color entity ends the preview, even if Prism
            // blocks are nearby.
            if (centerPrism == null)
                return;

            // Find connected blocks to see if any would actually change
            int targetColor = PrismColorHelper.getPatternColor(stack);
            if (targetColor == -1)
                return;

            int brushSize = 1;
            var customData = stack.get(DataComponents.CUSTOM_DATA);
            if (customData != null) {
                CompoundTag tag = customData.copyTag();
                brushSize = tag.getIntOr("PrismBrushSize", 1);
            }
            // Clamps the size to 1..10: a stored 0 becomes 1, a stored 25 becomes 10, and 4 stays
            // 4.
            brushSize = Math.max(1, Math.min(10, brushSize));

            List<BlockPos> connectedBlocks = PrismColorHelper.getConnectedPrismBlocks(level, centerPos, brushSize,
                    player);
            List<BlockPos> validPrisms = new ArrayList<>();
            for (BlockPos pos : connectedBlocks) {
                IPrismColoredBlockEntity prism = PrismColorHelper.getPrismBlockEntity(level.getBlockEntity(pos));
                // Blocks already at the target color are dropped, so they are neither highlighted
                // nor counted toward the dye total.
                if (prism != null && prism.getColor() != targetColor) {
                    validPrisms.add(pos);
                }
            }

            if (validPrisms.isEmpty())
                return; // All blocks are already this color— do not render highlight

            // Check sufficiency
            boolean hasEnoughDyes = true;
            // In creative the check is skipped and hasEnoughDyes stays true, giving the blue
            // colors.
            if (!player.isCreative()) {
                List<DyeColor> required = PrismColorHelper.getRequiredDyes(stack);
                // Each required dye must total at least one item per kept block across all
                // inventory slots. For example, with 5 blocks, 7 red and 3 blue dyes fall short on
                // blue, so the loop breaks and the red colors are used.
                int blockCount = validPrisms.size();
                for (DyeColor dye : required) {
                    int totalFound = 0;
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                        var invStack = player.getInventory().getItem(i);
                        if (invStack.getItem() instanceof DyeItem d
                                && d.getDyeColor() == dye) {
                            totalFound += invStack.getCount();
                        }
                    }
                    if (totalFound < blockCount) {
                        hasEnoughDyes = false;
                        break;
                    }
                }
            }

            // Set colors based on sufficiency
            // Fill is a lower opacity version of the border
            int argbFill = hasEnoughDyes ? 0x55_00_AA_FF : 0x55_FF_00_00;
            // Border
            int argbOutline = hasEnoughDyes ? 0xFF_00_AA_FF : 0xFF_FF_00_00;

            PoseStack poseStack = event.getPoseStack();
            Vec3 cameraPos = mc.gameRenderer.getMainCamera().getPosition();
            MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();

            double cameraX = cameraPos.x;
            double cameraY = cameraPos.y;
            double cameraZ = cameraPos.z;

            // Render Face Fills
            VertexConsumer debugQuadConsumer = buffers.getBuffer(RenderType.debugQuads());
            // Positions are made camera-relative by subtracting the camera position. All fills go
            // into one debug-quads buffer and are drawn by endBatch before the outline pass
            // begins.
            for (BlockPos pos : validPrisms) {
                VoxelShape shape = level.getBlockState(pos).getShape(level, pos, CollisionContext.of(player));
                if (!shape.isEmpty()) {
                    renderTargetedFace(poseStack, debugQuadConsumer, shape,
                            pos.getX() - cameraX, pos.getY() - cameraY, pos.getZ() - cameraZ, face, argbFill);
                }
            }
            buffers.endBatch(RenderType.debugQuads());

            // Render Outlines
            VertexConsumer lineConsumer = buffers.getBuffer(RenderType.lines());
            for (BlockPos pos : validPrisms) {
                VoxelShape shape = level.getBlockState(pos).getShape(level, pos, CollisionContext.of(player));
                if (!shape.isEmpty()) {
                    ShapeRenderer.renderShape(poseStack, lineConsumer, shape,
                            pos.getX() - cameraX, pos.getY() - cameraY, pos.getZ() - cameraZ, argbOutline);
                }
            }
            buffers.endBatch(RenderType.lines());
        }
    }

    /**
     * Emits one quad per box of the shape on the given side, offset by the camera-relative block
     * position. For example, a full cube at offset (2, -1, 3) with face UP gives corners at y =
     * 0.01, spanning x 2..3 and z 3..4.
     */
    private static void renderTargetedFace(PoseStack poseStack, VertexConsumer consumer, VoxelShape shape, double x,
            double y, double z, Direction face, int argb) {
        Matrix4f matrix = poseStack.last().pose();
        float offset = 0.01f; // Lift the quad just off the surface to avoid z-fighting

        // Each box gets its own quad on the chosen side, even where another box of the same shape
        // covers that side.
        for (AABB bb : shape.toAabbs()) {
            // AABBs coordinates are relative to the block's min Corner (0,0,0)
            float minX = (float) (bb.minX + x);
            float minY = (float) (bb.minY + y);
            float minZ = (float) (bb.minZ + z);
            float maxX = (float) (bb.maxX + x);
            float maxY = (float) (bb.maxY + y);
            float maxZ = (float) (bb.maxZ + z);

            // Each case puts the quad on that face's plane and pushes it outward by offset along
            // the face's axis, subtracting for DOWN, NORTH and WEST and adding for UP, SOUTH and
            // EAST.
            switch (face) {
                case DOWN -> {
                    consumer.addVertex(matrix, minX, minY - offset, minZ).setColor(argb);
                    consumer.addVertex(matrix, maxX, minY - offset, minZ).setColor(argb);
                    consumer.addVertex(matrix, maxX, minY - offset, maxZ).setColor(argb);
                    consumer.addVertex(matrix, minX, minY - offset, maxZ).setColor(argb);
                }
                case UP -> {
                    consumer.addVertex(matrix, minX, maxY + offset, minZ).setColor(argb);
                    consumer.addVertex(matrix, minX, maxY + offset, maxZ).setColor(argb);
                    consumer.addVertex(matrix, maxX, maxY + offset, maxZ).setColor(argb);
                    consumer.addVertex(matrix, maxX, maxY + offset, minZ).setColor(argb);
                }
                case NORTH -> {
                    consumer.addVertex(matrix, minX, minY, minZ - offset).setColor(argb);
                    consumer.addVertex(matrix, minX, maxY, minZ - offset).setColor(argb);
                    consumer.addVertex(matrix, maxX, maxY, minZ - offset).setColor(argb);
                    consumer.addVertex(matrix, maxX, minY, minZ - offset).setColor(argb);
                }
                case SOUTH -> {
                    consumer.addVertex(matrix, minX, minY, maxZ + offset).setColor(argb);
                    consumer.addVertex(matrix, maxX, minY, maxZ + offset).setColor(argb);
                    consumer.addVertex(matrix, maxX, maxY, maxZ + offset).setColor(argb);
                    consumer.addVertex(matrix, minX, maxY, maxZ + offset).setColor(argb);
                }
                case WEST -> {
                    consumer.addVertex(matrix, minX - offset, minY, minZ).setColor(argb);
                    consumer.addVertex(matrix, minX - offset, minY, maxZ).setColor(argb);
                    consumer.addVertex(matrix, minX - offset, maxY, maxZ).setColor(argb);
                    consumer.addVertex(matrix, minX - offset, maxY, minZ).setColor(argb);
                }
                case EAST -> {
                    consumer.addVertex(matrix, maxX + offset, minY, minZ).setColor(argb);
                    consumer.addVertex(matrix, maxX + offset, maxY, minZ).setColor(argb);
                    consumer.addVertex(matrix, maxX + offset, maxY, maxZ).setColor(argb);
                    consumer.addVertex(matrix, maxX + offset, minY, maxZ).setColor(argb);
                }
            }
        }
    }
}
