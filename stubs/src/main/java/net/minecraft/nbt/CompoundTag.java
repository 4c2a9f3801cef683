// Stand-in for Minecraft's CompoundTag: a string-keyed map of tags, with typed getters that
// answer an Optional or a default.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    /**
     * Keeps insertion order, so keySet() iterates as keys were put; Minecraft's CompoundTag uses
     * an unordered HashMap.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /**
     * Stores a null tag as given, whereas Minecraft's put throws IllegalArgumentException for a
     * null value.
     */
    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void putInt(String key, int value) {
        put(key, IntTag.valueOf(value));
    }

    public void putString(String key, String value) {
        put(key, StringTag.valueOf(value));
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public Optional<Integer> getInt(String key) {
        return contains(key) ? get(key).asInt() : Optional.empty();
    }

    public Optional<String> getString(String key) {
        return contains(key) ? get(key).asString() : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        return contains(key) ? get(key).asCompound() : Optional.empty();
    }

    public Optional<ListTag> getList(String key) {
        return get(key) instanceof ListTag list ? Optional.of(list) : Optional.empty();
    }

    public int getIntOr(String key, int defaultValue) {
        return getInt(key).orElse(defaultValue);
    }

    public String getStringOr(String key, String defaultValue) {
        return getString(key).orElse(defaultValue);
    }

    /** The stored compound, or a new empty one (not stored) when missing. */
    public CompoundTag getCompoundOrEmpty(String key) {
        return getCompound(key).orElseGet(CompoundTag::new);
    }

    public ListTag getListOrEmpty(String key) {
        return getList(key).orElseGet(ListTag::new);
    }

    public Set<String> keySet() {
        return tags.keySet();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public int size() {
        return tags.size();
    }

    public byte getId() {
        return TAG_COMPOUND;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.put(k, v.copy()));
        return copy;
    }

    public Optional<CompoundTag> asCompound() {
        return Optional.of(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.entrySet().stream()
                .map(e -> (PLAIN_KEY.matcher(e.getKey()).matches() ? e.getKey() : StringTag.quoteAndEscape(e.getKey()))
                        + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
