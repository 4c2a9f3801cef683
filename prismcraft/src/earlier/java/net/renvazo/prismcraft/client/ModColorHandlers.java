/*
 * Client-only listener that prepares the mod's blocks for drawing. During client setup it moves a
 * fixed list of blocks onto the cutout chunk layer. During colour-handler registration it installs
 * one shared tint function that reads each block's colour from its block entity. The two handlers
 * share no state. The tint function is only called later, while blocks are being drawn.
 */
package net.renvazo.prismcraft.client;

import java.util.List;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.renvazo.prismcraft.block.ModBlocks;
import net.renvazo.prismcraft.blockentity.PrismBarrelBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismDecoratedPotBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismFlowerPotBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismHangingSignBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismSignBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

/**
 * Dist.CLIENT keeps this class from being subscribed on a dedicated server, where the client
 * rendering classes it uses are absent.
 */
@EventBusSubscriber(modid = "prismcraft", value = Dist.CLIENT)
public class ModColorHandlers {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the body to the main thread after the parallel setup phase, so the
        // render-layer map is written from a single thread.
        event.enqueueWork(() -> {
            // Blocks listed here are drawn with alpha-tested cutout, so fully transparent texels
            // become holes. A block left out keeps whatever layer it would otherwise get.
            List<DeferredBlock<?>> cutoutBlocks = List.of(
                    ModBlocks.PRISM_OAK_DOOR,
                    ModBlocks.PRISM_SPRUCE_DOOR,
                    ModBlocks.PRISM_BIRCH_DOOR,
                    ModBlocks.PRISM_JUNGLE_DOOR,
                    ModBlocks.PRISM_ACACIA_DOOR,
                    ModBlocks.PRISM_DARK_OAK_DOOR,
                    ModBlocks.PRISM_MANGROVE_DOOR,
                    ModBlocks.PRISM_CHERRY_DOOR,
                    ModBlocks.PRISM_PALE_OAK_DOOR,
                    ModBlocks.PRISM_BAMBOO_DOOR,
                    ModBlocks.PRISM_CRIMSON_DOOR,
                    ModBlocks.PRISM_WARPED_DOOR,
                    ModBlocks.PRISM_OAK_TRAPDOOR,
                    ModBlocks.PRISM_SPRUCE_TRAPDOOR,
                    ModBlocks.PRISM_BIRCH_TRAPDOOR,
                    ModBlocks.PRISM_JUNGLE_TRAPDOOR,
                    ModBlocks.PRISM_ACACIA_TRAPDOOR,
                    ModBlocks.PRISM_DARK_OAK_TRAPDOOR,
                    ModBlocks.PRISM_MANGROVE_TRAPDOOR,
                    ModBlocks.PRISM_CHERRY_TRAPDOOR,
                    ModBlocks.PRISM_PALE_OAK_TRAPDOOR,
                    ModBlocks.PRISM_BAMBOO_TRAPDOOR,
                    ModBlocks.PRISM_CRIMSON_TRAPDOOR,
                    ModBlocks.PRISM_WARPED_TRAPDOOR,
                    ModBlocks.PRISM_SLIME_BLOCK,
                    ModBlocks.PRISM_LADDER,
                    ModBlocks.DYE_MIXER,
                    ModBlocks.PRISM_COPPER_GRATE,
                    ModBlocks.PRISM_COPPER_DOOR,
                    ModBlocks.PRISM_COPPER_TRAPDOOR,
                    ModBlocks.PRISM_GLASS,
                    ModBlocks.PRISM_STAINED_GLASS,
                    ModBlocks.PRISM_FRAMELESS_GLASS,
                    ModBlocks.PRISM_FRAMELESS_STAINED_GLASS,
                    ModBlocks.PRISM_GLASS_PANE,
                    ModBlocks.PRISM_STAINED_GLASS_PANE,
                    ModBlocks.PRISM_FRAMELESS_GLASS_PANE,
                    ModBlocks.PRISM_FRAMELESS_STAINED_GLASS_PANE,
                    ModBlocks.PRISM_BARS);

            // block.get() resolves the deferred holder, which needs block registration to be
            // finished, as it is by client setup.
            for (DeferredBlock<?> block : cutoutBlocks) {
                ItemBlockRenderTypes.setRenderLayer(
                        block.get(),
                        ChunkSectionLayer.CUTOUT);
            }
        });
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // The block entity is looked up at pos in the level view the caller passes, which for
        // chunk meshing is the section's own snapshot. White (0xFFFFFF) means no tint and is
        // returned when there is no level, no position, or no block entity of a known type.
        BlockColor blockColor = (state, level, pos, tintIndex) -> {
            if (level == null || pos == null)
                return 0xFFFFFF;

            BlockEntity be = level.getBlockEntity(pos);

            if (be == null)
                return 0xFFFFFF;

            // Each known block entity type is tested in turn, and the first match supplies its
            // stored colour; for example, a barrel entity holding 0x3366CC tints its quads that
            // blue. tintIndex is never read, so every tinted quad of a block gets the same colour.
            if (be instanceof PrismColoredBlockEntity tile)
                return tile.getColor();

            if (be instanceof PrismDecoratedPotBlockEntity dp)
                return dp.getColor();

            if (be instanceof PrismFlowerPotBlockEntity fp)
                return fp.getColor();

            if (be instanceof PrismSignBlockEntity sb)
                return sb.getColor();

            if (be instanceof PrismHangingSignBlockEntity hs)
                return hs.getColor();

            if (be instanceof PrismBarrelBlockEntity b)
                return b.getColor();

            return 0xFFFFFF;
        };

        // IPrismColoredBlock.getAll() supplies the bulk set of colourable blocks, and all of them
        // share this one lambda.
        event.register(blockColor, IPrismColoredBlock.getAll());

        // These blocks are registered by hand, each paired with one of the entity types tested
        // above; a registered block with no matching entity falls through to white.
        event.register(blockColor,
                ModBlocks.PRISM_DECORATED_POT.get(),
                ModBlocks.PRISM_FLOWER_POT.get(),
                ModBlocks.PRISM_SIGN.get(),
                ModBlocks.PRISM_WALL_SIGN.get(),
                ModBlocks.PRISM_HANGING_SIGN.get(),
                ModBlocks.PRISM_WALL_HANGING_SIGN.get(),
                ModBlocks.PRISM_BARREL.get());
    }
}
