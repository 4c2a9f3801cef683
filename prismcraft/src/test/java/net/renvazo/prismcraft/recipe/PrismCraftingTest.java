/*
 * Checks how crafting carries the colour of a dyed prism input onto the result, in a crafting
 * table with titanium dye and in a stonecutter. The result slot first shows the plain white output
 * and turns to the input's colour on the next tick, while taking or shift-clicking the result dyes
 * it at once. White inputs and items already held keep their colour. A last test checks that
 * joining unlocks recipes by namespace.
 */
package net.renvazo.prismcraft.recipe;

import static net.renvazo.prismcraft.block.PrismBlock.getColor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.ItemLike;
import net.renvazo.prismcraft.block.ModBlocks;
import net.renvazo.prismcraft.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Crafting;
import standin.host.Game;

// Test recipes: prism_stone + titanium_dye, or prism_stone cut -> prism_concrete.
class PrismCraftingTest {
    private static final int RED = 0xFF0000, BLUE = 0x0000FF, WHITE = 0xFFFFFF;

    @TempDir
    Path dir;

    @Test
    void dyedInputsColourTheResultOnTickAndShiftClick() {
        Game game = Game.start(dir);
        var crafting = new Crafting(game);
        // Red stone with titanium dye in the table; the colour reaches the result slot only after
        // a server tick.
        crafting.table(stone(RED), dye());
        assertEquals(WHITE, getColor(crafting.result().getItem()));
        game.tick(1);
        assertEquals(RED, getColor(crafting.result().getItem()));

        // Before a tick, the move itself dyes it (into the last hotbar slot).
        crafting.table(stone(RED), dye());
        crafting.shiftClickResult();
        assertEquals(RED, getColor(game.serverPlayer.getInventory().getItem(8)));

        crafting.stonecutter(stone(BLUE));
        game.tick(1);
        assertEquals(BLUE, getColor(crafting.result().getItem()));

        // Shift-clicking a held prism item between inventory and hotbar leaves its colour alone.
        game.serverPlayer.getInventory().setItem(9, new ItemStack(ModBlocks.PRISM_CONCRETE.get()));
        crafting.shiftClick(2);
        // The concrete moved from slot 9 lands in hotbar slot 1 still white.
        assertEquals(WHITE, getColor(game.serverPlayer.getInventory().getItem(1)));
    }

    @Test
    void takingTheResultFollowsTheInputCountAndSkipsWhite() {
        Game game = Game.start(dir);
        var crafting = new Crafting(game);
        var concrete = ModBlocks.PRISM_CONCRETE.get();
        var inv = game.serverPlayer.getInventory();
        // Slot 0 holds the guidebook given at first login, so these two stacks take slots 1 and 2.
        game.give(new ItemStack(concrete));
        game.give(dyed(concrete, BLUE));

        // The 3x3 grid is several inputs: only the result is dyed. White dyes nothing.
        crafting.table(stone(RED), dye());
        // Taking the result dyes it even without a tick.
        assertEquals(RED, getColor(crafting.takeResult()));
        crafting.table(stone(WHITE), dye());
        game.tick(1);
        // White input gives a white result, with a tick or without one.
        assertEquals(WHITE, getColor(crafting.takeResult()));
        crafting.stonecutter(stone(WHITE));
        assertEquals(WHITE, getColor(crafting.takeResult()));
        assertEquals(WHITE, getColor(inv.getItem(1)));

        // One input (stonecutter): the result is dyed, the stacks already held are not.
        crafting.stonecutter(stone(RED));
        assertEquals(RED, getColor(crafting.takeResult()));
        assertEquals(List.of(WHITE, BLUE), List.of(getColor(inv.getItem(1)), getColor(inv.getItem(2))));
    }

    @Test
    void loggingInAwardsEveryPrismcraftRecipe() {
        Game game = Game.start(dir);
        var recipes = game.server.getRecipeManager().getRecipes();
        // Each loaded recipe is known exactly when its namespace is prismcraft.
        for (var r : recipes) assertEquals(r.id().location().getNamespace().equals("prismcraft"), game.serverPlayer.knownRecipes.contains(r.id()));
        // More than 100 known and some unknown, so the check above meets both cases.
        assertTrue(game.serverPlayer.knownRecipes.size() > 100 && recipes.size() > game.serverPlayer.knownRecipes.size());
    }

    private static ItemStack dyed(ItemLike item, int rgb) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb));
        return stack;
    }

    private static ItemStack stone(int rgb) { return dyed(ModBlocks.PRISM_STONE.get(), rgb); }

    private static ItemStack dye() { return new ItemStack(ModItems.TITANIUM_DYE.get()); }
}
