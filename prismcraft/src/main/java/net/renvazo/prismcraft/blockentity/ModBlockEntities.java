/*
 * Registers seven block entity types under the prismcraft namespace through one DeferredRegister.
 * Six name their blocks directly, while the shared prism_colored type is valid for every block in
 * ModBlocks.BLOCKS that is not in OWN_TYPE_BLOCKS. Each supplier runs only at registration, and
 * the entity constructors call get() on these holders, so they rely on that registration having
 * run.
 */
package net.renvazo.prismcraft.blockentity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.renvazo.prismcraft.block.ModBlocks;

/**
 * Block entity types of the mod. The types are built after the blocks, so each can name the
 * blocks it is valid for.
 */
public class ModBlockEntities {
    /**
     * Every holder below is added to this register, and none of their suppliers run before
     * registration.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "prismcraft");

    // Blocks with a block entity type of their own; every other block of the mod makes a
    // PrismColoredBlockEntity.
    private static final List<DeferredHolder<Block, ? extends Block>> OWN_TYPE_BLOCKS = List.of(
            ModBlocks.PRISM_SIGN, ModBlocks.PRISM_WALL_SIGN,
            ModBlocks.PRISM_HANGING_SIGN, ModBlocks.PRISM_WALL_HANGING_SIGN,
            ModBlocks.PRISM_FLOWER_POT, ModBlocks.PRISM_DECORATED_POT, ModBlocks.PRISM_BARREL,
            ModBlocks.DYE_MIXER);

    /**
     * coloredBlocks runs inside the supplier, so the block list is read at registration; a block
     * added to ModBlocks gets this type unless it is listed in OWN_TYPE_BLOCKS.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PrismColoredBlockEntity>> PRISM_COLORED =
            BLOCK_ENTITIES.register("prism_colored",
                    () -> new BlockEntityType<>(PrismColoredBlockEntity::new, coloredBlocks()));

    /**
     * Standing and wall signs share this one type and one entity class.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PrismSignBlockEntity>> PRISM_SIGN_ENTITY =
            BLOCK_ENTITIES.register("prism_sign",
                    () -> new BlockEntityType<>(PrismSignBlockEntity::new,
                            ModBlocks.PRISM_SIGN.get(), ModBlocks.PRISM_WALL_SIGN.get()));

    /**
     * Ceiling and wall hanging signs likewise share one type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PrismHangingSignBlockEntity>> PRISM_HANGING_SIGN_ENTITY =
            BLOCK_ENTITIES.register("prism_hanging_sign",
                    () -> new BlockEntityType<>(PrismHangingSignBlockEntity::new,
                            ModBlocks.PRISM_HANGING_SIGN.get(), ModBlocks.PRISM_WALL_HANGING_SIGN.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PrismFlowerPotBlockEntity>> PRISM_FLOWER_POT_ENTITY =
            BLOCK_ENTITIES.register("prism_flower_pot",
                    () -> new BlockEntityType<>(PrismFlowerPotBlockEntity::new, ModBlocks.PRISM_FLOWER_POT.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PrismDecoratedPotBlockEntity>> PRISM_DECORATED_POT =
            BLOCK_ENTITIES.register("prism_decorated_pot",
                    () -> new BlockEntityType<>(PrismDecoratedPotBlockEntity::new, ModBlocks.PRISM_DECORATED_POT.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PrismBarrelBlockEntity>> PRISM_BARREL =
            BLOCK_ENTITIES.register("prism_barrel",
                    () -> new BlockEntityType<>(PrismBarrelBlockEntity::new, ModBlocks.PRISM_BARREL.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DyeMixerBlockEntity>> DYE_MIXER =
            BLOCK_ENTITIES.register("dye_mixer",
                    () -> new BlockEntityType<>(DyeMixerBlockEntity::new, ModBlocks.DYE_MIXER.get()));

    /**
     * The test compares the holders in OWN_TYPE_BLOCKS with the registry's holders rather than
     * comparing blocks.
     */
    private static Set<Block> coloredBlocks() {
        final Set<Block> blocks = new HashSet<>();
        // Any block missing from OWN_TYPE_BLOCKS, of whatever kind, ends up valid for
        // PrismColoredBlockEntity.
        for (final DeferredHolder<Block, ? extends Block> entry : ModBlocks.BLOCKS.getEntries()) {
            if (!OWN_TYPE_BLOCKS.contains(entry)) blocks.add(entry.get());
        }
        return blocks;
    }
}
