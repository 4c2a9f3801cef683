package net.renvazo.prismcraft.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for Prism-themed blocks that drop themselves when mined with Silk Touch.
 *
 * Inherits from PrismBlock and uses the TOOL loot context parameter for the Silk Touch check.
 * Use this base class for blocks that should drop themselves only when harvested with Silk Touch,
 * such as prism versions of special blocks (sea lantern, glowstone, grass, etc.).
 */
public class PrismSilkTouchBlock extends PrismBlock {
    /**
     * Each subclass declares its own codec and returns it from codec(), so deserialization
     * rebuilds the right subclass.
     */
    public static final MapCodec<PrismSilkTouchBlock> CODEC = simpleCodec(PrismSilkTouchBlock::new);

    public PrismSilkTouchBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    /**
     * Checks if the tool has the Silk Touch enchantment.
     */
    protected static boolean hasSilkTouch(ItemStack tool) {
        // A null tool counts as no Silk Touch.
        if (tool == null) return false;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : tool.getEnchantments().entrySet()) {
            // Enchantment holders without a registry key are skipped rather than matched.
            ResourceKey<Enchantment> key = entry.getKey().unwrapKey().orElse(null);
            if (key != null && key.equals(Enchantments.SILK_TOUCH)) {
                // Checking stops at the first Silk Touch entry, and its level must be positive.
                return entry.getIntValue() > 0;
            }
        }
        return false;
    }

    // This method is called when computing drops for the block.
    // Returns itself only if mined with Silk Touch, otherwise returns an empty list.
    @Override
    @NotNull
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        ItemStack tool = builder.getParameter(LootContextParams.TOOL);

        // Subclasses treat this empty list as the signal to supply their own non-Silk-Touch drops.
        if (!hasSilkTouch(tool)) {
            return List.of();
        }

        // Use vanilla drop logic for silk touch (delegates to PrismBlock)
        return super.getDrops(state, builder);
    }
}
