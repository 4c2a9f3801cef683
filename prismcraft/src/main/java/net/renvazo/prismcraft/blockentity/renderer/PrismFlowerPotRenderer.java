package net.renvazo.prismcraft.blockentity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModelPart;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.renvazo.prismcraft.blockentity.PrismFlowerPotBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Renderer for PrismFlowerPot block entities.
 *
 * Follows the render state extraction pattern: extract happens in extractRenderState, submit happens later.
 *
 * Renders the potted plant from the matching vanilla potted block model, skipping the pot and dirt quads,
 * and applies the plant's block color to tinted quads.
 */
public class PrismFlowerPotRenderer implements BlockEntityRenderer<PrismFlowerPotBlockEntity, PrismFlowerPotRenderState> {

    public PrismFlowerPotRenderer(BlockEntityRendererProvider.Context context) {
        // Context unused.
    }

    @Override
    public PrismFlowerPotRenderState createRenderState() {
        return new PrismFlowerPotRenderState();
    }

    @Override
    public void extractRenderState(
        PrismFlowerPotBlockEntity blockEntity,
        PrismFlowerPotRenderState state,
        float partialTicks,
        Vec3 camera,
        @Nullable ModelFeatureRenderer.CrumblingOverlay overlay
    ) {
        // Runs first so the base render state fields are filled before the flower data is added.
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTicks, camera, overlay);

        state.flowerItem = blockEntity.getFlower();
        state.lightPosition = blockEntity.getBlockPos();
        state.blockEntityLevel = blockEntity.getLevel();

        // Compute the potted state once per frame rather than in the submit lambda.
        state.pottedState = getPottedState(state.flowerItem);

