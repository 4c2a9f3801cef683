// Stand-in for Minecraft's ServerPlayer: the server's view of the player.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private int permissionLevel = 4;
    /** Recipes this player has been awarded, as the recipe book records them. */
    public final Set<ResourceKey<Recipe<?>>> knownRecipes = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    @Override public ServerLevel level() { return (ServerLevel) level; }

    public MinecraftServer getServer() { return server; }

    public int getPermissionLevel() { return permissionLevel; }

    public void setPermissionLevel(int level) { permissionLevel = level; }

    /** NeoForge's openMenu with pos as extra data: the client's menu is made by the menu type from what was written. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerMenu = provider.createMenu(1, getInventory(), this);
        Player client = Minecraft.getInstance().player;
        MenuType type = containerMenu.getType();
        client.containerMenu = type.create(1, client.getInventory(), new FriendlyByteBuf(new FriendlyByteBuf().writeBlockPos(pos).toByteArray()));
        MenuScreens.create(type, client.containerMenu, client.getInventory(), provider.getDisplayName());
    }

    public int awardRecipes(Collection<RecipeHolder<?>> recipes) {
        int added = 0;
        for (RecipeHolder<?> r : recipes) if (knownRecipes.add(r.id())) added++;
        return added;
    }
}
