package net.renvazo.prismcraft.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

import org.jetbrains.annotations.NotNull;

/**
 * Prism-themed version of grass that drops dirt when not harvested with Silk Touch.
 */
public class PrismGrassBlock extends PrismSilkTouchBlock {
    public static final MapCodec<PrismGrassBlock> CODEC = simpleCodec(PrismGrassBlock::new);

    public PrismGrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    // Drop logic: if the block is mined with silk touch (handled in super), drop the block itself.
    // If mined normally, drop dirt.
    @Override
    @NotNull
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // The parent returns a non-empty list only for a Silk Touch tool, so a non-empty result
        // means the block drops itself.
        List<ItemStack> silkDrop = super.getDrops(state, builder);

        if (!silkDrop.isEmpty()) {
            return silkDrop;
        }

        // Without Silk Touch this always gives exactly one dirt.
        return List.of(new ItemStack(Items.DIRT));
    }
}
