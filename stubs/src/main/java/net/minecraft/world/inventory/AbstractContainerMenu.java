// Stand-in for Minecraft's AbstractContainerMenu: the slots of an open container and shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /** Adds the 27 main inventory slots and the 9 hotbar slots. */
    protected void addStandardInventorySlots(Inventory inventory, int left, int top) {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, 9 + row * 9 + col, left + col * 18, top + row * 18));
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, left + col * 18, top + 58));
    }

    public Slot getSlot(int index) { return slots.get(index); }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public void removed(Player player) {}

    /** Shift-click of a result: moves it to the slots after the inputs and uses one of each input. */
    protected ItemStack quickMoveResult(int index, Container inputs) {
        ItemStack stack = getSlot(index).getItem(), moved = stack.copy();
        if (stack.isEmpty() || !moveItemStackTo(stack, inputs.getContainerSize() + 1, slots.size(), true)) return ItemStack.EMPTY;
        for (int i = 0; i < inputs.getContainerSize(); i++) inputs.removeItem(i, 1);
        return moved;
    }

    /** Shift-click in the player's inventory, whose 36 slots start at inventoryStart: main inventory to hotbar and back. */
    protected ItemStack quickMoveInventory(int index, int inventoryStart) {
        int hotbar = inventoryStart + 27;
        ItemStack stack = getSlot(index).getItem(), moved = stack.copy();
        boolean fromMain = index < hotbar;
        if (stack.isEmpty() || !moveItemStackTo(stack, fromMain ? hotbar : inventoryStart, fromMain ? hotbar + 9 : hotbar, false)) return ItemStack.EMPTY;
        return moved;
    }

    /** Merges the stack into slots [start, end), first into matching stacks, then into empty slots. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.getItem();
                if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack)) {
                    int add = Math.min(stack.getCount(), slot.getMaxStackSize(there) - there.getCount());
                    if (add > 0) {
                        there.grow(add);
                        stack.shrink(add);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
