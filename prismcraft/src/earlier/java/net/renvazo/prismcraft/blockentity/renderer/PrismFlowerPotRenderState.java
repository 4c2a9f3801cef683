/*
 * Plain data holder that carries a flower pot's item render state, a level, a block position and
 * the flower item from extraction to drawing; only the item render state is preset.
 */
package net.renvazo.prismcraft.blockentity.renderer;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class PrismFlowerPotRenderState extends BlockEntityRenderState {
    // Used to hold the ItemStack and handle rendering
    public final ItemStackRenderState itemStackRenderState = new ItemStackRenderState();

    public BlockPos lightPosition;
    public Level blockEntityLevel;
    public Item flowerItem;
}
