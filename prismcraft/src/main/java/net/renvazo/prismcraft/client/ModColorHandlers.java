/*
 * Gives prism blocks their tint on the client. At client setup a fixed list of blocks is put on
 * the cutout render layer, so see-through texture pixels are discarded. During color handler
 * registration one shared BlockColor is attached to the prism blocks and a few special blocks. It
 * reads the color from a block entity at the position. When the position has none, it falls back
 * to a per-position cache or a neighbouring cell's color, and otherwise returns white, meaning no
 * tint. The cache and the level it belongs to are static state shared by every call of that
 * handler, which the comment on the cache notes can run on several threads.
 */
package net.renvazo.prismcraft.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HoneyBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.renvazo.prismcraft.block.ModBlocks;
import net.renvazo.prismcraft.blockentity.PrismBarrelBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismDecoratedPotBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismFlowerPotBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismHangingSignBlockEntity;
import net.renvazo.prismcraft.blockentity.PrismSignBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

@EventBusSubscriber(modid = "prismcraft", value = Dist.CLIENT)
public class ModColorHandlers {

        /**
         * Gives every listed block the cutout layer, where each pixel is either drawn fully or
         * dropped by its alpha, with no blending.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
                // enqueueWork defers the body to the main thread after parallel mod setup, so the
                // shared render layer map is not written from a setup worker thread.
                event.enqueueWork(() -> {
                        // Set cutout render layer for blocks with transparent textures
                        List<DeferredBlock<?>> cutoutBlocks = List.of(
                                        ModBlocks.PRISM_GLOW_LICHEN,
                                        ModBlocks.PRISM_END_ROD,
                                        ModBlocks.PRISM_GRASS_BLOCK,
                                        // Wooden doors
                                        ModBlocks.PRISM_OAK_DOOR,
                                        ModBlocks.PRISM_SPRUCE_DOOR,
                                        ModBlocks.PRISM_BIRCH_DOOR,
                                        ModBlocks.PRISM_JUNGLE_DOOR,
                                        ModBlocks.PRISM_ACACIA_DOOR,
                                        ModBlocks.PRISM_DARK_OAK_DOOR,
                                        ModBlocks.PRISM_MANGROVE_DOOR,
                                        ModBlocks.PRISM_CHERRY_DOOR,
                                        ModBlocks.PRISM_PALE_OAK_DOOR,
                                        ModBlocks.PRISM_BAMBOO_DOOR,
                                        ModBlocks.PRISM_CRIMSON_DOOR,
                                        ModBlocks.PRISM_WARPED_DOOR,
                                        // Wooden trapdoors
                                        ModBlocks.PRISM_OAK_TRAPDOOR,
                                        ModBlocks.PRISM_SPRUCE_TRAPDOOR,
                                        ModBlocks.PRISM_BIRCH_TRAPDOOR,
                                        ModBlocks.PRISM_JUNGLE_TRAPDOOR,
                                        ModBlocks.PRISM_ACACIA_TRAPDOOR,
                                        ModBlocks.PRISM_DARK_OAK_TRAPDOOR,
                                        ModBlocks.PRISM_MANGROVE_TRAPDOOR,
                                        ModBlocks.PRISM_CHERRY_TRAPDOOR,
                                        ModBlocks.PRISM_PALE_OAK_TRAPDOOR,
                                        ModBlocks.PRISM_BAMBOO_TRAPDOOR,
                                        ModBlocks.PRISM_CRIMSON_TRAPDOOR,
                                        ModBlocks.PRISM_WARPED_TRAPDOOR,
                                        ModBlocks.PRISM_SLIME_BLOCK,
                                        ModBlocks.PRISM_LADDER,
                                        ModBlocks.DYE_MIXER,
                                        // Copper
                                        ModBlocks.PRISM_COPPER_GRATE,
                                        ModBlocks.PRISM_COPPER_DOOR,
                                        ModBlocks.PRISM_COPPER_TRAPDOOR,
                                        // Glass
                                        ModBlocks.PRISM_GLASS,
                                        ModBlocks.PRISM_STAINED_GLASS,
                                        ModBlocks.PRISM_FRAMELESS_GLASS,
                                        ModBlocks.PRISM_FRAMELESS_STAINED_GLASS,
                                        ModBlocks.PRISM_GLASS_PANE,
                                        ModBlocks.PRISM_STAINED_GLASS_PANE,
                                        ModBlocks.PRISM_FRAMELESS_GLASS_PANE,
                                        ModBlocks.PRISM_FRAMELESS_STAINED_GLASS_PANE,
                                        // Leaves
                                        ModBlocks.PRISM_ACACIA_LEAVES,
                                        ModBlocks.PRISM_AZALEA_LEAVES,
                                        ModBlocks.PRISM_BIRCH_LEAVES,
                                        ModBlocks.PRISM_CHERRY_LEAVES,
                                        ModBlocks.PRISM_DARK_OAK_LEAVES,
                                        ModBlocks.PRISM_JUNGLE_LEAVES,
                                        ModBlocks.PRISM_MANGROVE_LEAVES,
                                        ModBlocks.PRISM_OAK_LEAVES,
                                        ModBlocks.PRISM_PALE_OAK_LEAVES,
                                        ModBlocks.PRISM_SPRUCE_LEAVES,
                                        ModBlocks.PRISM_FLOWERING_AZALEA_LEAVES,
                                        ModBlocks.PRISM_FLOWERING_LEAVES,
                                        // Corals
                                        ModBlocks.PRISM_BRAIN_CORAL,
                                        ModBlocks.PRISM_BRAIN_CORAL_FAN,
                                        ModBlocks.PRISM_BUBBLE_CORAL,
                                        ModBlocks.PRISM_BUBBLE_CORAL_FAN,
                                        ModBlocks.PRISM_FIRE_CORAL,
                                        ModBlocks.PRISM_FIRE_CORAL_FAN,
                                        ModBlocks.PRISM_HORN_CORAL,
                                        ModBlocks.PRISM_HORN_CORAL_FAN,
                                        ModBlocks.PRISM_TUBE_CORAL,
                                        ModBlocks.PRISM_TUBE_CORAL_FAN,
                                        ModBlocks.PRISM_SPORE_BLOSSOM,
                                        ModBlocks.PRISM_SCULK_VEIN,
                                        ModBlocks.PRISM_BRAIN_CORAL_WALL_FAN,
                                        ModBlocks.PRISM_BUBBLE_CORAL_WALL_FAN,
                                        ModBlocks.PRISM_FIRE_CORAL_WALL_FAN,
                                        ModBlocks.PRISM_HORN_CORAL_WALL_FAN,
                                        ModBlocks.PRISM_TUBE_CORAL_WALL_FAN,
                                        ModBlocks.PRISM_BARS,
                                        ModBlocks.PRISM_FLOWERING_AZALEA_LEAVES,
                                        ModBlocks.PRISM_FLOWERING_LEAVES,
                                        ModBlocks.PRISM_CHERRY_LEAVES);
                        for (DeferredBlock<?> block : cutoutBlocks) {
                                // block.get() resolves each deferred holder to its registered
                                // block, which is already registered by the time client setup
                                // runs.
                                ItemBlockRenderTypes.setRenderLayer(block.get(), ChunkSectionLayer.CUTOUT);
                        }
                });
        }

        // Colors last looked up per position in cacheLevel, keeping at most 2000 entries (least recently used
        // dropped first). Sections are meshed on several threads at once, so every access is synchronized.
        private static final Map<BlockPos, Integer> COLOR_CACHE = Collections.synchronizedMap(
                        new LinkedHashMap<BlockPos, Integer>(256, 0.75f, true) {
                // LinkedHashMap calls this after every put. Because accessOrder is true in the
                // constructor, a get also moves an entry to the young end, so entries that are
                // read often stay in.
                @Override
                protected boolean removeEldestEntry(Map.Entry<BlockPos, Integer> eldest) {
                        // Removes one entry each time the map grows past the limit: the put that
                        // makes 2001 entries drops the eldest, leaving 2000.
                        return size() > 2000;
                }
        });
        /**
         * Level whose positions COLOR_CACHE currently holds, compared by identity. It is only
         * touched inside synchronized (COLOR_CACHE), the same lock the synchronizedMap wrapper
         * takes for its own calls, so the check and the clear below act as one step.
         */
        private static ClientLevel cacheLevel;

