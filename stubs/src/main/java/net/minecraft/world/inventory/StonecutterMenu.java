// Stand-in for Minecraft's StonecutterMenu: input slot 0, result slot 1, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

public class StonecutterMenu extends AbstractContainerMenu {
    public static final MenuType<StonecutterMenu> TYPE = new MenuType<>(StonecutterMenu::new);
    private final Player player;
    public final SimpleContainer container = new SimpleContainer(1) {
        @Override public void setChanged() { resultContainer.setItem(0, RecipeManager.resultFor(player, "stonecutting", this)); }
    };
    public final SimpleContainer resultContainer = new SimpleContainer(1);

    public StonecutterMenu(int containerId, Inventory inventory) {
        super(TYPE, containerId);
        player = inventory.player;
        addSlot(new Slot(container, 0, 20, 33));
        addSlot(new Slot(resultContainer, 0, 143, 33));
        addStandardInventorySlots(inventory, 8, 84);
    }

    @Override public ItemStack quickMoveStack(Player player, int index) {
        // Input slot 0 gives EMPTY and inventory items never go to the input, unlike Minecraft.
        return index == 1 ? quickMoveResult(1, container) : index > 1 ? quickMoveInventory(index, 2) : ItemStack.EMPTY;
    }

    /**
     * Minecraft checks the block and reach instead.
     */
    @Override public boolean stillValid(Player player) { return true; }
}
