// Stand-in for Minecraft's RecipeManager: every loaded recipe.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public Collection<RecipeHolder<?>> getRecipes() { return recipes; }

    public void add(RecipeHolder<?> recipe) { recipes.add(recipe); }

    /** The result of the first recipe of this type taking the container's items, or EMPTY. */
    public static ItemStack resultFor(Player player, String type, Container input) {
        List<ItemStack> items = IntStream.range(0, input.getContainerSize()).mapToObj(input::getItem).toList();
        return ((ServerPlayer) player).getServer().getRecipeManager().recipes.stream().filter(r -> r.value().type().equals(type))
                .map(r -> r.value().assemble(items)).filter(Objects::nonNull).findFirst().orElse(ItemStack.EMPTY);
    }
}
