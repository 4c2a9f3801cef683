// Stand-in for Minecraft's ServerLevel: the server's view of the stand-in world.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldStorage;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, WorldStorage storage, DimensionDataStorage dataStorage) {
        super(storage, false);
        this.server = server;
        this.dataStorage = dataStorage;
        storage.server = this;
    }

    public MinecraftServer getServer() { return server; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }
}
