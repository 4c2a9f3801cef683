/*
 * Gives the standing sign a colour held per position. Its block entity comes from the registered
 * type ModBlockEntities.PRISM_SIGN_ENTITY. The placing stack goes to PrismBlock.applyPlacedColor,
 * and pick-block and drops rebuild a stack through PrismBlock. Rotation and text come from
 * StandingSignBlock.
 */
package net.renvazo.prismcraft.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.renvazo.prismcraft.blockentity.ModBlockEntities;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Standing sign whose colour lives in a PrismSignBlockEntity. The oak wood type only satisfies
 * the sign base class.
 */
public class PrismSignBlock extends StandingSignBlock implements IPrismColoredBlock, EntityBlock {

	/**
	 * Each instance is handed to IPrismColoredBlock.register after the base sign setup.
	 */
	public PrismSignBlock(BlockBehaviour.Properties properties) {
		super(WoodType.OAK, properties);
		IPrismColoredBlock.register(this);
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
		// The type is fetched through get() on every call, so registration must be complete before
		// any sign entity is made. BlockEntityType.create returns null when the type does not
		// accept this state, hence @Nullable.
		return ModBlockEntities.PRISM_SIGN_ENTITY.get().create(blockPos, blockState);
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		super.setPlacedBy(level, pos, state, placer, stack);
		// Runs after super, against the entity the world already created at pos.
		PrismBlock.applyPlacedColor(level, pos, stack);
	}

	@NotNull
	@Override
	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
		return PrismBlock.coloredClone(this, level, pos);
	}

	/**
	 * No super call, so the loot table is never consulted and the list holds exactly one stack.
	 */
	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		// A sign always drops itself, whatever the tool.
		return List.of(PrismBlock.coloredDrop(this, builder));
	}
}
