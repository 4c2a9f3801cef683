// Stand-in for the game's recipe loading: the shapeless and stonecutting recipes of data/*/recipe/*.json on the class path.
package standin.host;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

final class Recipes {
    private Recipes() {}

    /** From every class-path root holding data/: the mod's and the tests'. */
    static void load(RecipeManager manager) {
        Items.AIR.asItem(); // registers the stand-in's listed vanilla items first
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("data"))) ModLoader.withPath(url, data -> read(data, manager));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void read(Path data, RecipeManager manager) throws Exception {
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.sorted().toList()) {
                Path rel = data.relativize(file);
                if (rel.getNameCount() != 3 || !rel.getName(1).toString().equals("recipe") || !file.toString().endsWith(".json")) continue;
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                String type = ResourceLocation.parse(json.get("type").getAsString()).getPath();
                // Other recipe types, shaped and smelting among them, are skipped here but loaded
                // by the game.
                if (!type.matches("crafting_shapeless|stonecutting")) continue;
                JsonElement in = json.has("ingredient") ? json.get("ingredient") : json.get("ingredients");
                List<Item> items = new ArrayList<>();
                // Each ingredient must be a plain item id, so tag ingredients written with # are
                // not supported.
                for (JsonElement e : in.isJsonArray() ? in.getAsJsonArray().asList() : List.of(in)) items.add(item(e.getAsString()));
                // The result's count is ignored, so the output is always a single item.
                ItemStack result = new ItemStack(item(json.getAsJsonObject("result").get("id").getAsString()));
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(rel.getName(0).toString(), rel.getName(2).toString().replace(".json", ""));
                manager.add(new RecipeHolder<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace("recipe"), id), new Recipe<>(type, items, result)));
            }
        }
    }

    /** A vanilla item the stand-in does not list is registered as a plain item. */
    private static Item item(String id) {
        ResourceLocation rl = ResourceLocation.parse(id);
        return BuiltInRegistries.ITEM.getOptional(rl).orElseGet(() -> Registry.register(BuiltInRegistries.ITEM, rl, new Item(new Item.Properties())));
    }
}
