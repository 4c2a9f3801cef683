/*
 * Converts Prism log-type blocks when the event's ability is axe stripping, mapping each
 * recognized block to one stripped block and copying the pillar axis over. The replacement is
 * handed to the event as its final state instead of being placed here, so the code that fired the
 * event performs the change. The color is read from the old block entity first, falling back to
 * the interface default. On a server level, a task given to the server's executor then writes that
 * color into the colored block entity found at the same position.
 */
package net.renvazo.prismcraft.client;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.renvazo.prismcraft.block.ModBlocks;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

/**
 * Turns Prism logs, woods, stems and hyphae into their stripped variants when an axe
 * strips them, carrying the block's color over to the new block entity.
 */
@EventBusSubscriber(modid = "prismcraft")
public class AxeStrippingHandler {

    @SubscribeEvent
    public static void onBlockToolModification(BlockEvent.BlockToolModificationEvent event) {
        BlockState originalState = event.getState();
        LevelAccessor level = event.getLevel();

        // Every other ability the event can carry returns here with the event untouched, so only
        // axe stripping is rewritten.
        if (event.getItemAbility() != ItemAbilities.AXE_STRIP) {
            return;
        }

        // Stays null when the block matches none of the branches below; the null check further
        // down then skips all work, leaving the event's final state as it was.
        BlockState strippedState = null;

        // Each branch copies AXIS from the original state because defaultBlockState alone would
        // reset the orientation: a log lying east-west with AXIS=X becomes a stripped log with
        // AXIS=X rather than an upright one. Every listed source block must have the AXIS
        // property, since getValue throws for a property the state lacks.
        if (originalState.is(ModBlocks.PRISM_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_ACACIA_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_ACACIA_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_ACACIA_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_ACACIA_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_BIRCH_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_BIRCH_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_BIRCH_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_BIRCH_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_CHERRY_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_CHERRY_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_CHERRY_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_CHERRY_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_DARK_OAK_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_DARK_OAK_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_DARK_OAK_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_DARK_OAK_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_JUNGLE_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_JUNGLE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_JUNGLE_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_JUNGLE_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_MANGROVE_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_MANGROVE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_MANGROVE_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_MANGROVE_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_OAK_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_OAK_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_OAK_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_OAK_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_PALE_OAK_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_PALE_OAK_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_PALE_OAK_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_PALE_OAK_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_SPRUCE_LOG.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_SPRUCE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_SPRUCE_WOOD.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_SPRUCE_WOOD.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_CRIMSON_STEM.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_CRIMSON_STEM.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_CRIMSON_HYPHAE.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_CRIMSON_HYPHAE.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_WARPED_STEM.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_WARPED_STEM.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        } else if (originalState.is(ModBlocks.PRISM_WARPED_HYPHAE.get())) {
            strippedState = ModBlocks.PRISM_STRIPPED_WARPED_HYPHAE.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, originalState.getValue(RotatedPillarBlock.AXIS));
        }

        if (strippedState != null) {
            // The default color is used when the old block has no PrismColoredBlockEntity, so the
            // later task always has a value to write.
            int prismColor = IPrismColoredBlock.DEFAULT_COLOR;
            // The lookup happens before setFinalState, so it reads the entity that belongs to the
            // unstripped block.
            BlockEntity be = level.getBlockEntity(event.getPos());
            if (be instanceof PrismColoredBlockEntity prism) {
                prismColor = prism.getColor();
            }

            // Only the event's result is changed here; the actual block replacement is left to the
            // code that fired the event.
            event.setFinalState(strippedState);

            // The new block entity only exists after the state change, so apply the color on the next server task
            final int finalPrismColor = prismColor;
            // On a level that is not a ServerLevel nothing is scheduled, so the color carries over
            // only where the level is server-side.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.getServer().execute(() -> {
                    // The entity is looked up again rather than reusing be, because the state
                    // change can leave a different instance at the position; if what is found is
                    // not a PrismColoredBlockEntity, the color is not applied.
                    BlockEntity newBe = serverLevel.getBlockEntity(event.getPos());
                    if (newBe instanceof PrismColoredBlockEntity newPrism) {
                        newPrism.setColor(finalPrismColor);
                    }
                });
            }
        }
    }
}
