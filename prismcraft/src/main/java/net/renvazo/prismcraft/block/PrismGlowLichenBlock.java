package net.renvazo.prismcraft.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.GlowLichenBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Prism-colored version of Glow Lichen.
 * <p>
 * Extends {@link GlowLichenBlock} and stores a per-block RGB color in a
 * {@link PrismColoredBlockEntity}, taken from the placed item's dyed color.
 */
public class PrismGlowLichenBlock extends GlowLichenBlock implements IPrismColoredBlock, EntityBlock {

    public PrismGlowLichenBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Registration runs once for every instance constructed.
        IPrismColoredBlock.register(this);
    }

    // ---- BlockEntity --------------------------------------------------------

    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PrismColoredBlockEntity(pos, state);
    }

    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);

        // Only the server writes the color. Clients receive it through the block update below.
        if (!level.isClientSide()) {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof PrismColoredBlockEntity tile) {
                tile.setColor(getColor(stack));
                BlockState currentState = level.getBlockState(pos);
                // Old and new state are the same because only block entity data changed. UPDATE_ALL
                // notifies neighbours and sends the update to clients.
                level.sendBlockUpdated(pos, currentState, currentState, Block.UPDATE_ALL);
                // Marks the chunk as changed so the new color is saved.
                level.blockEntityChanged(pos);
            }
        }
    }

    /**
     * Reads the dye component from an item stack. An undyed stack gives white (0xFFFFFF), so a
     * plain item places white lichen.
     */
    public static int getColor(ItemStack stack) {
        DyedItemColor dyedColor = stack.get(DataComponents.DYED_COLOR);
        return (dyedColor != null) ? dyedColor.rgb() : DEFAULT_COLOR;
    }

    // ---- Item-stack preservation (pick block) -------------------------------

    @NotNull
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
        // Without a color-holding block entity, pick block returns a plain undyed item.
        ItemStack stack = new ItemStack(asItem());

        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof PrismColoredBlockEntity tile) {
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
        }
        return stack;
    }

    // ---- Drops --------------------------------------------------------------

    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // Yields one item for each face the lichen covers. They are dyed with the stored color
        // only when the block entity is present in the loot parameters.
        BlockEntity be = builder.getParameter(LootContextParams.BLOCK_ENTITY);
        ItemStack drop = new ItemStack(asItem(), availableFaces(state).size());
        if (be instanceof PrismColoredBlockEntity tile) {
            drop.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
        }
        return List.of(drop);
    }
}
