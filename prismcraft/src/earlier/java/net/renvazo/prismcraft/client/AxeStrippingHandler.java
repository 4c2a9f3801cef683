package net.renvazo.prismcraft.client;

import net.minecraft.core.BlockPos;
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

/**
 * Registered on both sides, so a dedicated server strips prism logs too. The ServerLevel branch
 * below carries the colour over on any server.
 */
@EventBusSubscriber(modid = "prismcraft")
public class AxeStrippingHandler {

    @SubscribeEvent
    public static void onBlockToolModification(BlockEvent.BlockToolModificationEvent event) {
        BlockState state = event.getState();
        LevelAccessor level = event.getLevel();
        BlockPos pos = event.getPos();

        if (event.getItemAbility() == ItemAbilities.AXE_STRIP) {
            BlockState strippedState = getStrippedState(state);

            if (strippedState != null) {
                // 1. Capture the color from the existing block
                final int[] color = {0xFFFFFF};
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof PrismColoredBlockEntity tile) {
                    color[0] = tile.getColor();
                }

                // 2. Set the block state (this creates a NEW BlockEntity)
                event.setFinalState(strippedState);

                // 3. Apply color to the new block entity on the server
                if (level instanceof ServerLevel serverLevel) {
                    // This is deferred to the server's task queue so that it runs after the final
                    // state has been placed and the new block entity exists to receive the colour.
                    serverLevel.getServer().execute(() -> {
                        BlockEntity newBe = serverLevel.getBlockEntity(pos);
                        if (newBe instanceof PrismColoredBlockEntity newTile) {
                            newTile.setColor(color[0]);
                        }
                    });
                }
            }
        }
    }

    /**
     * Copies the axis so the stripped log keeps its orientation. Any block other than a prism log
     * returns null and is left alone.
     */
    private static BlockState getStrippedState(BlockState state) {
        if (state.is(ModBlocks.PRISM_LOG.get())) {
            return ModBlocks.PRISM_STRIPPED_LOG.get().defaultBlockState()
                    .setValue(RotatedPillarBlock.AXIS, state.getValue(RotatedPillarBlock.AXIS));
        }
        return null;
    }
}