        /**
         * Builds one BlockColor lambda and registers it for all the tinted blocks, so every one of
         * them shares COLOR_CACHE and cacheLevel.
         */
        @SubscribeEvent
        public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
                // Called per tinted face with the block state, the level view being read, the
                // position and the model's tint index. tintIndex is never read, so every tinted
                // face of a block gets the same color. The result is an RGB value, and 0xFFFFFF
                // leaves the texture unchanged.
                BlockColor blockColor = (state, level, pos, tintIndex) -> {
                        ClientLevel clientLevel = Minecraft.getInstance().level;
                        // Without a loaded client level, or with no level or position to look at,
                        // nothing can be looked up, so the face stays untinted.
                        if (clientLevel == null || level == null || pos == null)
                                return 0xFFFFFF;
                        // Positions are only compared within one level: another world or dimension
                        // starts the cache empty.
                        synchronized (COLOR_CACHE) {
                                // The client level object differs on the first call and after
                                // changing world or dimension. Clearing here stops colors stored
                                // for the old level from matching equal coordinates in the new
                                // one.
                                if (cacheLevel != clientLevel) {
                                        COLOR_CACHE.clear();
                                        cacheLevel = clientLevel;
                                }
                        }

                        // First check world, as the mesher's level view holds it
                        BlockEntity be = level.getBlockEntity(pos);
                        // A position with no block entity never has a color written for it below.
                        // On this path the lambda only reads what other calls stored.
                        if (be == null) {
                                // Check cache
                                Integer cachedColor = COLOR_CACHE.get(pos.immutable());
                                // A hit means an earlier call saw a block entity at this same
                                // position that is no longer seen, so its last color is reused.
                                if (cachedColor != null)
                                        return cachedColor;

                                // Proxy lookup for prism blocks without a block entity: take a neighbour's color
                                if (state != null && state.getBlock() instanceof IPrismColoredBlock) {
                                        // Visits the 27 cells of the 3x3x3 cube, with x outermost,
                                        // then y, then z, and returns the first match rather than
                                        // the nearest. For example, (-1,-1,-1) wins over (0,0,1)
                                        // when both hold a colored block entity. The centre cell
                                        // is included but yields nothing, since its block entity
                                        // and cache entry were both found empty above.
                                        for (int dx = -1; dx <= 1; dx++) {
                                                for (int dy = -1; dy <= 1; dy++) {
                                                        for (int dz = -1; dz <= 1; dz++) {
                                                                BlockPos checkPos = pos.offset(dx, dy, dz);
                                                                BlockEntity checkBe = level
                                                                                .getBlockEntity(checkPos);
                                                                // Each supported block entity type has its own
                                                                // getColor, so the types are tested one by one. Any
                                                                // other block entity falls through to the cache
                                                                // check for that cell.
                                                                if (checkBe instanceof PrismColoredBlockEntity tile)
                                                                        return tile.getColor();
                                                                if (checkBe instanceof PrismDecoratedPotBlockEntity dp)
                                                                        return dp.getColor();
                                                                if (checkBe instanceof PrismFlowerPotBlockEntity fp)
                                                                        return fp.getColor();
                                                                if (checkBe instanceof PrismSignBlockEntity sb)
                                                                        return sb.getColor();
                                                                if (checkBe instanceof PrismHangingSignBlockEntity hs)
                                                                        return hs.getColor();
                                                                if (checkBe instanceof PrismBarrelBlockEntity barrel)
                                                                        return barrel.getColor();

                                                                Integer neighborCached = COLOR_CACHE
                                                                                .get(checkPos.immutable());
                                                                // A cached neighbour color is used only when that
                                                                // cell is now air, so a colored block that has gone
                                                                // still lends its last color. Colored blocks still
                                                                // standing are caught by their block entity above.
                                                                if (neighborCached != null
                                                                                && level.getBlockState(checkPos)
                                                                                                .isAir())
                                                                        return neighborCached;
                                                        }
                                                }
                                        }
                                }

                                // Proxy lookup for Honey Blocks to mimic host Prism Block color
                                if (state != null && state.getBlock() instanceof HoneyBlock) {
                                        // Tracks the nearest colored cell found so far.
                                        // Double.MAX_VALUE marks that none was found, which the
                                        // check after the loops relies on.
                                        int closestColor = 0xFFFFFF;
                                        double closestDistSq = Double.MAX_VALUE;

                                        // Unlike the loop above, this scan keeps going and picks
                                        // by distance. Because the comparison is strict, when two
                                        // cells are equally near, the one visited first keeps its
                                        // place: among the six face neighbours, (-1,0,0) wins.
                                        for (int dx = -1; dx <= 1; dx++) {
                                                for (int dy = -1; dy <= 1; dy++) {
                                                        for (int dz = -1; dz <= 1; dz++) {
                                                                BlockPos checkPos = pos.offset(dx, dy, dz);
                                                                // Measures from the centre of pos to the centre of
                                                                // each cell. For example, offset (-1,0,0) gives 1
                                                                // and offset (1,-1,0) gives 1+1=2.
                                                                double distSq = (checkPos.getX() - pos.getX())
                                                                                * (checkPos.getX() - pos.getX())
                                                                                + (checkPos.getY()
                                                                                                - pos.getY())
                                                                                                * (checkPos.getY()
                                                                                                                - pos.getY())
                                                                                + (checkPos.getZ() - pos.getZ())
                                                                                                * (checkPos.getZ()
                                                                                                                - pos.getZ());

                                                                // Block entity and cache reads happen only for a
                                                                // cell that would beat the current best. For
                                                                // example, once a face neighbour at distance 1 is
                                                                // found, only the centre cell at distance 0 is still
                                                                // looked up.
                                                                if (distSq < closestDistSq) {
                                                                        BlockEntity beAtPos = level
                                                                                        .getBlockEntity(checkPos);
                                                                        // Only PrismColoredBlockEntity is read directly
                                                                        // here. Pots, signs and barrels count only through
                                                                        // colors already in the cache, and cache entries can
                                                                        // come from any block entity, including white ones
                                                                        // stored for types not tested below.
                                                                        if (beAtPos instanceof PrismColoredBlockEntity tile) {
                                                                                closestDistSq = distSq;
                                                                                closestColor = tile.getColor();
                                                                        } else {
                                                                                Integer cached = COLOR_CACHE
                                                                                                .get(checkPos.immutable());
                                                                                if (cached != null) {
                                                                                        closestDistSq = distSq;
                                                                                        closestColor = cached;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }

                                        // The sentinel is still set only when no cell had a color.
                                        // The honey block then falls through to white like any
                                        // other unmatched case.
                                        if (closestDistSq != Double.MAX_VALUE)
                                                return closestColor;
                                }

                                // Reached when neither the cache nor a neighbour gave a color.
                                // This white result is not stored, so the next call searches
                                // again.
                                return 0xFFFFFF;
                        }

                        // With a block entity present, its own color wins over any neighbour or
                        // cached value. A block entity of a type not tested below leaves the color
                        // white.
                        int color = 0xFFFFFF;
                        if (be instanceof PrismColoredBlockEntity tile)
                                color = tile.getColor();
                        else if (be instanceof PrismDecoratedPotBlockEntity dp)
                                color = dp.getColor();
                        else if (be instanceof PrismFlowerPotBlockEntity fp)
                                color = fp.getColor();
                        else if (be instanceof PrismSignBlockEntity sb)
                                color = sb.getColor();
                        else if (be instanceof PrismHangingSignBlockEntity hs)
                                color = hs.getColor();
                        else if (be instanceof PrismBarrelBlockEntity barrel)
                                color = barrel.getColor();

                        // Every result from a block entity is stored, white included, so the color
                        // survives if that block entity later vanishes from the level view.
                        // immutable() gives a key that cannot change; a mutable position stored as
                        // a key and moved later would no longer be found by its hash.
                        COLOR_CACHE.put(pos.immutable(), color);
                        return color;
                };

                // Register all IPrismColoredBlock instances
                event.register(blockColor, IPrismColoredBlock.getAll());

                // Register special ones
                event.register(blockColor,
                                ModBlocks.PRISM_DECORATED_POT.get(),
                                ModBlocks.PRISM_HONEY_BLOCK.get(),
                                Blocks.HONEY_BLOCK,
                                ModBlocks.PRISM_FLOWER_POT.get(),
                                ModBlocks.PRISM_SIGN.get(),
                                ModBlocks.PRISM_WALL_SIGN.get(),
                                ModBlocks.PRISM_HANGING_SIGN.get(),
                                ModBlocks.PRISM_WALL_HANGING_SIGN.get(),
                                ModBlocks.PRISM_BARREL.get());
        }
}
