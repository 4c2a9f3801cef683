/*
 * Makes a wall sign whose tint is carried by its item. setPlacedBy copies the stack's dyed-colour
 * component into the PrismSignBlockEntity created by newBlockEntity. getCloneItemStack and
 * getDrops copy it back onto a fresh item. The block entity must exist at the position when
 * setPlacedBy runs, since that is where the colour is stored. Because both directions use the same
 * DYED_COLOR component, breaking and replacing the sign keeps its colour.
 */
package net.renvazo.prismcraft.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.renvazo.prismcraft.blockentity.ModBlockEntities;
import net.renvazo.prismcraft.blockentity.PrismSignBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrismWallSignBlock extends WallSignBlock implements IPrismColoredBlock, EntityBlock {
	/**
	 * Same property object as BlockStateProperties.HORIZONTAL_FACING, exposed as a public constant
	 * on this class.
	 */
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

	public PrismWallSignBlock(BlockBehaviour.Properties properties) {
		// The wood type is fixed to oak for every instance.
		super(WoodType.OAK, properties);
		IPrismColoredBlock.register(this);
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
		return ModBlockEntities.PRISM_SIGN_ENTITY.get().create(blockPos, blockState);
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		super.setPlacedBy(level, pos, state, placer, stack);

		// Only the server writes the colour; clients learn it from the update sent below.
		if (!level.isClientSide()) {
			BlockEntity be = level.getBlockEntity(pos);
			if (be instanceof PrismSignBlockEntity tile) {
				int color = getColor(stack);
				tile.setColor(color);

				// Old and new state are identical, so this only pushes the position to clients so
				// they resync the new colour.
				level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
			}
		}
	}

	public static int getColor(ItemStack stack) {
		DyedItemColor dyedColor = stack.get(DataComponents.DYED_COLOR);
		// Example: a stack dyed 0x3366FF gives 3368703; a stack without the component gives
		// DEFAULT_COLOR.
		return dyedColor != null ? dyedColor.rgb() : DEFAULT_COLOR;
	}

	@NotNull
	@Override
	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
		ItemStack stack = new ItemStack(asItem());
		// If the entity is missing or of another type, the clone is an uncoloured item, which
		// later places with DEFAULT_COLOR.
		BlockEntity be = level.getBlockEntity(pos);
		if (be instanceof PrismSignBlockEntity tile) {
			int color = tile.getColor();
			stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
		}
		return stack;
	}
	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		// The loot table is bypassed: the result is always exactly one sign item, carrying the
		// stored colour only when the block entity is present.
		BlockEntity be = builder.getParameter(LootContextParams.BLOCK_ENTITY);
		ItemStack drop = new ItemStack(asItem());
		if (be instanceof PrismSignBlockEntity tile) {
			drop.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
		}
		return List.of(drop);
	}
}
