// Stand-in for DataFixerUpper's com.mojang.serialization.JsonOps (RSMC host stand-in).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/** DynamicOps on Gson's JSON elements. */
public class JsonOps implements DynamicOps<JsonElement> {
    /**
     * Only this uncompressed instance exists here, while DataFixerUpper's JsonOps also has a
     * COMPRESSED instance with a looser reading of primitives.
     */
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createList(Stream<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    public JsonElement createMap(Stream<Pair<JsonElement, JsonElement>> entries) {
        JsonObject object = new JsonObject();
        entries.forEach(p -> object.add(p.getFirst().getAsString(), p.getSecond()));
        return object;
    }

    public DataResult<Number> getNumberValue(JsonElement input) {
        if (input instanceof JsonPrimitive p) {
            if (p.isNumber()) return DataResult.success(p.getAsNumber());
            if (p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
        }
        return DataResult.error("Not a number: " + input);
    }

    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        if (input instanceof JsonPrimitive p) {
            if (p.isBoolean()) return DataResult.success(p.getAsBoolean());
            // Any nonzero number counts as true here, so 0.5 and 256 give true. DataFixerUpper
            // tests byteValue() != 0, which gives false for both.
            if (p.isNumber()) return DataResult.success(p.getAsNumber().doubleValue() != 0);
        }
        return DataResult.error("Not a boolean: " + input);
    }

    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isString()) return DataResult.success(p.getAsString());
        return DataResult.error("Not a string: " + input);
    }

    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        if (input instanceof JsonArray array) return DataResult.success(StreamSupport.stream(array.spliterator(), false));
        return DataResult.error("Not a JSON array: " + input);
    }

    public DataResult<MapLike<JsonElement>> getMap(JsonElement input) {
        if (!(input instanceof JsonObject object)) return DataResult.error("Not a JSON object: " + input);
        return DataResult.success(new MapLike<>() {
            public JsonElement get(JsonElement key) {
                return object.get(key.getAsString());
            }

            public JsonElement get(String key) {
                return object.get(key);
            }

            public Stream<Pair<JsonElement, JsonElement>> entries() {
                return object.entrySet().stream().map(e -> Pair.of(new JsonPrimitive(e.getKey()), e.getValue()));
            }

            public String toString() {
                return object.toString();
            }
        });
    }

    public <U> U convertTo(DynamicOps<U> outOps, JsonElement input) {
        if (input == null || input.isJsonNull()) return outOps.empty();
        if (input instanceof JsonObject object) {
            return outOps.createMap(object.entrySet().stream()
                .map(e -> Pair.of(outOps.createString(e.getKey()), convertTo(outOps, e.getValue()))));
        }
        if (input instanceof JsonArray array) {
            return outOps.createList(StreamSupport.stream(array.spliterator(), false).map(e -> convertTo(outOps, e)));
        }
        JsonPrimitive p = input.getAsJsonPrimitive();
        if (p.isString()) return outOps.createString(p.getAsString());
        if (p.isBoolean()) return outOps.createBoolean(p.getAsBoolean());
        // The number is passed on as Gson holds it. DataFixerUpper's JsonOps instead narrows it to
        // the smallest fitting byte, short, int, long, float or double before calling the matching
        // create method.
        return outOps.createNumeric(p.getAsNumber());
    }

    @Override
    public String toString() {
        return "JSON";
    }
}
