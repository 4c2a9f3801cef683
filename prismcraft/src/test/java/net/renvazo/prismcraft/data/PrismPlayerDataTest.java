/*
 * Checks that the per-player guidebook record survives an NBT encode and parse through its codec,
 * and that marking a player sets the dirty flag. It also checks how parsing treats a player entry
 * without a flag and a key that is not a UUID.
 */
package net.renvazo.prismcraft.data;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import org.junit.jupiter.api.Test;

class PrismPlayerDataTest {
    @Test
    void codecRoundTripAndMissingFlag() throws Exception {
        UUID marked = UUID.randomUUID(), other = UUID.randomUUID();
        // The TYPE's constructor supplier builds an empty record.
        PrismPlayerData data = PrismPlayerData.TYPE.constructor().get();
        data.markGuidebookReceived(marked);
        assertFalse(data.hasReceivedGuidebook(other));
        assertTrue(data.isDirty());

        Tag saved = PrismPlayerData.TYPE.codec().encodeStart(NbtOps.INSTANCE, data).getOrThrow();
        PrismPlayerData loaded = PrismPlayerData.TYPE.codec().parse(NbtOps.INSTANCE, saved).getOrThrow();
        assertTrue(loaded.hasReceivedGuidebook(marked));
        assertFalse(loaded.hasReceivedGuidebook(other));

        // A player entry without the "guidebook" field loads as not received; a key that is no UUID fails.
        Tag noFlag = TagParser.parseCompoundFully("{\"" + other + "\":{}}");
        assertFalse(PrismPlayerData.TYPE.codec().parse(NbtOps.INSTANCE, noFlag).getOrThrow().hasReceivedGuidebook(other));
        // No getOrThrow here: the bad key makes parse itself throw rather than return an error
        // result.
        assertThrows(IllegalArgumentException.class,
                () -> PrismPlayerData.TYPE.codec().parse(NbtOps.INSTANCE, TagParser.parseCompoundFully("{player:{}}")));
    }
}
