// Stand-in for Minecraft's Recipe: a shapeless or stonecutting recipe.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Recipe<I>(String type, List<Item> ingredients, ItemStack result) {
    /** The result for these stacks (empty ones ignored), or null when they are not the ingredients. */
    public ItemStack assemble(List<ItemStack> inputs) {
        List<Item> left = new ArrayList<>(ingredients);
        for (ItemStack s : inputs) if (!s.isEmpty() && !left.remove(s.getItem())) return null;
        return left.isEmpty() ? result.copy() : null;
    }
}
