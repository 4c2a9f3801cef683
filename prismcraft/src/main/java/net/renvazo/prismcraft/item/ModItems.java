/*
 * Registers every item of the "prismcraft" namespace into one deferred register. Named fields
 * register the standalone items, the two sign items and five coral fan items. A static block then
 * gives each remaining entry of ModBlocks.BLOCKS a plain block item. Static initialisers run top
 * to bottom, so the exclusion list is built before that block reads it. Touching ModBlocks fields
 * loads that class first, so its block entries exist when the loop runs.
 */
package net.renvazo.prismcraft.item;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.renvazo.prismcraft.block.ModBlocks;

/**
 * Items of the mod: the Dye Pattern, Titanium Dye and one item for each placeable block, under the block's id.
 * A wall sign or wall fan has no item of its own; it is placed by the item of its standing form.
 */
public class ModItems {
    /**
     * Holds every item below, including the block items added by the static loop.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("prismcraft");

    /**
     * Both this and the guidebook stack to one per slot.
     */
    public static final DeferredItem<DyePatternItem> DYE_PATTERN =
            ITEMS.registerItem("dye_pattern", DyePatternItem::new, new Item.Properties().stacksTo(1));
    public static final DeferredItem<GuidebookItem> GUIDEBOOK =
            ITEMS.registerItem("guidebook", GuidebookItem::new, new Item.Properties().stacksTo(1));
    /**
     * A plain item with default stack size.
     */
    public static final DeferredItem<Item> TITANIUM_DYE = ITEMS.registerItem("titanium_dye", Item::new);

    /**
     * SignItem is given the standing block first and the wall block second.
     */
    public static final DeferredItem<SignItem> PRISM_SIGN = ITEMS.registerItem("prism_sign",
            props -> new SignItem(ModBlocks.PRISM_SIGN.get(), ModBlocks.PRISM_WALL_SIGN.get(), props));
    /**
     * Takes the hanging block and its wall form, in that order.
     */
    public static final DeferredItem<PrismHangingSignItem> PRISM_HANGING_SIGN = ITEMS.registerItem("prism_hanging_sign",
            props -> new PrismHangingSignItem(ModBlocks.PRISM_HANGING_SIGN.get(), ModBlocks.PRISM_WALL_HANGING_SIGN.get(), props));

    /**
     * Each fan item is registered through coralFan, so its id is the standing fan block's path.
     */
    public static final DeferredItem<StandingAndWallBlockItem> PRISM_BRAIN_CORAL_FAN =
            coralFan(ModBlocks.PRISM_BRAIN_CORAL_FAN, ModBlocks.PRISM_BRAIN_CORAL_WALL_FAN);
    public static final DeferredItem<StandingAndWallBlockItem> PRISM_BUBBLE_CORAL_FAN =
            coralFan(ModBlocks.PRISM_BUBBLE_CORAL_FAN, ModBlocks.PRISM_BUBBLE_CORAL_WALL_FAN);
    public static final DeferredItem<StandingAndWallBlockItem> PRISM_FIRE_CORAL_FAN =
            coralFan(ModBlocks.PRISM_FIRE_CORAL_FAN, ModBlocks.PRISM_FIRE_CORAL_WALL_FAN);
    public static final DeferredItem<StandingAndWallBlockItem> PRISM_HORN_CORAL_FAN =
            coralFan(ModBlocks.PRISM_HORN_CORAL_FAN, ModBlocks.PRISM_HORN_CORAL_WALL_FAN);
    public static final DeferredItem<StandingAndWallBlockItem> PRISM_TUBE_CORAL_FAN =
            coralFan(ModBlocks.PRISM_TUBE_CORAL_FAN, ModBlocks.PRISM_TUBE_CORAL_WALL_FAN);

    // Blocks placed by the items above; every other block gets a plain block item below.
    private static final List<DeferredHolder<Block, ? extends Block>> PLACED_BY_OWN_ITEMS = List.of(
            ModBlocks.PRISM_SIGN, ModBlocks.PRISM_WALL_SIGN,
            ModBlocks.PRISM_HANGING_SIGN, ModBlocks.PRISM_WALL_HANGING_SIGN,
            ModBlocks.PRISM_BRAIN_CORAL_FAN, ModBlocks.PRISM_BRAIN_CORAL_WALL_FAN,
            ModBlocks.PRISM_BUBBLE_CORAL_FAN, ModBlocks.PRISM_BUBBLE_CORAL_WALL_FAN,
            ModBlocks.PRISM_FIRE_CORAL_FAN, ModBlocks.PRISM_FIRE_CORAL_WALL_FAN,
            ModBlocks.PRISM_HORN_CORAL_FAN, ModBlocks.PRISM_HORN_CORAL_WALL_FAN,
            ModBlocks.PRISM_TUBE_CORAL_FAN, ModBlocks.PRISM_TUBE_CORAL_WALL_FAN);

    static {
        // Entries come from the block register, so any new block gets an item here unless listed
        // in PLACED_BY_OWN_ITEMS.
        for (final DeferredHolder<Block, ? extends Block> block : ModBlocks.BLOCKS.getEntries()) {
            // Listed blocks are placed by the sign and fan items above, and the wall forms get no
            // item at all.
            if (!PLACED_BY_OWN_ITEMS.contains(block)) {
                // The cast requires every entry of ModBlocks.BLOCKS to be a DeferredBlock.
                ITEMS.registerSimpleBlockItem((DeferredBlock<?>) block);
            }
        }
    }

    /**
     * Blocks are fetched inside the item factory, which runs at item registration rather than when
     * this helper is called.
     */
    private static DeferredItem<StandingAndWallBlockItem> coralFan(final DeferredBlock<?> fan, final DeferredBlock<?> wallFan) {
        // DOWN: the fan stands on a floor; a side face places the wall fan.
        return ITEMS.registerItem(fan.getId().getPath(),
                props -> new StandingAndWallBlockItem(fan.get(), wallFan.get(), Direction.DOWN, props));
    }
}
