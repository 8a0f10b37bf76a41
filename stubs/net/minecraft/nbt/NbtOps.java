// Stand-in for Minecraft's net.minecraft.nbt.NbtOps (RSMC host stand-in).
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;

import java.util.Arrays;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/** DynamicOps on NBT tags. */
public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();
    public static final NbtOps f_128958_ = INSTANCE;

    protected NbtOps() {
    }

    public Tag empty() {
        return EndTag.INSTANCE;
    }

    public Tag createNumeric(Number value) {
        // Keeps the Number's own type here (Integer 3 gives an int tag); Minecraft's makes a
        // double tag from any number.
        if (value instanceof Byte b) return ByteTag.valueOf(b);
        if (value instanceof Short s) return ShortTag.valueOf(s);
        if (value instanceof Integer i) return IntTag.valueOf(i);
        if (value instanceof Long l) return LongTag.valueOf(l);
        if (value instanceof Float f) return FloatTag.valueOf(f);
        if (value instanceof Double d) return DoubleTag.valueOf(d);
        // numbers of unknown kind (as parsed from JSON): whole numbers as int or long, others as double
        String text = value.toString();
        if (text.matches("-?\\d+")) {
            long l = value.longValue();
            return l == (int) l ? IntTag.valueOf((int) l) : LongTag.valueOf(l);
        }
        return DoubleTag.valueOf(value.doubleValue());
    }

    public Tag createBoolean(boolean value) {
        return ByteTag.valueOf(value);
    }

    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    public Tag createList(Stream<Tag> values) {
        // Always a ListTag here, and an end tag throws; Minecraft's makes byte, int or long array
        // tags from such elements and skips end tags.
        ListTag list = new ListTag();
        values.forEach(list::add);
        return list;
    }

    public Tag createMap(Stream<Pair<Tag, Tag>> entries) {
        CompoundTag tag = new CompoundTag();
        entries.forEach(p -> tag.put(p.getFirst().getAsString(), p.getSecond()));
        return tag;
    }

    public DataResult<Number> getNumberValue(Tag input) {
        if (input instanceof NumericTag n) return DataResult.success(n.getAsNumber());
        return DataResult.error("Not a number: " + input);
    }

    public DataResult<Boolean> getBooleanValue(Tag input) {
        // Tests doubleValue here, so 256 reads true; DynamicOps' default, kept by Minecraft's
        // NbtOps, tests byteValue, giving false.
        return getNumberValue(input).map(n -> n.doubleValue() != 0);
    }

    public DataResult<String> getStringValue(Tag input) {
        if (input instanceof StringTag s) return DataResult.success(s.getAsString());
        return DataResult.error("Not a string: " + input);
    }

    public DataResult<Stream<Tag>> getStream(Tag input) {
        if (input instanceof ListTag list) return DataResult.success(list.stream());
        if (input instanceof ByteArrayTag a) {
            byte[] data = a.getAsByteArray();
            return DataResult.success(IntStream.range(0, data.length).mapToObj(i -> ByteTag.valueOf(data[i])));
        }
        if (input instanceof IntArrayTag a) return DataResult.success(Arrays.stream(a.getAsIntArray()).mapToObj(IntTag::valueOf));
        if (input instanceof LongArrayTag a) return DataResult.success(Arrays.stream(a.getAsLongArray()).mapToObj(LongTag::valueOf));
        return DataResult.error("Not a list: " + input);
    }

    public DataResult<MapLike<Tag>> getMap(Tag input) {
        if (!(input instanceof CompoundTag tag)) return DataResult.error("Not a compound tag: " + input);
        return DataResult.success(new MapLike<>() {
            public Tag get(Tag key) {
                // Non-string keys give null here; Minecraft's looks them up by their text form.
                return key instanceof StringTag s ? tag.get(s.getAsString()) : null;
            }

            public Tag get(String key) {
                return tag.get(key);
            }

            public Stream<Pair<Tag, Tag>> entries() {
                return tag.getAllKeys().stream().map(k -> Pair.of(StringTag.valueOf(k), tag.get(k)));
            }

            public String toString() {
                return tag.toString();
            }
        });
    }

    public <U> U convertTo(DynamicOps<U> outOps, Tag input) {
        if (input == null || input instanceof EndTag) return outOps.empty();
        if (input instanceof StringTag s) return outOps.createString(s.getAsString());
        if (input instanceof NumericTag n) return outOps.createNumeric(n.getAsNumber());
        if (input instanceof CompoundTag) {
            return outOps.createMap(getMap(input).result().get().entries()
                .map(p -> Pair.of(outOps.createString(p.getFirst().getAsString()), convertTo(outOps, p.getSecond()))));
        }
        return outOps.createList(getStream(input).result().orElse(Stream.empty()).map(t -> convertTo(outOps, t)));
    }

    @Override
    public String toString() {
        return "NBT";
    }
}
