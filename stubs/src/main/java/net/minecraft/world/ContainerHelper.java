// Stand-in for Minecraft's ContainerHelper: takes items out of slots, saves and loads a container's items (id, count,
// dyed colour, custom data).
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ContainerHelper {
    /** Splits up to count items off the slot's stack; empty for a bad slot or count. */
    public static ItemStack removeItem(List<ItemStack> items, int slot, int count) {
        return slot >= 0 && slot < items.size() && count > 0 ? items.get(slot).split(count) : ItemStack.EMPTY;
    }

    /** Takes the whole stack out of the slot, leaving it empty. */
    public static ItemStack takeItem(List<ItemStack> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
    }

    /**
     * Minecraft skips empty stacks and records each Slot index and all components; here every slot
     * is saved in order, with only id, count, dyed colour and custom data.
     */
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            CompoundTag tag = new CompoundTag();
            tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            tag.putInt("count", stack.getCount());
            if (stack.has(DataComponents.DYED_COLOR)) tag.putInt("color", stack.get(DataComponents.DYED_COLOR).rgb());
            if (stack.has(DataComponents.CUSTOM_DATA)) tag.put("custom", stack.get(DataComponents.CUSTOM_DATA).copyTag());
            list.add(tag);
        }
        output.put("Items", list);
    }

    /**
     * Stacks return by list position, not a Slot index.
     */
    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        ListTag list = (ListTag) input.get("Items").orElseGet(ListTag::new);
        for (int i = 0; i < list.size() && i < items.size(); i++) {
            CompoundTag tag = list.getCompoundOrEmpty(i);
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(tag.getStringOr("id", "air"))), tag.getIntOr("count", 0));
            tag.getInt("color").ifPresent(rgb -> stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb)));
            tag.getCompound("custom").ifPresent(c -> stack.set(DataComponents.CUSTOM_DATA, CustomData.of(c)));
            items.set(i, stack);
        }
    }
}
