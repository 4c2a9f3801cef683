// Stand-in for Minecraft's CraftingMenu: result slot 0, grid slots 1-9, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

public class CraftingMenu extends AbstractContainerMenu {
    public static final MenuType<CraftingMenu> TYPE = new MenuType<>(CraftingMenu::new);
    private final Player player;
    public final SimpleContainer craftSlots = new SimpleContainer(9) {
        @Override public void setChanged() { resultSlots.setItem(0, RecipeManager.resultFor(player, "crafting_shapeless", this)); }
    };
    public final SimpleContainer resultSlots = new SimpleContainer(1);

    public CraftingMenu(int containerId, Inventory inventory) {
        super(TYPE, containerId);
        player = inventory.player;
        addSlot(new Slot(resultSlots, 0, 124, 35));
        for (int i = 0; i < 9; i++) addSlot(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        addStandardInventorySlots(inventory, 8, 84);
    }

    /**
     * Grid slots 1 to 9 give EMPTY here, whereas Minecraft moves them into the inventory.
     */
    @Override public ItemStack quickMoveStack(Player player, int index) {
        return index == 0 ? quickMoveResult(0, craftSlots) : index > 9 ? quickMoveInventory(index, 10) : ItemStack.EMPTY;
    }

    /**
     * Minecraft instead checks the table block and reach.
     */
    @Override public boolean stillValid(Player player) { return true; }
}
