package net.renvazo.prismcraft.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

import org.jetbrains.annotations.NotNull;

/**
 * Prism-themed version of sea lantern that drops prismarine crystals when not harvested with Silk Touch.
 */
public class PrismSeaLanternBlock extends PrismSilkTouchBlock {
    public static final MapCodec<PrismSeaLanternBlock> CODEC = simpleCodec(PrismSeaLanternBlock::new);

    public PrismSeaLanternBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    // Drop logic: if the block is mined with silk touch (handled in super), drop the block itself.
    // If mined normally, drop 2-3 prismarine crystals.
    @Override
    @NotNull
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // The parent returns a non-empty list only for a Silk Touch tool, so a non-empty result
        // means the block drops itself.
        List<ItemStack> silkDrop = super.getDrops(state, builder);

        if (!silkDrop.isEmpty()) {
            return silkDrop;
        }

        // The range is inclusive, so 2 or 3 crystals. Fortune is not consulted.
        int count = RandomSource.create().nextIntBetweenInclusive(2, 3);
        return List.of(new ItemStack(Items.PRISMARINE_CRYSTALS, count));
    }
}
