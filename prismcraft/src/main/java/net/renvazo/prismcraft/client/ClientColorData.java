/*
 * Keeps a history of recently used RGB colours and an ordered set of favourites in a JSON file
 * under the game's config folder. Every public method rereads the file through loadJson, and every
 * change writes the whole object back through saveJson. Nothing is cached in memory, so the file
 * is the only shared state.
 */
package net.renvazo.prismcraft.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;

public class ClientColorData {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path getFile() {
        return Minecraft.getInstance().gameDirectory
                .toPath()
                .resolve("config")
                .resolve("prismcraft_colors.json");
    }

    /**
     * A missing file, unreadable text or a root that is not a JSON object each give an empty
     * object. The next save then replaces the file with only the keys written at that point.
     */
    private static JsonObject loadJson() {
        Path file = getFile();
        if (!Files.exists(file))
            return new JsonObject();
        try {
            String raw = Files.readString(file);
            return JsonParser.parseString(raw).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static void saveJson(JsonObject json) {
        Path file = getFile();
        // An IOException is ignored, so a failed save is silent to callers.
        try {
            Files.createDirectories(file.getParent());

            Files.writeString(file, GSON.toJson(json));
        } catch (IOException ignored) {
        }
    }

    public static List<Integer> loadHistory() {
        JsonObject json = loadJson();

        List<Integer> list = new ArrayList<>();
        if (json.has("history"))
            for (JsonElement el : json.getAsJsonArray("history"))
                list.add(Integer.parseInt(el.getAsString(), 16));
        return list;
    }

    public static void addHistory(int rgb) {
        JsonObject json = loadJson();
        List<Integer> list = loadHistory();
        // The Integer cast selects remove(Object) rather than remove(int index). With history [A,
        // B, C], adding B gives [B, A, C]; a new colour goes first, and the loop below drops
        // entries past the 20th.
        list.remove((Integer) rgb);
        list.add(0, rgb);

        while (list.size() > 20)
            list.removeLast();

        JsonArray arr = new JsonArray();

        // %06X pads to six uppercase hex digits, so 255 is stored as 0000FF, which the load
        // methods parse back with radix 16.
        for (int c : list)
            arr.add(String.format("%06X", c));

        json.add("history", arr);
        saveJson(json);
    }

    public static Set<Integer> loadFavourites() {
        JsonObject json = loadJson();
        Set<Integer> set = new LinkedHashSet<>();
        if (json.has("favourites"))
            for (JsonElement el : json.getAsJsonArray("favourites"))
                set.add(Integer.parseInt(el.getAsString(), 16));
        return set;
    }

    public static void toggleFavourite(int rgb) {
        JsonObject json = loadJson();
        LinkedHashSet<Integer> favs = new LinkedHashSet<>(loadFavourites());
        List<Integer> history = loadHistory();

        // Unfavouriting puts the colour at the front of history if it is not already there.
        // Favouriting moves it to the front of the favourites and removes it from history.
        if (favs.contains(rgb)) {
            favs.remove(rgb);
            if (!history.contains(rgb))
                history.add(0, rgb);
        } else {
            LinkedHashSet<Integer> newFavs = new LinkedHashSet<>();
            newFavs.add(rgb);
            newFavs.addAll(favs);
            favs = newFavs;
            history.remove((Integer) rgb);
        }

        JsonArray favArr = new JsonArray();
        for (int c : favs)
            favArr.add(String.format("%06X", c));
        json.add("favourites", favArr);

        JsonArray histArr = new JsonArray();
        for (int c : history)
            histArr.add(String.format("%06X", c));
        json.add("history", histArr);

        saveJson(json);
    }

    public static boolean isFavourite(int rgb) {
        return loadFavourites().contains(rgb);
    }
}
