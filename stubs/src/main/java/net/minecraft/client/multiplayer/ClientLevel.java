// Stand-in for Minecraft's ClientLevel: the client's view of the stand-in world (same storage as the server's).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldStorage;

public class ClientLevel extends Level {
    public ClientLevel(WorldStorage storage) { super(storage, true); }
}
