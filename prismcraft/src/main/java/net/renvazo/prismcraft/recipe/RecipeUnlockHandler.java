package net.renvazo.prismcraft.recipe;

import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Unlocks all PrismCraft recipes for players when they log in.
 */
@EventBusSubscriber(modid = "prismcraft")
public class RecipeUnlockHandler {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only process server-side players
        if (event.getEntity() instanceof ServerPlayer player) {
            RecipeManager manager = player.level().getServer().getRecipeManager();

            // Filter the recipe manager for recipes belonging to our namespace
            Collection<RecipeHolder<?>> myRecipes = manager.getRecipes().stream()
                    .filter(recipe -> recipe.id().location().getNamespace().equals("prismcraft"))
                    .collect(Collectors.toList());

            // Award the recipes to the player's Recipe Book
            player.awardRecipes(myRecipes);
        }
    }
}
