/*
 * Declares every block of the mod as a static holder in one deferred register. Loading the class,
 * which happens when ModMain first reads BLOCKS, runs each initializer top to bottom and queues
 * one entry per field through block() or plant(); the blocks themselves are built later by the
 * registry from the stored factories. The two helpers differ only in the properties they start
 * from, so any other behaviour comes from the block class each entry names.
 */
package net.renvazo.prismcraft.block;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every block of the mod. Each id is the field name in lower case. The blocks are built when the
 * block registry is filled, so get() works only after that.
 */
public class ModBlocks {
    /**
     * Must stay the first static field: initializers run in source order and every block(...) call
     * below reads BLOCKS, so moving it lower would leave it null and throw during class
     * initialization. The namespace literal has to match ModMain.MOD_ID for ids such as
     * prismcraft:prism_stone to belong to the mod.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("prismcraft");

    /**
     * Queues one entry under id name and returns its holder; the factory is only stored here and
     * is called with the properties when the block registry fills. The type parameter keeps the
     * concrete class, so PRISM_LADDER is a DeferredBlock<PrismLadderBlock> and get() needs no
     * cast. The name must be a valid lower-case resource path, and a name used twice makes
     * DeferredRegister throw while this class loads.
     */
    private static <B extends Block> DeferredBlock<B> block(String name, Function<BlockBehaviour.Properties, B> factory) {
        // Nothing is added to Properties.of(), so every entry made here starts from the same
        // default properties and nothing in this class sets hardness, sound or light for it.
        return BLOCKS.registerBlock(name, factory, BlockBehaviour.Properties.of());
    }

    /** Plants and other blocks that entities walk through. */
    private static <B extends Block> DeferredBlock<B> plant(String name, Function<BlockBehaviour.Properties, B> factory) {
        // The one difference from block() is noCollision(). Eighteen entries use it: spore
        // blossom, sculk vein, glow lichen and the fifteen coral pieces; every other entry gets
        // the plain default properties.
        return BLOCKS.registerBlock(name, factory, BlockBehaviour.Properties.of().noCollision());
    }

    // Plain, falling and Silk Touch blocks
    public static final DeferredBlock<PrismBlock> PRISM_STONE = block("prism_stone", PrismBlock::new);
    /**
     * PRISM_STONE and PRISM_CONCRETE are both PrismBlock and differ only by id: each keeps its
     * colour in a PrismColoredBlockEntity, takes the dye of the placed stack, and picks or drops
     * as one item carrying that dye.
     */
    public static final DeferredBlock<PrismBlock> PRISM_CONCRETE = block("prism_concrete", PrismBlock::new);
    public static final DeferredBlock<PrismFallingBlock> PRISM_CONCRETE_POWDER = block("prism_concrete_powder", PrismFallingBlock::new);
    public static final DeferredBlock<PrismGrassBlock> PRISM_GRASS_BLOCK = block("prism_grass_block", PrismGrassBlock::new);
    /**
     * PrismFallingBlock, PrismGrassBlock, PrismGlowstoneBlock and PrismSeaLanternBlock each serve
     * exactly one entry, and all four start from the same default properties as the stone.
     */
    public static final DeferredBlock<PrismGlowstoneBlock> PRISM_GLOWSTONE = block("prism_glowstone", PrismGlowstoneBlock::new);
    public static final DeferredBlock<PrismSeaLanternBlock> PRISM_SEA_LANTERN = block("prism_sea_lantern", PrismSeaLanternBlock::new);

