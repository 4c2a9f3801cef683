// Stand-in for Minecraft's BlockColors: the registered BlockColor per block; grass-like vanilla plants get
// a plain grass colour; anything else is untinted (-1).
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockColors {
    private static final int GRASS_COLOR = 0x48B518;
    private static final Set<String> GRASS_TINTED = Set.of("minecraft:fern", "minecraft:short_grass", "minecraft:potted_fern",
            "minecraft:tall_grass", "minecraft:large_fern", "minecraft:grass_block");
    private final Map<Block, BlockColor> colors = new HashMap<>();

    public void register(BlockColor color, Block... blocks) {
        for (Block block : blocks) colors.put(block, color);
    }

    /** Host helper: how many blocks have a registered colour handler. */
    public int count() { return colors.size(); }

    public int getColor(BlockState state, @Nullable BlockGetter level, @Nullable BlockPos pos, int tintIndex) {
        BlockColor color = colors.get(state.getBlock());
        if (color != null) return color.getColor(state, level, pos, tintIndex);
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return id != null && GRASS_TINTED.contains(id.toString()) ? GRASS_COLOR : -1;
    }
}
