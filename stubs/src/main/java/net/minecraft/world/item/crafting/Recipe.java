// Stand-in for Minecraft's Recipe: turns the items in a crafting input into a result.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface Recipe<I> {
    /** The result for these input stacks (empty slots left out), or null when they do not match. */
    ItemStack assemble(List<ItemStack> inputs);
}
