// Stand-in for NeoForge's BlockEvent and its BlockToolModificationEvent (game bus).
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.ItemAbility;

public abstract class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public LevelAccessor getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public BlockState getState() { return state; }

    public static class BlockToolModificationEvent extends BlockEvent implements ICancellableEvent {
        private final Player player;
        private final ItemAbility itemAbility;
        /**
         * Stays null until set, whereas NeoForge starts the final state at the original state; the
         * held item is also dropped, so there is no getHeldItem.
         */
        private BlockState finalState;

        public BlockToolModificationEvent(LevelAccessor level, BlockPos pos, BlockState state, Player player, ItemStack heldItem, ItemAbility itemAbility) {
            super(level, pos, state);
            this.player = player;
            this.itemAbility = itemAbility;
        }

        public Player getPlayer() { return player; }

        public ItemAbility getItemAbility() { return itemAbility; }

        public void setFinalState(BlockState state) { finalState = state; }

        public BlockState getFinalState() { return finalState; }
    }
}
