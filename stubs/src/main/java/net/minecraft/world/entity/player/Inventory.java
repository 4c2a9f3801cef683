// Stand-in for Minecraft's player Inventory: 36 main slots (0-8 the hotbar), 4 armour slots and the off hand (40).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;
    private final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);
    public final Player player;
    private int selected;

    public Inventory(Player player) { this.player = player; }

    @Override public int getContainerSize() { return items.size(); }

    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

    @Override public ItemStack removeItem(int slot, int count) { return ContainerHelper.removeItem(items, slot, count); }

    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }

    @Override public void setChanged() {}

    /**
     * Always true here, while Minecraft's Inventory gives false once its owner is removed or too
     * far away.
     */
    @Override public boolean stillValid(Player player) { return true; }

    @Override public void clearContent() { items.clear(); }

    @Override public ItemStack getItem(int slot) { return items.get(slot); }

    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    public int getSelectedSlot() { return selected; }

    public void setSelectedSlot(int slot) { selected = slot; }

    public ItemStack getSelectedItem() { return items.get(selected); }

    /** Merges into matching stacks first, then empty main slots; true when all of it fitted. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) {
                int moved = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(moved);
                stack.shrink(moved);
            }
        }
        // Puts the whole remainder into one empty slot even above its stack limit, where Minecraft
        // caps each slot.
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }
}
