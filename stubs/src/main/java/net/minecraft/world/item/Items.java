// Stand-in for Minecraft's Items: the vanilla items the mod and the stand-in name, registered under minecraft ids
// with plain English names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    private Items() {}

    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item GRASS_BLOCK = block(Blocks.GRASS_BLOCK);
    public static final Item SAND = block(Blocks.SAND);
    public static final Item GLOWSTONE = block(Blocks.GLOWSTONE);
    public static final Item SEA_LANTERN = block(Blocks.SEA_LANTERN);
    public static final Item HONEY_BLOCK = block(Blocks.HONEY_BLOCK);
    public static final Item FLOWER_POT = block(Blocks.FLOWER_POT);
    public static final Item DANDELION = block(Blocks.DANDELION);
    public static final Item POPPY = block(Blocks.POPPY);
    public static final Item BLUE_ORCHID = block(Blocks.BLUE_ORCHID);
    public static final Item ALLIUM = block(Blocks.ALLIUM);
    public static final Item AZURE_BLUET = block(Blocks.AZURE_BLUET);
    public static final Item RED_TULIP = block(Blocks.RED_TULIP);
    public static final Item ORANGE_TULIP = block(Blocks.ORANGE_TULIP);
    public static final Item WHITE_TULIP = block(Blocks.WHITE_TULIP);
    public static final Item PINK_TULIP = block(Blocks.PINK_TULIP);
    public static final Item OXEYE_DAISY = block(Blocks.OXEYE_DAISY);
    public static final Item CORNFLOWER = block(Blocks.CORNFLOWER);
    public static final Item LILY_OF_THE_VALLEY = block(Blocks.LILY_OF_THE_VALLEY);
    public static final Item WITHER_ROSE = block(Blocks.WITHER_ROSE);
    public static final Item TORCHFLOWER = block(Blocks.TORCHFLOWER);
    public static final Item OAK_SAPLING = block(Blocks.OAK_SAPLING);
    public static final Item SPRUCE_SAPLING = block(Blocks.SPRUCE_SAPLING);
    public static final Item BIRCH_SAPLING = block(Blocks.BIRCH_SAPLING);
    public static final Item JUNGLE_SAPLING = block(Blocks.JUNGLE_SAPLING);
    public static final Item ACACIA_SAPLING = block(Blocks.ACACIA_SAPLING);
    public static final Item DARK_OAK_SAPLING = block(Blocks.DARK_OAK_SAPLING);
    public static final Item MANGROVE_PROPAGULE = block(Blocks.MANGROVE_PROPAGULE);
    public static final Item CHERRY_SAPLING = block(Blocks.CHERRY_SAPLING);
    public static final Item PALE_OAK_SAPLING = block(Blocks.PALE_OAK_SAPLING);
    public static final Item RED_MUSHROOM = block(Blocks.RED_MUSHROOM);
    public static final Item BROWN_MUSHROOM = block(Blocks.BROWN_MUSHROOM);
    public static final Item DEAD_BUSH = block(Blocks.DEAD_BUSH);
    public static final Item FERN = block(Blocks.FERN);
    public static final Item CACTUS = block(Blocks.CACTUS);
    public static final Item BAMBOO = block(Blocks.BAMBOO);
    public static final Item AZALEA = block(Blocks.AZALEA);
    public static final Item FLOWERING_AZALEA = block(Blocks.FLOWERING_AZALEA);
    public static final Item CRIMSON_FUNGUS = block(Blocks.CRIMSON_FUNGUS);
    public static final Item WARPED_FUNGUS = block(Blocks.WARPED_FUNGUS);
    public static final Item CRIMSON_ROOTS = block(Blocks.CRIMSON_ROOTS);
    public static final Item WARPED_ROOTS = block(Blocks.WARPED_ROOTS);
    public static final Item GLOWSTONE_DUST = item("glowstone_dust", new Item(new Item.Properties()));
    public static final Item PRISMARINE_CRYSTALS = item("prismarine_crystals", new Item(new Item.Properties()));
    public static final Item STICK = item("stick", new Item(new Item.Properties()));
    public static final Item BOOK = item("book", new Item(new Item.Properties()));
    public static final Item DIAMOND_AXE = item("diamond_axe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item DIAMOND_PICKAXE = item("diamond_pickaxe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item WHITE_DYE = item("white_dye", new DyeItem(DyeColor.WHITE, new Item.Properties()));
    public static final Item ORANGE_DYE = item("orange_dye", new DyeItem(DyeColor.ORANGE, new Item.Properties()));
    public static final Item MAGENTA_DYE = item("magenta_dye", new DyeItem(DyeColor.MAGENTA, new Item.Properties()));
    public static final Item LIGHT_BLUE_DYE = item("light_blue_dye", new DyeItem(DyeColor.LIGHT_BLUE, new Item.Properties()));
    public static final Item YELLOW_DYE = item("yellow_dye", new DyeItem(DyeColor.YELLOW, new Item.Properties()));
    public static final Item LIME_DYE = item("lime_dye", new DyeItem(DyeColor.LIME, new Item.Properties()));
    public static final Item PINK_DYE = item("pink_dye", new DyeItem(DyeColor.PINK, new Item.Properties()));
    public static final Item GRAY_DYE = item("gray_dye", new DyeItem(DyeColor.GRAY, new Item.Properties()));
    public static final Item LIGHT_GRAY_DYE = item("light_gray_dye", new DyeItem(DyeColor.LIGHT_GRAY, new Item.Properties()));
    public static final Item CYAN_DYE = item("cyan_dye", new DyeItem(DyeColor.CYAN, new Item.Properties()));
    public static final Item PURPLE_DYE = item("purple_dye", new DyeItem(DyeColor.PURPLE, new Item.Properties()));
    public static final Item BLUE_DYE = item("blue_dye", new DyeItem(DyeColor.BLUE, new Item.Properties()));
    public static final Item BROWN_DYE = item("brown_dye", new DyeItem(DyeColor.BROWN, new Item.Properties()));
    public static final Item GREEN_DYE = item("green_dye", new DyeItem(DyeColor.GREEN, new Item.Properties()));
    public static final Item RED_DYE = item("red_dye", new DyeItem(DyeColor.RED, new Item.Properties()));
    public static final Item BLACK_DYE = item("black_dye", new DyeItem(DyeColor.BLACK, new Item.Properties()));

    private static Item block(Block block) {
        return item(block.id().getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item item(String id, Item item) {
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item);
        // Writes a generated English name at registration, where Minecraft reads names from its
        // language files.
        Language.getInstance().put(item.getDescriptionId(), englishName(id));
        return item;
    }

    /** "red_dye" gives "Red Dye". */
    public static String englishName(String id) {
        StringBuilder sb = new StringBuilder();
        for (String word : id.split("_")) {
            if (sb.length() > 0) sb.append(' ');
            // Capitalises every word, so "lily_of_the_valley" gives "Lily Of The Valley" where
            // Minecraft's English name is "Lily of the Valley".
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }
}
