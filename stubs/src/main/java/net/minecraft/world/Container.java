// Stand-in for Minecraft's Container: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container extends Clearable {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int count);

    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();

    boolean stillValid(Player player);

    /** True while the block entity is still the one at its position and the player is within reach of it. */
    static boolean stillValidBlockEntity(BlockEntity entity, Player player) {
        return entity.getLevel() != null && entity.getLevel().getBlockEntity(entity.getBlockPos()) == entity
                && player.canInteractWithBlock(entity.getBlockPos(), 4.0);
    }
}
