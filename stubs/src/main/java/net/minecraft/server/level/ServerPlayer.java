// Stand-in for Minecraft's ServerPlayer: the server's view of the player.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.phys.Vec3;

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

    /** True when the block's box is within reach of the eyes, plus the given margin. */
    public boolean canInteractWithBlock(BlockPos pos, double margin) {
        Vec3 eye = getEyePosition();
        double nx = Math.max(pos.getX(), Math.min(pos.getX() + 1, eye.x));
        double ny = Math.max(pos.getY(), Math.min(pos.getY() + 1, eye.y));
        double nz = Math.max(pos.getZ(), Math.min(pos.getZ() + 1, eye.z));
        return eye.distanceTo(new Vec3(nx, ny, nz)) < blockInteractionRange() + margin;
    }

    /** NeoForge's openMenu (pos as extra data). Host: the client's menu is made by the same provider (shared block entities). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerMenu = provider.createMenu(1, getInventory(), this);
        Player client = Minecraft.getInstance().player;
        client.containerMenu = provider.createMenu(1, client.getInventory(), client);
        MenuScreens.create((MenuType) containerMenu.getType(), client.containerMenu, client.getInventory(), provider.getDisplayName());
    }

    public int awardRecipes(Collection<RecipeHolder<?>> recipes) {
        int added = 0;
        for (RecipeHolder<?> r : recipes) if (knownRecipes.add(r.id())) added++;
        return added;
    }
}
