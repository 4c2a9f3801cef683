// Stand-in for NeoForge's ModContainer: the loaded mod's id and event bus.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

public record ModContainer(String modId, IEventBus eventBus) {
}
