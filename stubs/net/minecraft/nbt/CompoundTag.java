// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag (RSMC host stand-in).
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;

import java.io.DataOutput;
import java.io.IOException;
import java.util.*;

/** A map of named tags; getters return 0 / "" / an empty tag where the key is missing or of another type. */
public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = Codec.PASSTHROUGH.comapFlatMap(
            dynamic -> {
                Tag tag = dynamic.convert(NbtOps.INSTANCE).getValue();
                if (tag instanceof CompoundTag c) return DataResult.success(c == dynamic.getValue() ? c.copy() : c);
                return DataResult.error("Not a compound tag: " + tag);
            },
            tag -> new Dynamic<>(NbtOps.INSTANCE, tag.copy()));
    public static final Codec<CompoundTag> f_128325_ = CODEC;

    private final Map<String, Tag> tags;

    public CompoundTag() { this(new HashMap<>()); }

    protected CompoundTag(Map<String, Tag> tags) { this.tags = tags; }

    // ---- writing ----

    public Tag put(String key, Tag value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        return tags.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) { return put(key, value); }

    public void putByte(String key, byte v) { tags.put(key, ByteTag.valueOf(v)); }

    public void putShort(String key, short v) { tags.put(key, ShortTag.valueOf(v)); }

    public void putInt(String key, int v) { tags.put(key, IntTag.valueOf(v)); }

    public void m_128405_(String key, int v) { putInt(key, v); }

    public void putLong(String key, long v) { tags.put(key, LongTag.valueOf(v)); }

    public void putFloat(String key, float v) { tags.put(key, FloatTag.valueOf(v)); }

    public void putDouble(String key, double v) { tags.put(key, DoubleTag.valueOf(v)); }

    public void m_128347_(String key, double v) { putDouble(key, v); }

    public void putString(String key, String v) { tags.put(key, StringTag.valueOf(v)); }

    public void m_128359_(String key, String v) { putString(key, v); }

    public void putBoolean(String key, boolean v) { tags.put(key, ByteTag.valueOf(v)); }

    public void m_128379_(String key, boolean v) { putBoolean(key, v); }

    public void putByteArray(String key, byte[] v) { tags.put(key, new ByteArrayTag(v)); }

    public void putIntArray(String key, int[] v) { tags.put(key, new IntArrayTag(v)); }

    public void putLongArray(String key, long[] v) { tags.put(key, new LongArrayTag(v)); }

    public void putUUID(String key, UUID v) { tags.put(key, NbtUtils.createUUID(v)); }

    public void m_128362_(String key, UUID v) { putUUID(key, v); }

    /**
     * Returns the removed tag here; Minecraft's remove returns nothing.
     */
    public Tag remove(String key) { return tags.remove(key); }

    public void m_128473_(String key) { remove(key); }

    /** Copies the other's entries into this one, merging nested compounds. */
    public CompoundTag merge(CompoundTag other) {
        for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
            Tag v = e.getValue();
            if (v instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine) mine.merge(c);
            else tags.put(e.getKey(), v.copy());
        }
        return this;
    }

    // ---- reading ----

    public Tag get(String key) { return tags.get(key); }

    public byte getTagType(String key) {
        Tag t = tags.get(key);
        return t == null ? TAG_END : t.getId();
    }

    public boolean contains(String key) { return tags.containsKey(key); }

    public boolean m_128441_(String key) { return contains(key); }

    /** Whether the key holds a tag of that type (99 = any number). */
    public boolean contains(String key, int type) {
        byte id = getTagType(key);
        if (id == type) return true;
        return type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE;
    }

    private NumericTag number(String key) { return tags.get(key) instanceof NumericTag n ? n : null; }

    public byte getByte(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsByte(); }

    public short getShort(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsShort(); }

    public int getInt(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsInt(); }

    public int m_128451_(String key) { return getInt(key); }

    public long getLong(String key) { NumericTag n = number(key); return n == null ? 0L : n.getAsLong(); }

    public float getFloat(String key) { NumericTag n = number(key); return n == null ? 0f : n.getAsFloat(); }

    public double getDouble(String key) { NumericTag n = number(key); return n == null ? 0.0 : n.getAsDouble(); }

    public double m_128459_(String key) { return getDouble(key); }

    public boolean getBoolean(String key) { return getByte(key) != 0; }

    public boolean m_128471_(String key) { return getBoolean(key); }

    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }

    public String m_128461_(String key) { return getString(key); }

    public byte[] getByteArray(String key) { return tags.get(key) instanceof ByteArrayTag t ? t.getAsByteArray() : new byte[0]; }

    public int[] getIntArray(String key) { return tags.get(key) instanceof IntArrayTag t ? t.getAsIntArray() : new int[0]; }

    public long[] getLongArray(String key) { return tags.get(key) instanceof LongArrayTag t ? t.getAsLongArray() : new long[0]; }

    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public CompoundTag m_128469_(String key) { return getCompound(key); }

    /** The list under the key when its elements are of that type (or it is empty); else an empty list. */
    public ListTag getList(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type)) return l;
        return new ListTag();
    }

    public ListTag m_128437_(String key, int type) { return getList(key, type); }

    public boolean hasUUID(String key) { return tags.get(key) instanceof IntArrayTag t && t.size() == 4; }

    public boolean m_128403_(String key) { return hasUUID(key); }

    public UUID getUUID(String key) { return NbtUtils.loadUUID(tags.get(key)); }

    public UUID m_128342_(String key) { return getUUID(key); }

    public Set<String> getAllKeys() { return tags.keySet(); }

    public Set<String> m_128431_() { return getAllKeys(); }

    public int size() { return tags.size(); }

    public boolean isEmpty() { return tags.isEmpty(); }

    public boolean m_128456_() { return isEmpty(); }

    // ---- tag ----

    @Override public byte getId() { return TAG_COMPOUND; }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(TAG_END);
    }

    @Override
    public CompoundTag copy() {
        Map<String, Tag> copy = new HashMap<>();
        for (Map.Entry<String, Tag> e : tags.entrySet()) copy.put(e.getKey(), e.getValue().copy());
        return new CompoundTag(copy);
    }

    @Override public CompoundTag m_6426_() { return copy(); }

    @Override
    public String getAsString() {
        StringBuilder sb = new StringBuilder("{");
        List<String> keys = new ArrayList<>(tags.keySet());
        Collections.sort(keys);
        for (String k : keys) {
            if (sb.length() > 1) sb.append(',');
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quoteAndEscape(k)).append(':').append(tags.get(k));
        }
        return sb.append('}').toString();
    }

    @Override public boolean equals(Object o) { return this == o || o instanceof CompoundTag c && tags.equals(c.tags); }

    @Override public int hashCode() { return tags.hashCode(); }

    @Override public String toString() { return getAsString(); }
}
