package net.renvazo.prismcraft.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every block of the mod. Each id is the field name in lower case. The blocks are built when the
 * block registry is filled, so get() works only after that.
 */
public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("prismcraft");

    // Plain, falling and Silk Touch blocks
    public static final DeferredBlock<PrismBlock> PRISM_STONE =
            BLOCKS.registerBlock("prism_stone", PrismBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismBlock> PRISM_CONCRETE =
            BLOCKS.registerBlock("prism_concrete", PrismBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismFallingBlock> PRISM_CONCRETE_POWDER =
            BLOCKS.registerBlock("prism_concrete_powder", PrismFallingBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismGrassBlock> PRISM_GRASS_BLOCK =
            BLOCKS.registerBlock("prism_grass_block", PrismGrassBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismGlowstoneBlock> PRISM_GLOWSTONE =
            BLOCKS.registerBlock("prism_glowstone", PrismGlowstoneBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismSeaLanternBlock> PRISM_SEA_LANTERN =
            BLOCKS.registerBlock("prism_sea_lantern", PrismSeaLanternBlock::new, BlockBehaviour.Properties.of());

    // Logs, woods, stems and hyphae with their stripped forms
    public static final DeferredBlock<PrismPillarBlock> PRISM_LOG =
            BLOCKS.registerBlock("prism_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_LOG =
            BLOCKS.registerBlock("prism_stripped_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_OAK_LOG =
            BLOCKS.registerBlock("prism_oak_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_OAK_WOOD =
            BLOCKS.registerBlock("prism_oak_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_OAK_LOG =
            BLOCKS.registerBlock("prism_stripped_oak_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_OAK_WOOD =
            BLOCKS.registerBlock("prism_stripped_oak_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_SPRUCE_LOG =
            BLOCKS.registerBlock("prism_spruce_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_SPRUCE_WOOD =
            BLOCKS.registerBlock("prism_spruce_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_SPRUCE_LOG =
            BLOCKS.registerBlock("prism_stripped_spruce_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_SPRUCE_WOOD =
            BLOCKS.registerBlock("prism_stripped_spruce_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_BIRCH_LOG =
            BLOCKS.registerBlock("prism_birch_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_BIRCH_WOOD =
            BLOCKS.registerBlock("prism_birch_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_BIRCH_LOG =
            BLOCKS.registerBlock("prism_stripped_birch_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_BIRCH_WOOD =
            BLOCKS.registerBlock("prism_stripped_birch_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_JUNGLE_LOG =
            BLOCKS.registerBlock("prism_jungle_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_JUNGLE_WOOD =
            BLOCKS.registerBlock("prism_jungle_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_JUNGLE_LOG =
            BLOCKS.registerBlock("prism_stripped_jungle_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_JUNGLE_WOOD =
            BLOCKS.registerBlock("prism_stripped_jungle_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_ACACIA_LOG =
            BLOCKS.registerBlock("prism_acacia_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_ACACIA_WOOD =
            BLOCKS.registerBlock("prism_acacia_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_ACACIA_LOG =
            BLOCKS.registerBlock("prism_stripped_acacia_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_ACACIA_WOOD =
            BLOCKS.registerBlock("prism_stripped_acacia_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_DARK_OAK_LOG =
            BLOCKS.registerBlock("prism_dark_oak_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_DARK_OAK_WOOD =
            BLOCKS.registerBlock("prism_dark_oak_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_DARK_OAK_LOG =
            BLOCKS.registerBlock("prism_stripped_dark_oak_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_DARK_OAK_WOOD =
            BLOCKS.registerBlock("prism_stripped_dark_oak_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_MANGROVE_LOG =
            BLOCKS.registerBlock("prism_mangrove_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_MANGROVE_WOOD =
            BLOCKS.registerBlock("prism_mangrove_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_MANGROVE_LOG =
            BLOCKS.registerBlock("prism_stripped_mangrove_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_MANGROVE_WOOD =
            BLOCKS.registerBlock("prism_stripped_mangrove_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_CHERRY_LOG =
            BLOCKS.registerBlock("prism_cherry_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_CHERRY_WOOD =
            BLOCKS.registerBlock("prism_cherry_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_CHERRY_LOG =
            BLOCKS.registerBlock("prism_stripped_cherry_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_CHERRY_WOOD =
            BLOCKS.registerBlock("prism_stripped_cherry_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_PALE_OAK_LOG =
            BLOCKS.registerBlock("prism_pale_oak_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_PALE_OAK_WOOD =
            BLOCKS.registerBlock("prism_pale_oak_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_PALE_OAK_LOG =
            BLOCKS.registerBlock("prism_stripped_pale_oak_log", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_PALE_OAK_WOOD =
            BLOCKS.registerBlock("prism_stripped_pale_oak_wood", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_CRIMSON_STEM =
            BLOCKS.registerBlock("prism_crimson_stem", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_CRIMSON_HYPHAE =
            BLOCKS.registerBlock("prism_crimson_hyphae", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_CRIMSON_STEM =
            BLOCKS.registerBlock("prism_stripped_crimson_stem", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_CRIMSON_HYPHAE =
            BLOCKS.registerBlock("prism_stripped_crimson_hyphae", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_WARPED_STEM =
            BLOCKS.registerBlock("prism_warped_stem", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_WARPED_HYPHAE =
            BLOCKS.registerBlock("prism_warped_hyphae", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_WARPED_STEM =
            BLOCKS.registerBlock("prism_stripped_warped_stem", PrismPillarBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_WARPED_HYPHAE =
            BLOCKS.registerBlock("prism_stripped_warped_hyphae", PrismPillarBlock::new, BlockBehaviour.Properties.of());

    // Doors
    public static final DeferredBlock<PrismDoorBlock> PRISM_OAK_DOOR =
            BLOCKS.registerBlock("prism_oak_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_SPRUCE_DOOR =
            BLOCKS.registerBlock("prism_spruce_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_BIRCH_DOOR =
            BLOCKS.registerBlock("prism_birch_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_JUNGLE_DOOR =
            BLOCKS.registerBlock("prism_jungle_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_ACACIA_DOOR =
            BLOCKS.registerBlock("prism_acacia_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_DARK_OAK_DOOR =
            BLOCKS.registerBlock("prism_dark_oak_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_MANGROVE_DOOR =
            BLOCKS.registerBlock("prism_mangrove_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_CHERRY_DOOR =
            BLOCKS.registerBlock("prism_cherry_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_PALE_OAK_DOOR =
            BLOCKS.registerBlock("prism_pale_oak_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_BAMBOO_DOOR =
            BLOCKS.registerBlock("prism_bamboo_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_CRIMSON_DOOR =
            BLOCKS.registerBlock("prism_crimson_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_WARPED_DOOR =
            BLOCKS.registerBlock("prism_warped_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDoorBlock> PRISM_COPPER_DOOR =
            BLOCKS.registerBlock("prism_copper_door", PrismDoorBlock::new, BlockBehaviour.Properties.of());

    // Trapdoors
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_OAK_TRAPDOOR =
            BLOCKS.registerBlock("prism_oak_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_SPRUCE_TRAPDOOR =
            BLOCKS.registerBlock("prism_spruce_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_BIRCH_TRAPDOOR =
            BLOCKS.registerBlock("prism_birch_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_JUNGLE_TRAPDOOR =
            BLOCKS.registerBlock("prism_jungle_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_ACACIA_TRAPDOOR =
            BLOCKS.registerBlock("prism_acacia_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_DARK_OAK_TRAPDOOR =
            BLOCKS.registerBlock("prism_dark_oak_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_MANGROVE_TRAPDOOR =
            BLOCKS.registerBlock("prism_mangrove_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_CHERRY_TRAPDOOR =
            BLOCKS.registerBlock("prism_cherry_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_PALE_OAK_TRAPDOOR =
            BLOCKS.registerBlock("prism_pale_oak_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_BAMBOO_TRAPDOOR =
            BLOCKS.registerBlock("prism_bamboo_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_CRIMSON_TRAPDOOR =
            BLOCKS.registerBlock("prism_crimson_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_WARPED_TRAPDOOR =
            BLOCKS.registerBlock("prism_warped_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_COPPER_TRAPDOOR =
            BLOCKS.registerBlock("prism_copper_trapdoor", PrismTrapDoorBlock::new, BlockBehaviour.Properties.of());

    // Leaves
    public static final DeferredBlock<PrismLeavesBlock> PRISM_OAK_LEAVES =
            BLOCKS.registerBlock("prism_oak_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_SPRUCE_LEAVES =
            BLOCKS.registerBlock("prism_spruce_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_BIRCH_LEAVES =
            BLOCKS.registerBlock("prism_birch_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_JUNGLE_LEAVES =
            BLOCKS.registerBlock("prism_jungle_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_ACACIA_LEAVES =
            BLOCKS.registerBlock("prism_acacia_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_DARK_OAK_LEAVES =
            BLOCKS.registerBlock("prism_dark_oak_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_MANGROVE_LEAVES =
            BLOCKS.registerBlock("prism_mangrove_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_CHERRY_LEAVES =
            BLOCKS.registerBlock("prism_cherry_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_PALE_OAK_LEAVES =
            BLOCKS.registerBlock("prism_pale_oak_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_AZALEA_LEAVES =
            BLOCKS.registerBlock("prism_azalea_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_FLOWERING_AZALEA_LEAVES =
            BLOCKS.registerBlock("prism_flowering_azalea_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismLeavesBlock> PRISM_FLOWERING_LEAVES =
            BLOCKS.registerBlock("prism_flowering_leaves", PrismLeavesBlock::new, BlockBehaviour.Properties.of());

    // Glass, panes and bars
    public static final DeferredBlock<PrismGlassBlock> PRISM_GLASS =
            BLOCKS.registerBlock("prism_glass", PrismGlassBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismGlassBlock> PRISM_STAINED_GLASS =
            BLOCKS.registerBlock("prism_stained_glass", PrismGlassBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismGlassBlock> PRISM_FRAMELESS_GLASS =
            BLOCKS.registerBlock("prism_frameless_glass", PrismGlassBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismGlassBlock> PRISM_FRAMELESS_STAINED_GLASS =
            BLOCKS.registerBlock("prism_frameless_stained_glass", PrismGlassBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPaneBlock> PRISM_GLASS_PANE =
            BLOCKS.registerBlock("prism_glass_pane", PrismPaneBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPaneBlock> PRISM_STAINED_GLASS_PANE =
            BLOCKS.registerBlock("prism_stained_glass_pane", PrismPaneBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPaneBlock> PRISM_FRAMELESS_GLASS_PANE =
            BLOCKS.registerBlock("prism_frameless_glass_pane", PrismPaneBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPaneBlock> PRISM_FRAMELESS_STAINED_GLASS_PANE =
            BLOCKS.registerBlock("prism_frameless_stained_glass_pane", PrismPaneBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismPaneBlock> PRISM_BARS =
            BLOCKS.registerBlock("prism_bars", PrismPaneBlock::new, BlockBehaviour.Properties.of());

    // Other blocks that follow their vanilla block
    public static final DeferredBlock<PrismLadderBlock> PRISM_LADDER =
            BLOCKS.registerBlock("prism_ladder", PrismLadderBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismSlimeBlock> PRISM_SLIME_BLOCK =
            BLOCKS.registerBlock("prism_slime_block", PrismSlimeBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismHoneyBlock> PRISM_HONEY_BLOCK =
            BLOCKS.registerBlock("prism_honey_block", PrismHoneyBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismSporeBlossomBlock> PRISM_SPORE_BLOSSOM =
            BLOCKS.registerBlock("prism_spore_blossom", PrismSporeBlossomBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismSculkVeinBlock> PRISM_SCULK_VEIN =
            BLOCKS.registerBlock("prism_sculk_vein", PrismSculkVeinBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCopperGrateBlock> PRISM_COPPER_GRATE =
            BLOCKS.registerBlock("prism_copper_grate", PrismCopperGrateBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismEndRodBlock> PRISM_END_ROD =
            BLOCKS.registerBlock("prism_end_rod", PrismEndRodBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismGlowLichenBlock> PRISM_GLOW_LICHEN =
            BLOCKS.registerBlock("prism_glow_lichen", PrismGlowLichenBlock::new, BlockBehaviour.Properties.of().noCollision());

    // Pots and barrel
    public static final DeferredBlock<PrismFlowerPotBlock> PRISM_FLOWER_POT =
            BLOCKS.registerBlock("prism_flower_pot", PrismFlowerPotBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismDecoratedPotBlock> PRISM_DECORATED_POT =
            BLOCKS.registerBlock("prism_decorated_pot", PrismDecoratedPotBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismBarrelBlock> PRISM_BARREL =
            BLOCKS.registerBlock("prism_barrel", PrismBarrelBlock::new, BlockBehaviour.Properties.of());

    // Corals
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_BRAIN_CORAL =
            BLOCKS.registerBlock("prism_brain_coral", PrismCoralPlantBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_BRAIN_CORAL_FAN =
            BLOCKS.registerBlock("prism_brain_coral_fan", PrismCoralFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_BRAIN_CORAL_WALL_FAN =
            BLOCKS.registerBlock("prism_brain_coral_wall_fan", PrismCoralWallFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_BUBBLE_CORAL =
            BLOCKS.registerBlock("prism_bubble_coral", PrismCoralPlantBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_BUBBLE_CORAL_FAN =
            BLOCKS.registerBlock("prism_bubble_coral_fan", PrismCoralFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_BUBBLE_CORAL_WALL_FAN =
            BLOCKS.registerBlock("prism_bubble_coral_wall_fan", PrismCoralWallFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_FIRE_CORAL =
            BLOCKS.registerBlock("prism_fire_coral", PrismCoralPlantBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_FIRE_CORAL_FAN =
            BLOCKS.registerBlock("prism_fire_coral_fan", PrismCoralFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_FIRE_CORAL_WALL_FAN =
            BLOCKS.registerBlock("prism_fire_coral_wall_fan", PrismCoralWallFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_HORN_CORAL =
            BLOCKS.registerBlock("prism_horn_coral", PrismCoralPlantBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_HORN_CORAL_FAN =
            BLOCKS.registerBlock("prism_horn_coral_fan", PrismCoralFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_HORN_CORAL_WALL_FAN =
            BLOCKS.registerBlock("prism_horn_coral_wall_fan", PrismCoralWallFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_TUBE_CORAL =
            BLOCKS.registerBlock("prism_tube_coral", PrismCoralPlantBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_TUBE_CORAL_FAN =
            BLOCKS.registerBlock("prism_tube_coral_fan", PrismCoralFanBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_TUBE_CORAL_WALL_FAN =
            BLOCKS.registerBlock("prism_tube_coral_wall_fan", PrismCoralWallFanBlock::new, BlockBehaviour.Properties.of().noCollision());

    // Signs
    public static final DeferredBlock<PrismSignBlock> PRISM_SIGN =
            BLOCKS.registerBlock("prism_sign", PrismSignBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismWallSignBlock> PRISM_WALL_SIGN =
            BLOCKS.registerBlock("prism_wall_sign", PrismWallSignBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismHangingSignBlock> PRISM_HANGING_SIGN =
            BLOCKS.registerBlock("prism_hanging_sign", PrismHangingSignBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<PrismWallHangingSignBlock> PRISM_WALL_HANGING_SIGN =
            BLOCKS.registerBlock("prism_wall_hanging_sign", PrismWallHangingSignBlock::new, BlockBehaviour.Properties.of());

    // Dye Mixer
    public static final DeferredBlock<DyeMixerBlock> DYE_MIXER =
            BLOCKS.registerBlock("dye_mixer", DyeMixerBlock::new, BlockBehaviour.Properties.of());
}
