/*
 * A hanging sign item for prism blocks that passes its ceiling block, wall block and properties
 * unchanged to HangingSignItem.
 */
package net.renvazo.prismcraft.item;

import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class PrismHangingSignItem extends HangingSignItem {
    public PrismHangingSignItem(Block ceiling, Block wall, Item.Properties properties) {
        super(ceiling, wall, properties);
    }
}
