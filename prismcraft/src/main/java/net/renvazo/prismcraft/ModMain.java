/*
 * Mod entry point: attaches the block, item, block-entity and menu registers to the mod event bus,
 * and on the game bus registers the mod's commands each time the command event fires.
 */
package net.renvazo.prismcraft;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.renvazo.prismcraft.block.ModBlocks;
import net.renvazo.prismcraft.blockentity.ModBlockEntities;
import net.renvazo.prismcraft.command.PrismCommands;
import net.renvazo.prismcraft.item.ModItems;
import net.renvazo.prismcraft.menu.DyeMixerMenu;

/**
 * The mod's entry point: hands the deferred registers to the mod bus and adds the commands.
 */
@Mod(ModMain.MOD_ID)
public class ModMain {
    public static final String MOD_ID = "prismcraft";

    public ModMain(IEventBus modEventBus, ModContainer container) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        DyeMixerMenu.MENUS.register(modEventBus);

        // RegisterCommandsEvent is posted on the game bus, not the mod bus, so the listener goes
        // on NeoForge.EVENT_BUS; the lambda's parameter type selects the event.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> PrismCommands.register(event.getDispatcher()));
    }
}
