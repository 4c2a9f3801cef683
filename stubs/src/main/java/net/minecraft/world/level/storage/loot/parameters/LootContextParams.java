// Stand-in for Minecraft's LootContextParams: the values a block's loot is computed from.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Keys here are made from plain strings; Minecraft builds them from namespaced ids.
 */
public final class LootContextParams {
    private LootContextParams() {}

    public static final ContextKey<BlockEntity> BLOCK_ENTITY = new ContextKey<>("block_entity");
    public static final ContextKey<ItemStack> TOOL = new ContextKey<>("tool");
    public static final ContextKey<BlockState> BLOCK_STATE = new ContextKey<>("block_state");
    public static final ContextKey<Vec3> ORIGIN = new ContextKey<>("origin");
    public static final ContextKey<Entity> THIS_ENTITY = new ContextKey<>("this_entity");
}
