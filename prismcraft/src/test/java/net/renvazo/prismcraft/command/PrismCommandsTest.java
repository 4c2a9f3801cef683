/*
 * Runs the /prism setcolor command in a started game and checks both its chat replies and the
 * colour it leaves behind. The first test colours a looked-at prism block. It then shows that once
 * a prism item is held, the item gets dyed and the block keeps its colour. The second test covers
 * the refusals: malformed hex, nothing held or looked at, a held non-prism item, and a player at
 * permission level 0.
 */
package net.renvazo.prismcraft.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.phys.Vec3;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Game;

class PrismCommandsTest {
    @TempDir
    Path dir;

    @Test
    void setColorOnLookedAtBlockThenHeldItem() {
        Game game = Game.start(dir);
        BlockPos pos = new BlockPos(0, 64, 2);
        game.chat("/setblock 0 64 2 prismcraft:prism_stone");
        // Facing the block's centre from two blocks north puts it under the crosshair.
        game.chat("/tp @s 0.5 64.5 0.5 facing 0.5 64.5 2.5");
        // Drops the replies to the setup commands so the next assertion sees only the command's
        // own reply.
        game.takeMessages();
        game.chat("/prism setcolor FF8800");
        assertEquals(List.of("Color set to #FF8800"), game.takeMessages());
        assertEquals(0xFF8800, ((IPrismColoredBlockEntity) game.clientLevel.getBlockEntity(pos)).getColor());

        game.chat("/give @s prismcraft:prism_stone");
        game.chat("/prism setcolor \"#00FF00\"");
        // Index 1 because the /give reply comes first.
        assertEquals("Color set to #00FF00", game.takeMessages().get(1));
        assertEquals(0x00FF00, game.serverPlayer.getMainHandItem().get(DataComponents.DYED_COLOR).rgb());
        // The block keeps its earlier colour, so a held prism item takes priority over the
        // looked-at block.
        assertEquals(0xFF8800, ((IPrismColoredBlockEntity) game.clientLevel.getBlockEntity(pos)).getColor());
    }

    @Test
    void refusals() {
        Game game = Game.start(dir);
        game.takeMessages();
        game.chat("/prism setcolor zz");
        game.chat("/prism setcolor 0x12");
        assertEquals(List.of("Invalid HEX color.", "Invalid HEX color."), game.takeMessages());

        // Looking straight up leaves no block targeted.
        game.teleport(new Vec3(0.5, 64, 0.5), new Vec3(0.5, 90, 0.5));
        game.chat("/prism setcolor FF8800");
        assertEquals(List.of("You must hold a Prism block or look at one."), game.takeMessages());

        game.chat("/give @s minecraft:dirt");
        game.takeMessages();
        game.chat("/prism setcolor FF8800");
        assertEquals(List.of("You must hold a Prism block or look at one."), game.takeMessages());

        game.serverPlayer.setPermissionLevel(0);
        game.chat("/give @s prismcraft:prism_stone");
        game.chat("/prism setcolor FF8800");
        // At level 0 both /give and /prism answer "Unknown or incomplete command", so neither
        // runs.
        assertEquals(2, game.takeMessages().stream().filter(m -> m.startsWith("Unknown or incomplete command")).count());
        assertNull(game.serverPlayer.getMainHandItem().get(DataComponents.DYED_COLOR));
    }
}