    // Logs, woods, stems and hyphae with their stripped forms
    public static final DeferredBlock<PrismPillarBlock> PRISM_LOG = block("prism_log", PrismPillarBlock::new);
    /**
     * The forty-six entries from PRISM_LOG to PRISM_STRIPPED_WARPED_HYPHAE are all
     * PrismPillarBlock with default properties. Stripped forms are separate registrations with
     * their own ids; nothing in this class ties a log to its stripped counterpart.
     */
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_LOG = block("prism_stripped_log", PrismPillarBlock::new);
    /**
     * From here each wood kind repeats one pattern of four ids, for oak prism_oak_log,
     * prism_oak_wood, prism_stripped_oak_log and prism_stripped_oak_wood; eleven kinds times four
     * plus the two logs above give forty-six.
     */
    public static final DeferredBlock<PrismPillarBlock> PRISM_OAK_LOG = block("prism_oak_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_OAK_WOOD = block("prism_oak_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_OAK_LOG = block("prism_stripped_oak_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_OAK_WOOD = block("prism_stripped_oak_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_SPRUCE_LOG = block("prism_spruce_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_SPRUCE_WOOD = block("prism_spruce_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_SPRUCE_LOG = block("prism_stripped_spruce_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_SPRUCE_WOOD = block("prism_stripped_spruce_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_BIRCH_LOG = block("prism_birch_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_BIRCH_WOOD = block("prism_birch_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_BIRCH_LOG = block("prism_stripped_birch_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_BIRCH_WOOD = block("prism_stripped_birch_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_JUNGLE_LOG = block("prism_jungle_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_JUNGLE_WOOD = block("prism_jungle_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_JUNGLE_LOG = block("prism_stripped_jungle_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_JUNGLE_WOOD = block("prism_stripped_jungle_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_ACACIA_LOG = block("prism_acacia_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_ACACIA_WOOD = block("prism_acacia_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_ACACIA_LOG = block("prism_stripped_acacia_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_ACACIA_WOOD = block("prism_stripped_acacia_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_DARK_OAK_LOG = block("prism_dark_oak_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_DARK_OAK_WOOD = block("prism_dark_oak_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_DARK_OAK_LOG = block("prism_stripped_dark_oak_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_DARK_OAK_WOOD = block("prism_stripped_dark_oak_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_MANGROVE_LOG = block("prism_mangrove_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_MANGROVE_WOOD = block("prism_mangrove_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_MANGROVE_LOG = block("prism_stripped_mangrove_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_MANGROVE_WOOD = block("prism_stripped_mangrove_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_CHERRY_LOG = block("prism_cherry_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_CHERRY_WOOD = block("prism_cherry_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_CHERRY_LOG = block("prism_stripped_cherry_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_CHERRY_WOOD = block("prism_stripped_cherry_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_PALE_OAK_LOG = block("prism_pale_oak_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_PALE_OAK_WOOD = block("prism_pale_oak_wood", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_PALE_OAK_LOG = block("prism_stripped_pale_oak_log", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_PALE_OAK_WOOD = block("prism_stripped_pale_oak_wood", PrismPillarBlock::new);
    /**
     * Crimson and warped keep the four-entry pattern with stem and hyphae in place of log and
     * wood, and still use PrismPillarBlock, so nether and overworld kinds are not told apart here.
     */
    public static final DeferredBlock<PrismPillarBlock> PRISM_CRIMSON_STEM = block("prism_crimson_stem", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_CRIMSON_HYPHAE = block("prism_crimson_hyphae", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_CRIMSON_STEM = block("prism_stripped_crimson_stem", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_CRIMSON_HYPHAE = block("prism_stripped_crimson_hyphae", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_WARPED_STEM = block("prism_warped_stem", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_WARPED_HYPHAE = block("prism_warped_hyphae", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_WARPED_STEM = block("prism_stripped_warped_stem", PrismPillarBlock::new);
    public static final DeferredBlock<PrismPillarBlock> PRISM_STRIPPED_WARPED_HYPHAE = block("prism_stripped_warped_hyphae", PrismPillarBlock::new);

    // Doors
    public static final DeferredBlock<PrismDoorBlock> PRISM_OAK_DOOR = block("prism_oak_door", PrismDoorBlock::new);
    /**
     * Thirteen doors, one per wood kind plus bamboo and copper. All go through block(), so unlike
     * the plants they start from default properties with collision, and the copper door starts
     * from exactly the same properties as the wooden ones.
     */
    public static final DeferredBlock<PrismDoorBlock> PRISM_SPRUCE_DOOR = block("prism_spruce_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_BIRCH_DOOR = block("prism_birch_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_JUNGLE_DOOR = block("prism_jungle_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_ACACIA_DOOR = block("prism_acacia_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_DARK_OAK_DOOR = block("prism_dark_oak_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_MANGROVE_DOOR = block("prism_mangrove_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_CHERRY_DOOR = block("prism_cherry_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_PALE_OAK_DOOR = block("prism_pale_oak_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_BAMBOO_DOOR = block("prism_bamboo_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_CRIMSON_DOOR = block("prism_crimson_door", PrismDoorBlock::new);
    public static final DeferredBlock<PrismDoorBlock> PRISM_WARPED_DOOR = block("prism_warped_door", PrismDoorBlock::new);
    /**
     * Copper appears here only among doors, trapdoors and the grate; it has no log or leaves
     * entry, so the per-kind lists are not all the same length.
     */
    public static final DeferredBlock<PrismDoorBlock> PRISM_COPPER_DOOR = block("prism_copper_door", PrismDoorBlock::new);

    // Trapdoors
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_OAK_TRAPDOOR = block("prism_oak_trapdoor", PrismTrapDoorBlock::new);
    /**
     * The thirteen trapdoors match the doors kind for kind and in the same order; nothing derives
     * one list from the other, so they are kept in step by hand.
     */
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_SPRUCE_TRAPDOOR = block("prism_spruce_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_BIRCH_TRAPDOOR = block("prism_birch_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_JUNGLE_TRAPDOOR = block("prism_jungle_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_ACACIA_TRAPDOOR = block("prism_acacia_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_DARK_OAK_TRAPDOOR = block("prism_dark_oak_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_MANGROVE_TRAPDOOR = block("prism_mangrove_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_CHERRY_TRAPDOOR = block("prism_cherry_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_PALE_OAK_TRAPDOOR = block("prism_pale_oak_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_BAMBOO_TRAPDOOR = block("prism_bamboo_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_CRIMSON_TRAPDOOR = block("prism_crimson_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_WARPED_TRAPDOOR = block("prism_warped_trapdoor", PrismTrapDoorBlock::new);
    public static final DeferredBlock<PrismTrapDoorBlock> PRISM_COPPER_TRAPDOOR = block("prism_copper_trapdoor", PrismTrapDoorBlock::new);

    // Leaves
    public static final DeferredBlock<PrismLeavesBlock> PRISM_OAK_LEAVES = block("prism_oak_leaves", PrismLeavesBlock::new);
    /**
     * Twelve leaves: the nine tree kinds from oak to pale oak, both azalea forms and one flowering
     * entry. They use block(), not plant(), so they keep default collision.
     */
    public static final DeferredBlock<PrismLeavesBlock> PRISM_SPRUCE_LEAVES = block("prism_spruce_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_BIRCH_LEAVES = block("prism_birch_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_JUNGLE_LEAVES = block("prism_jungle_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_ACACIA_LEAVES = block("prism_acacia_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_DARK_OAK_LEAVES = block("prism_dark_oak_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_MANGROVE_LEAVES = block("prism_mangrove_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_CHERRY_LEAVES = block("prism_cherry_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_PALE_OAK_LEAVES = block("prism_pale_oak_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_AZALEA_LEAVES = block("prism_azalea_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_FLOWERING_AZALEA_LEAVES = block("prism_flowering_azalea_leaves", PrismLeavesBlock::new);
    public static final DeferredBlock<PrismLeavesBlock> PRISM_FLOWERING_LEAVES = block("prism_flowering_leaves", PrismLeavesBlock::new);

    // Glass, panes and bars
    public static final DeferredBlock<PrismGlassBlock> PRISM_GLASS = block("prism_glass", PrismGlassBlock::new);
    /**
     * The four glass cubes share PrismGlassBlock and differ only by id; stained versus frameless
     * is not expressed in the properties, which are the same default set for all.
     */
    public static final DeferredBlock<PrismGlassBlock> PRISM_STAINED_GLASS = block("prism_stained_glass", PrismGlassBlock::new);
    public static final DeferredBlock<PrismGlassBlock> PRISM_FRAMELESS_GLASS = block("prism_frameless_glass", PrismGlassBlock::new);
    public static final DeferredBlock<PrismGlassBlock> PRISM_FRAMELESS_STAINED_GLASS = block("prism_frameless_stained_glass", PrismGlassBlock::new);
    public static final DeferredBlock<PrismPaneBlock> PRISM_GLASS_PANE = block("prism_glass_pane", PrismPaneBlock::new);
    /**
     * Each glass cube above has a matching pane whose id adds _pane, all four as PrismPaneBlock.
     */
    public static final DeferredBlock<PrismPaneBlock> PRISM_STAINED_GLASS_PANE = block("prism_stained_glass_pane", PrismPaneBlock::new);
    public static final DeferredBlock<PrismPaneBlock> PRISM_FRAMELESS_GLASS_PANE = block("prism_frameless_glass_pane", PrismPaneBlock::new);
    public static final DeferredBlock<PrismPaneBlock> PRISM_FRAMELESS_STAINED_GLASS_PANE = block("prism_frameless_stained_glass_pane", PrismPaneBlock::new);
    /**
     * PRISM_BARS reuses PrismPaneBlock, so bars and the four panes share one class and one set of
     * default properties.
     */
    public static final DeferredBlock<PrismPaneBlock> PRISM_BARS = block("prism_bars", PrismPaneBlock::new);

    // Other blocks that follow their vanilla block
    public static final DeferredBlock<PrismLadderBlock> PRISM_LADDER = block("prism_ladder", PrismLadderBlock::new);
    /**
     * This group mixes the helpers: ladder, slime, honey, grate and end rod use block(), while
     * spore blossom, sculk vein and glow lichen use plant() and so have no collision.
     */
    public static final DeferredBlock<PrismSlimeBlock> PRISM_SLIME_BLOCK = block("prism_slime_block", PrismSlimeBlock::new);
    public static final DeferredBlock<PrismHoneyBlock> PRISM_HONEY_BLOCK = block("prism_honey_block", PrismHoneyBlock::new);
    public static final DeferredBlock<PrismSporeBlossomBlock> PRISM_SPORE_BLOSSOM = plant("prism_spore_blossom", PrismSporeBlossomBlock::new);
    public static final DeferredBlock<PrismSculkVeinBlock> PRISM_SCULK_VEIN = plant("prism_sculk_vein", PrismSculkVeinBlock::new);
    public static final DeferredBlock<PrismCopperGrateBlock> PRISM_COPPER_GRATE = block("prism_copper_grate", PrismCopperGrateBlock::new);
    public static final DeferredBlock<PrismEndRodBlock> PRISM_END_ROD = block("prism_end_rod", PrismEndRodBlock::new);
    public static final DeferredBlock<PrismGlowLichenBlock> PRISM_GLOW_LICHEN = plant("prism_glow_lichen", PrismGlowLichenBlock::new);

    // Pots and barrel
    public static final DeferredBlock<PrismFlowerPotBlock> PRISM_FLOWER_POT = block("prism_flower_pot", PrismFlowerPotBlock::new);
    /**
     * The decorated pot and the barrel start from the same default properties as the flower pot;
     * the barrel's class PrismBarrelBlock keeps its colour in its own block entity and drops as
     * one dyed barrel.
     */
    public static final DeferredBlock<PrismDecoratedPotBlock> PRISM_DECORATED_POT = block("prism_decorated_pot", PrismDecoratedPotBlock::new);
    public static final DeferredBlock<PrismBarrelBlock> PRISM_BARREL = block("prism_barrel", PrismBarrelBlock::new);

    // Corals
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_BRAIN_CORAL = plant("prism_brain_coral", PrismCoralPlantBlock::new);
    /**
     * Five coral kinds, each with three ids in the order plant, fan, wall fan, fifteen in all.
     * Every one goes through plant(), so none has collision, and each wall fan is a registration
     * of its own rather than a state of its fan.
     */
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_BRAIN_CORAL_FAN = plant("prism_brain_coral_fan", PrismCoralFanBlock::new);
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_BRAIN_CORAL_WALL_FAN = plant("prism_brain_coral_wall_fan", PrismCoralWallFanBlock::new);
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_BUBBLE_CORAL = plant("prism_bubble_coral", PrismCoralPlantBlock::new);
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_BUBBLE_CORAL_FAN = plant("prism_bubble_coral_fan", PrismCoralFanBlock::new);
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_BUBBLE_CORAL_WALL_FAN = plant("prism_bubble_coral_wall_fan", PrismCoralWallFanBlock::new);
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_FIRE_CORAL = plant("prism_fire_coral", PrismCoralPlantBlock::new);
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_FIRE_CORAL_FAN = plant("prism_fire_coral_fan", PrismCoralFanBlock::new);
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_FIRE_CORAL_WALL_FAN = plant("prism_fire_coral_wall_fan", PrismCoralWallFanBlock::new);
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_HORN_CORAL = plant("prism_horn_coral", PrismCoralPlantBlock::new);
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_HORN_CORAL_FAN = plant("prism_horn_coral_fan", PrismCoralFanBlock::new);
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_HORN_CORAL_WALL_FAN = plant("prism_horn_coral_wall_fan", PrismCoralWallFanBlock::new);
    public static final DeferredBlock<PrismCoralPlantBlock> PRISM_TUBE_CORAL = plant("prism_tube_coral", PrismCoralPlantBlock::new);
    public static final DeferredBlock<PrismCoralFanBlock> PRISM_TUBE_CORAL_FAN = plant("prism_tube_coral_fan", PrismCoralFanBlock::new);
    public static final DeferredBlock<PrismCoralWallFanBlock> PRISM_TUBE_CORAL_WALL_FAN = plant("prism_tube_coral_wall_fan", PrismCoralWallFanBlock::new);

    // Signs
    public static final DeferredBlock<PrismSignBlock> PRISM_SIGN = block("prism_sign", PrismSignBlock::new);
    /**
     * Four signs: standing and wall, hanging and wall hanging. Each wall form is a block with its
     * own id, not a state of the standing form.
     */
    public static final DeferredBlock<PrismWallSignBlock> PRISM_WALL_SIGN = block("prism_wall_sign", PrismWallSignBlock::new);
    public static final DeferredBlock<PrismHangingSignBlock> PRISM_HANGING_SIGN = block("prism_hanging_sign", PrismHangingSignBlock::new);
    /**
     * These four and DYE_MIXER below use block(); the mixer's class is DyeMixerBlock, which opens
     * its menu when used without an item.
     */
    public static final DeferredBlock<PrismWallHangingSignBlock> PRISM_WALL_HANGING_SIGN = block("prism_wall_hanging_sign", PrismWallHangingSignBlock::new);

    // Dye Mixer
    public static final DeferredBlock<DyeMixerBlock> DYE_MIXER = block("dye_mixer", DyeMixerBlock::new);
}
