// Stand-in for DataFixerUpper's Codec: encodes a value into, and decodes it from, any DynamicOps form.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean value) {
            return DataResult.success(ops.createBoolean(value));
        }

        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }
    };

    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }

        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, B value) {
                return self.encodeStart(ops, from.apply(value));
            }

            public <T> DataResult<B> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }
        };
    }

    /** Keys are encoded through the key codec and must come out as strings. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> value) {
                Map<String, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> e : value.entrySet()) {
                    // Keys must encode to strings in this stub because its maps are string-keyed,
                    // whereas DataFixerUpper's DynamicOps keys maps by the encoded form itself.
                    DataResult<String> key = keyCodec.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue);
                    if (key.error().isPresent()) return key.map(k -> null);
                    DataResult<T> v = valueCodec.encodeStart(ops, e.getValue());
                    if (v.error().isPresent()) return v;
                    out.put(key.getOrThrow(), v.getOrThrow());
                }
                return DataResult.success(ops.createMap(out));
            }

            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    for (Map.Entry<String, T> e : map.entrySet()) {
                        DataResult<K> key = keyCodec.parse(ops, ops.createString(e.getKey()));
                        // Decoding stops at the first bad entry here and the error carries no map,
                        // whereas DataFixerUpper keeps the good entries as a partial result.
                        if (key.error().isPresent()) return key.map(k -> out);
                        DataResult<V> v = valueCodec.parse(ops, e.getValue());
                        if (v.error().isPresent()) return v.map(x -> out);
                        out.put(key.getOrThrow(), v.getOrThrow());
                    }
                    return DataResult.success(out);
                });
            }
        };
    }

    /** A missing field decodes as the default; a value equal to the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.success(defaultValue) : self.parse(ops, value);
            }

            public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out) {
                if (Objects.equals(value, defaultValue)) return DataResult.success(out);
                return self.encodeStart(ops, value).map(t -> {
                    out.put(name, t);
                    return out;
                });
            }
        };
    }
}
