// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in name, registered under minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class Blocks {
    private Blocks() {}

    public static final Block AIR = register("air", new AirBlock(props().noCollision()));
    public static final Block STONE = register("stone", new Block(props()));
    public static final Block DIRT = register("dirt", new Block(props()));
    /**
     * A plain block with no states here, unlike Minecraft's grass block, which has a snowy state.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(props()));
    /**
     * Plain and never falls here, unlike Minecraft's sand.
     */
    public static final Block SAND = register("sand", new Block(props()));
    /**
     * Glowstone and sea lantern give no light here; Minecraft's give light level 15.
     */
    public static final Block GLOWSTONE = register("glowstone", new Block(props()));
    public static final Block SEA_LANTERN = register("sea_lantern", new Block(props()));
    public static final Block HONEY_BLOCK = register("honey_block", new HoneyBlock(props()));
    public static final Block FLOWER_POT = register("flower_pot", new FlowerPotBlock(AIR, props()));
    public static final Block DANDELION = register("dandelion", new FlowerBlock(props().noCollision()));
    public static final Block POPPY = register("poppy", new FlowerBlock(props().noCollision()));
    public static final Block BLUE_ORCHID = register("blue_orchid", new FlowerBlock(props().noCollision()));
    public static final Block ALLIUM = register("allium", new FlowerBlock(props().noCollision()));
    public static final Block AZURE_BLUET = register("azure_bluet", new FlowerBlock(props().noCollision()));
    public static final Block RED_TULIP = register("red_tulip", new FlowerBlock(props().noCollision()));
    public static final Block ORANGE_TULIP = register("orange_tulip", new FlowerBlock(props().noCollision()));
    public static final Block WHITE_TULIP = register("white_tulip", new FlowerBlock(props().noCollision()));
    public static final Block PINK_TULIP = register("pink_tulip", new FlowerBlock(props().noCollision()));
    public static final Block OXEYE_DAISY = register("oxeye_daisy", new FlowerBlock(props().noCollision()));
    public static final Block CORNFLOWER = register("cornflower", new FlowerBlock(props().noCollision()));
    public static final Block LILY_OF_THE_VALLEY = register("lily_of_the_valley", new FlowerBlock(props().noCollision()));
    /**
     * A plain flower here, unlike Minecraft's wither rose, which inflicts wither on entities
     * inside it.
     */
    public static final Block WITHER_ROSE = register("wither_rose", new FlowerBlock(props().noCollision()));
    public static final Block TORCHFLOWER = register("torchflower", new FlowerBlock(props().noCollision()));
    /**
     * Saplings and the propagule are plain flowers here, unlike Minecraft's, which have growth
     * states and grow trees.
     */
    public static final Block OAK_SAPLING = register("oak_sapling", new FlowerBlock(props().noCollision()));
    public static final Block SPRUCE_SAPLING = register("spruce_sapling", new FlowerBlock(props().noCollision()));
    public static final Block BIRCH_SAPLING = register("birch_sapling", new FlowerBlock(props().noCollision()));
    public static final Block JUNGLE_SAPLING = register("jungle_sapling", new FlowerBlock(props().noCollision()));
    public static final Block ACACIA_SAPLING = register("acacia_sapling", new FlowerBlock(props().noCollision()));
    public static final Block DARK_OAK_SAPLING = register("dark_oak_sapling", new FlowerBlock(props().noCollision()));
    public static final Block MANGROVE_PROPAGULE = register("mangrove_propagule", new FlowerBlock(props().noCollision()));
    public static final Block CHERRY_SAPLING = register("cherry_sapling", new FlowerBlock(props().noCollision()));
    public static final Block PALE_OAK_SAPLING = register("pale_oak_sapling", new FlowerBlock(props().noCollision()));
    /**
     * Mushrooms neither spread nor grow here, unlike Minecraft's.
     */
    public static final Block RED_MUSHROOM = register("red_mushroom", new FlowerBlock(props().noCollision()));
    public static final Block BROWN_MUSHROOM = register("brown_mushroom", new FlowerBlock(props().noCollision()));
    public static final Block DEAD_BUSH = register("dead_bush", new FlowerBlock(props().noCollision()));
    public static final Block FERN = register("fern", new FlowerBlock(props().noCollision()));
    /**
     * No collision or growth here; Minecraft's cactus collides, grows and hurts.
     */
    public static final Block CACTUS = register("cactus", new FlowerBlock(props().noCollision()));
    /**
     * Stateless here, unlike Minecraft's bamboo, which has age, leaves and stage states.
     */
    public static final Block BAMBOO = register("bamboo", new FlowerBlock(props().noCollision()));
    /**
     * Both azaleas lack collision here; Minecraft's collide and can grow into trees.
     */
    public static final Block AZALEA = register("azalea", new FlowerBlock(props().noCollision()));
    public static final Block FLOWERING_AZALEA = register("flowering_azalea", new FlowerBlock(props().noCollision()));
    /**
     * Both fungi are plain flowers here; Minecraft's can grow into huge fungi.
     */
    public static final Block CRIMSON_FUNGUS = register("crimson_fungus", new FlowerBlock(props().noCollision()));
    public static final Block WARPED_FUNGUS = register("warped_fungus", new FlowerBlock(props().noCollision()));
    public static final Block CRIMSON_ROOTS = register("crimson_roots", new FlowerBlock(props().noCollision()));
    public static final Block WARPED_ROOTS = register("warped_roots", new FlowerBlock(props().noCollision()));
    public static final Block POTTED_DANDELION = register("potted_dandelion", new FlowerPotBlock(DANDELION, props()));
    public static final Block POTTED_POPPY = register("potted_poppy", new FlowerPotBlock(POPPY, props()));
    public static final Block POTTED_BLUE_ORCHID = register("potted_blue_orchid", new FlowerPotBlock(BLUE_ORCHID, props()));
    public static final Block POTTED_ALLIUM = register("potted_allium", new FlowerPotBlock(ALLIUM, props()));
    public static final Block POTTED_AZURE_BLUET = register("potted_azure_bluet", new FlowerPotBlock(AZURE_BLUET, props()));
    public static final Block POTTED_RED_TULIP = register("potted_red_tulip", new FlowerPotBlock(RED_TULIP, props()));
    public static final Block POTTED_ORANGE_TULIP = register("potted_orange_tulip", new FlowerPotBlock(ORANGE_TULIP, props()));
    public static final Block POTTED_WHITE_TULIP = register("potted_white_tulip", new FlowerPotBlock(WHITE_TULIP, props()));
    public static final Block POTTED_PINK_TULIP = register("potted_pink_tulip", new FlowerPotBlock(PINK_TULIP, props()));
    public static final Block POTTED_OXEYE_DAISY = register("potted_oxeye_daisy", new FlowerPotBlock(OXEYE_DAISY, props()));
    public static final Block POTTED_CORNFLOWER = register("potted_cornflower", new FlowerPotBlock(CORNFLOWER, props()));
    public static final Block POTTED_LILY_OF_THE_VALLEY = register("potted_lily_of_the_valley", new FlowerPotBlock(LILY_OF_THE_VALLEY, props()));
    public static final Block POTTED_WITHER_ROSE = register("potted_wither_rose", new FlowerPotBlock(WITHER_ROSE, props()));
    public static final Block POTTED_TORCHFLOWER = register("potted_torchflower", new FlowerPotBlock(TORCHFLOWER, props()));
    public static final Block POTTED_OAK_SAPLING = register("potted_oak_sapling", new FlowerPotBlock(OAK_SAPLING, props()));
    public static final Block POTTED_SPRUCE_SAPLING = register("potted_spruce_sapling", new FlowerPotBlock(SPRUCE_SAPLING, props()));
    public static final Block POTTED_BIRCH_SAPLING = register("potted_birch_sapling", new FlowerPotBlock(BIRCH_SAPLING, props()));
    public static final Block POTTED_JUNGLE_SAPLING = register("potted_jungle_sapling", new FlowerPotBlock(JUNGLE_SAPLING, props()));
    public static final Block POTTED_ACACIA_SAPLING = register("potted_acacia_sapling", new FlowerPotBlock(ACACIA_SAPLING, props()));
    public static final Block POTTED_DARK_OAK_SAPLING = register("potted_dark_oak_sapling", new FlowerPotBlock(DARK_OAK_SAPLING, props()));
    public static final Block POTTED_MANGROVE_PROPAGULE = register("potted_mangrove_propagule", new FlowerPotBlock(MANGROVE_PROPAGULE, props()));
    public static final Block POTTED_CHERRY_SAPLING = register("potted_cherry_sapling", new FlowerPotBlock(CHERRY_SAPLING, props()));
    public static final Block POTTED_PALE_OAK_SAPLING = register("potted_pale_oak_sapling", new FlowerPotBlock(PALE_OAK_SAPLING, props()));
    public static final Block POTTED_RED_MUSHROOM = register("potted_red_mushroom", new FlowerPotBlock(RED_MUSHROOM, props()));
    public static final Block POTTED_BROWN_MUSHROOM = register("potted_brown_mushroom", new FlowerPotBlock(BROWN_MUSHROOM, props()));
    public static final Block POTTED_DEAD_BUSH = register("potted_dead_bush", new FlowerPotBlock(DEAD_BUSH, props()));
    public static final Block POTTED_FERN = register("potted_fern", new FlowerPotBlock(FERN, props()));
    public static final Block POTTED_CACTUS = register("potted_cactus", new FlowerPotBlock(CACTUS, props()));
    public static final Block POTTED_BAMBOO = register("potted_bamboo", new FlowerPotBlock(BAMBOO, props()));
    public static final Block POTTED_AZALEA = register("potted_azalea", new FlowerPotBlock(AZALEA, props()));
    public static final Block POTTED_FLOWERING_AZALEA = register("potted_flowering_azalea", new FlowerPotBlock(FLOWERING_AZALEA, props()));
    public static final Block POTTED_CRIMSON_FUNGUS = register("potted_crimson_fungus", new FlowerPotBlock(CRIMSON_FUNGUS, props()));
    public static final Block POTTED_WARPED_FUNGUS = register("potted_warped_fungus", new FlowerPotBlock(WARPED_FUNGUS, props()));
    public static final Block POTTED_CRIMSON_ROOTS = register("potted_crimson_roots", new FlowerPotBlock(CRIMSON_ROOTS, props()));
    public static final Block POTTED_WARPED_ROOTS = register("potted_warped_roots", new FlowerPotBlock(WARPED_ROOTS, props()));
    public static final Block OAK_SIGN = register("oak_sign", new StandingSignBlock(WoodType.OAK, props()));

    private static BlockBehaviour.Properties props() { return BlockBehaviour.Properties.of(); }

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }
}
