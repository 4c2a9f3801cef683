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
 * Prism-themed version of glowstone that drops vanilla glowstone dust when not harvested with Silk Touch.
 */
public class PrismGlowstoneBlock extends PrismSilkTouchBlock {
    public static final MapCodec<PrismGlowstoneBlock> CODEC = simpleCodec(PrismGlowstoneBlock::new);

    public PrismGlowstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    // Drop logic: if the block is mined with silk touch (handled in super), drop the block itself.
    // If mined normally, drop 2-4 glowstone dust.
    @Override
    @NotNull
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // The parent returns a non-empty list only for a Silk Touch tool, so a non-empty result
        // means the block drops itself.
        List<ItemStack> silkDrop = super.getDrops(state, builder);

        if (!silkDrop.isEmpty()) {
            return silkDrop;
        }

        // The range is inclusive, so 2, 3 or 4 dust. Fortune is not consulted.
        int count = RandomSource.create().nextIntBetweenInclusive(2, 4);
        return List.of(new ItemStack(Items.GLOWSTONE_DUST, count));
    }
}
