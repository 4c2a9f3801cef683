/*
 * Stores per-player flags, at present only whether a guidebook was given, as saved data on the
 * overworld keyed by player UUID. Its codec writes the map with string keys and decodes into a
 * fresh instance; get loads or creates that instance, and only markGuidebookReceived adds entries
 * and calls setDirty so the change is saved.
 */
package net.renvazo.prismcraft.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class PrismPlayerData extends SavedData {

    public static class PlayerFlags {
        boolean guidebook;

        PlayerFlags() {
        }

        PlayerFlags(boolean guidebook) {
            this.guidebook = guidebook;
        }

        /**
         * A missing guidebook key decodes as false.
         */
        static final Codec<PlayerFlags> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.BOOL.optionalFieldOf("guidebook", false).forGetter(f -> f.guidebook)
        ).apply(i, PlayerFlags::new));
    }

    /**
     * UUID.fromString throws on a malformed key when decoding.
     */
    private static final Codec<Map<UUID, PlayerFlags>> PLAYERS_CODEC =
            Codec.unboundedMap(Codec.STRING.xmap(UUID::fromString, UUID::toString), PlayerFlags.CODEC);

    private static final Codec<PrismPlayerData> CODEC =
            PLAYERS_CODEC.xmap(
                    map -> {
                        PrismPlayerData d = new PrismPlayerData();
                        d.players.putAll(map);
                        return d;
                    },
                    d -> d.players
            );

    public static final SavedDataType<PrismPlayerData> TYPE = new SavedDataType<>(
            "prismcraft/player_data",
            PrismPlayerData::new,
            CODEC
    );

    private final Map<UUID, PlayerFlags> players = new HashMap<>();

    public static PrismPlayerData get(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(TYPE);
    }

    private PlayerFlags playerFlags(UUID uuid) {
        return players.computeIfAbsent(uuid, k -> new PlayerFlags());
    }

    public boolean hasReceivedGuidebook(UUID uuid) {
        // Reads with get instead of playerFlags, so a query never adds an entry.
        PlayerFlags flags = players.get(uuid);
        return flags != null && flags.guidebook;
    }

    public void markGuidebookReceived(UUID uuid) {
        playerFlags(uuid).guidebook = true;
        // Without setDirty the flag would be lost at the next save.
        setDirty();
    }
}
