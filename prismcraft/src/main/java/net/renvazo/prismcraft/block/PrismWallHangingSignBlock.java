/*
 * Makes a wall-mounted hanging sign whose tint travels with its item. The colour is read from the
 * placing stack's dyed-colour component and stored in the PrismHangingSignBlockEntity that
 * newBlockEntity creates. getCloneItemStack and getDrops write it back onto the item when the
 * block is pick-cloned or broken. setPlacedBy relies on that block entity already existing at the
 * position. Because both directions use the same DYED_COLOR component, a sign placed, broken and
 * placed again keeps its tint.
 */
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
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.renvazo.prismcraft.blockentity.ModBlockEntities;
import net.renvazo.prismcraft.blockentity.PrismHangingSignBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrismWallHangingSignBlock extends WallHangingSignBlock implements IPrismColoredBlock, EntityBlock {

	public PrismWallHangingSignBlock(BlockBehaviour.Properties properties) {
		// The wood type is fixed to oak whatever properties are passed; the colour lives in the
		// block entity instead.
		super(WoodType.OAK, properties);
		IPrismColoredBlock.register(this);
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
		return ModBlockEntities.PRISM_HANGING_SIGN_ENTITY.get().create(blockPos, blockState);
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		super.setPlacedBy(level, pos, state, placer, stack);

		// Only the server writes the colour; the client receives it through the update sent below.
		if (!level.isClientSide()) {
			BlockEntity be = level.getBlockEntity(pos);
			if (be instanceof PrismHangingSignBlockEntity tile) {
				int color = getColor(stack);
				tile.setColor(color);

				// Old and new state are identical, so this only pushes the position to clients to
				// resync the block entity's new colour.
				level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
			}
		}
	}

	public static int getColor(ItemStack stack) {
		DyedItemColor dyedColor = stack.get(DataComponents.DYED_COLOR);
		// Example: a stack dyed 0x3366FF returns 0x3366FF (3368703); an undyed stack returns the
		// interface's DEFAULT_COLOR.
		return dyedColor != null ? dyedColor.rgb() : DEFAULT_COLOR;
	}

	@NotNull
	@Override
	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
		ItemStack stack = new ItemStack(asItem());
		BlockEntity be = level.getBlockEntity(pos);
		if (be instanceof PrismHangingSignBlockEntity tile) {
			int color = tile.getColor();
			stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
		}
		return stack;
	}
	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		BlockEntity be = builder.getParameter(LootContextParams.BLOCK_ENTITY);
		ItemStack drop = new ItemStack(asItem());
		if (be instanceof PrismHangingSignBlockEntity tile) {
			drop.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
		}
		// The loot table is bypassed: the result is always exactly one sign item, coloured only
		// when the block entity was present.
		return List.of(drop);
	}

}