        // Pre-compute the plant's tint by sampling its BlockColor at this block entity's position,
        // stored as 0.0-1.0 multipliers.
        if (state.pottedState != null && state.blockEntityLevel != null) {
            // Tint index 0 is sampled at the pot's own position, so biome-dependent plants match
            // their surroundings.
            int blockColor = Minecraft.getInstance().getBlockColors()
                .getColor(state.pottedState, state.blockEntityLevel, state.lightPosition, 0);

            // A value of -1 means no tint applies. Otherwise the channels are split from 0xRRGGBB,
            // e.g. 0x48B518 gives R 72/255≈0.28, G 181/255≈0.71, B 24/255≈0.09.
            if (blockColor != -1) {
                state.tintR = ((blockColor >> 16) & 0xFF) / 255.0f;
                state.tintG = ((blockColor >> 8) & 0xFF) / 255.0f;
                state.tintB = (blockColor & 0xFF) / 255.0f;
            } else {
                // Both branches reset the tint so a previous flower's color never carries over if
                // the state object is reused.
                state.tintR = 1f;  // No tint for this block
                state.tintG = 1f;
                state.tintB = 1f;
            }
        } else {
            state.tintR = 1f;  // Safe default when block state is unavailable
            state.tintG = 1f;
            state.tintB = 1f;
        }
    }

    @Override
    public void submit(PrismFlowerPotRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        // These are the same checks extraction used. The tint is only meaningful when both values
        // were present.
        if (state.pottedState == null || state.blockEntityLevel == null) {
            return;  // No flower to render
        }

        // Get the blockstate model and collect all parts with a fixed random seed (42L).
        BlockStateModel blockModel = Minecraft.getInstance().getBlockRenderer().getBlockModel(state.pottedState);
        List<BlockModelPart> parts = new ArrayList<>();
        // A fixed seed means models with random variants pick the same parts every frame instead
        // of switching between them.
        blockModel.collectParts(state.blockEntityLevel, state.lightPosition, state.pottedState, RandomSource.create(42L), parts);

        if (parts.isEmpty()) {
            return;  // Safety: if no parts were collected, bail.
        }

        // Light is sampled at the pot's position, not the plant's model origin.
        int packedLight = LevelRenderer.getLightColor(state.blockEntityLevel, state.lightPosition);

        // The lambda runs later and captures the parts, tint and light computed here. The cutout
        // type lets transparent pixels in plant textures show through.
        collector.submitCustomGeometry(poseStack, RenderType.cutoutMipped(), (pose, vertex) -> {
            for (BlockModelPart part : parts) {
                // Quads on each face and the unculled quads (null direction) are all drawn. No
                // face culling is applied.
                for (Direction direction : Direction.values()) {
                    renderQuads(vertex, pose, part.getQuads(direction), state.tintR, state.tintG, state.tintB, packedLight);
                }
                renderQuads(vertex, pose, part.getQuads(null), state.tintR, state.tintG, state.tintB, packedLight);
            }
        });
    }

    /**
     * Renders baked quads with tint, but skips the flower pot base.
     *
     * The potted block models include the pot, so quads using the pot or dirt textures
     * are filtered out at render time.
     */
    private void renderQuads(VertexConsumer vertexConsumer, PoseStack.Pose pose, List<BakedQuad> quads, float tintR, float tintG, float tintB, int packedLight) {
        for (BakedQuad quad : quads) {
            // Skip the pot base by checking the texture
            String textureName = quad.sprite().contents().name().getPath();
            // Any quad whose texture path contains either substring is dropped. This includes
            // plant textures whose names happen to contain them.
            if (textureName.contains("flower_pot") || textureName.contains("dirt")) {
                continue;
            }

            // Only quads carrying a tint index receive the plant color. The rest keep their
            // texture color.
            if (quad.isTinted()) {
                // Tinted geometry: apply the plant's tint.
                vertexConsumer.putBulkData(pose, quad, tintR, tintG, tintB, 1f, packedLight, OverlayTexture.NO_OVERLAY);
            } else {
                // Non-tinted geometry: render with its base texture color.
                vertexConsumer.putBulkData(pose, quad, 1f, 1f, 1f, 1f, packedLight, OverlayTexture.NO_OVERLAY);
            }
        }
    }

    /**
     * Gets the appropriate potted block state for the given flower item.
     *
     * Maps flower items to their corresponding potted block versions.
     * Returns null if no potted variant exists for the flower (so that submit can safely skip rendering).
     */
    @Nullable
    private BlockState getPottedState(Item flower) {
        // A null item means an empty pot and renders nothing.
        if (flower == null) return null;

        // Flowers
        if (flower == Items.DANDELION) return Blocks.POTTED_DANDELION.defaultBlockState();
        // Items are compared by identity. A plant missing from this list renders nothing, even if
        // a vanilla potted block exists for it.
        if (flower == Items.POPPY) return Blocks.POTTED_POPPY.defaultBlockState();
        if (flower == Items.BLUE_ORCHID) return Blocks.POTTED_BLUE_ORCHID.defaultBlockState();
        if (flower == Items.ALLIUM) return Blocks.POTTED_ALLIUM.defaultBlockState();
        if (flower == Items.AZURE_BLUET) return Blocks.POTTED_AZURE_BLUET.defaultBlockState();
        if (flower == Items.RED_TULIP) return Blocks.POTTED_RED_TULIP.defaultBlockState();
        if (flower == Items.ORANGE_TULIP) return Blocks.POTTED_ORANGE_TULIP.defaultBlockState();
        if (flower == Items.WHITE_TULIP) return Blocks.POTTED_WHITE_TULIP.defaultBlockState();
        if (flower == Items.PINK_TULIP) return Blocks.POTTED_PINK_TULIP.defaultBlockState();
        if (flower == Items.OXEYE_DAISY) return Blocks.POTTED_OXEYE_DAISY.defaultBlockState();
        if (flower == Items.CORNFLOWER) return Blocks.POTTED_CORNFLOWER.defaultBlockState();
        if (flower == Items.LILY_OF_THE_VALLEY) return Blocks.POTTED_LILY_OF_THE_VALLEY.defaultBlockState();
        if (flower == Items.WITHER_ROSE) return Blocks.POTTED_WITHER_ROSE.defaultBlockState();
        if (flower == Items.TORCHFLOWER) return Blocks.POTTED_TORCHFLOWER.defaultBlockState();

        // Saplings
        if (flower == Items.OAK_SAPLING) return Blocks.POTTED_OAK_SAPLING.defaultBlockState();
        if (flower == Items.SPRUCE_SAPLING) return Blocks.POTTED_SPRUCE_SAPLING.defaultBlockState();
        if (flower == Items.BIRCH_SAPLING) return Blocks.POTTED_BIRCH_SAPLING.defaultBlockState();
        if (flower == Items.JUNGLE_SAPLING) return Blocks.POTTED_JUNGLE_SAPLING.defaultBlockState();
        if (flower == Items.ACACIA_SAPLING) return Blocks.POTTED_ACACIA_SAPLING.defaultBlockState();
        if (flower == Items.DARK_OAK_SAPLING) return Blocks.POTTED_DARK_OAK_SAPLING.defaultBlockState();
        if (flower == Items.MANGROVE_PROPAGULE) return Blocks.POTTED_MANGROVE_PROPAGULE.defaultBlockState();
        if (flower == Items.CHERRY_SAPLING) return Blocks.POTTED_CHERRY_SAPLING.defaultBlockState();
        if (flower == Items.PALE_OAK_SAPLING) return Blocks.POTTED_PALE_OAK_SAPLING.defaultBlockState();

        // Mushrooms
        if (flower == Items.RED_MUSHROOM) return Blocks.POTTED_RED_MUSHROOM.defaultBlockState();
        if (flower == Items.BROWN_MUSHROOM) return Blocks.POTTED_BROWN_MUSHROOM.defaultBlockState();

        // Other plants
        if (flower == Items.DEAD_BUSH) return Blocks.POTTED_DEAD_BUSH.defaultBlockState();
        if (flower == Items.FERN) return Blocks.POTTED_FERN.defaultBlockState();
        if (flower == Items.CACTUS) return Blocks.POTTED_CACTUS.defaultBlockState();
        if (flower == Items.BAMBOO) return Blocks.POTTED_BAMBOO.defaultBlockState();

        // Azalea
        if (flower == Items.AZALEA) return Blocks.POTTED_AZALEA.defaultBlockState();
        if (flower == Items.FLOWERING_AZALEA) return Blocks.POTTED_FLOWERING_AZALEA.defaultBlockState();

        // Nether plants
        if (flower == Items.CRIMSON_FUNGUS) return Blocks.POTTED_CRIMSON_FUNGUS.defaultBlockState();
        if (flower == Items.WARPED_FUNGUS) return Blocks.POTTED_WARPED_FUNGUS.defaultBlockState();
        if (flower == Items.CRIMSON_ROOTS) return Blocks.POTTED_CRIMSON_ROOTS.defaultBlockState();
        if (flower == Items.WARPED_ROOTS) return Blocks.POTTED_WARPED_ROOTS.defaultBlockState();

        // Submit treats null as "nothing to draw".
        return null;  // Unknown flower; return null so submit can safely skip rendering.
    }
}
