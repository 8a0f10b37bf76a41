// Stand-in for Minecraft's net.minecraft.nbt.ListTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags of one type (the type of its first element). */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list;
    private byte type;

    public ListTag() { this(new ArrayList<>(), TAG_END); }

    ListTag(List<Tag> list, byte type) {
        this.list = list;
        this.type = type;
    }

    public byte getElementType() { return type; }

    private boolean accepts(Tag tag) {
        if (tag.getId() == TAG_END) return false;
        if (type == TAG_END) {
            type = tag.getId();
            return true;
        }
        return type == tag.getId();
    }

    @Override public Tag get(int index) { return list.get(index); }

    @Override public int size() { return list.size(); }

    @Override
    public Tag set(int index, Tag tag) {
        byte before = type;
        // Clearing the type when the list holds one element lets set replace that element with a
        // tag of another type; Minecraft's set keeps the list's type and throws instead.
        if (list.size() == 1) type = TAG_END;
        if (!accepts(tag)) {
            type = before;
            throw new UnsupportedOperationException("Trying to set tag of type " + tag.getId() + " in list of " + type);
        }
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        if (!accepts(tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
        list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag old = list.remove(index);
        if (list.isEmpty()) type = TAG_END;
        return old;
    }

    @Override public void clear() {
        list.clear();
        type = TAG_END;
    }

    public CompoundTag getCompound(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public CompoundTag m_128728_(int i) { return getCompound(i); }

    public ListTag getList(int i) {
        return i >= 0 && i < size() && get(i) instanceof ListTag l ? l : new ListTag();
    }

    public String getString(int i) {
        if (i < 0 || i >= size()) return "";
        Tag t = get(i);
        return t.getId() == TAG_STRING ? t.getAsString() : t.toString();
    }

    public int getInt(int i) { return i >= 0 && i < size() && get(i) instanceof IntTag t ? t.getAsInt() : 0; }

    public short getShort(int i) { return i >= 0 && i < size() && get(i) instanceof ShortTag t ? t.getAsShort() : 0; }

    public double getDouble(int i) { return i >= 0 && i < size() && get(i) instanceof DoubleTag t ? t.getAsDouble() : 0.0; }

    public float getFloat(int i) { return i >= 0 && i < size() && get(i) instanceof FloatTag t ? t.getAsFloat() : 0.0f; }

    public int[] getIntArray(int i) { return i >= 0 && i < size() && get(i) instanceof IntArrayTag t ? t.getAsIntArray() : new int[0]; }

    @Override public byte getId() { return TAG_LIST; }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? TAG_END : type);
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    @Override
    public ListTag copy() {
        List<Tag> copy = new ArrayList<>(list.size());
        for (Tag t : list) copy.add(t.copy());
        return new ListTag(copy, type);
    }

    @Override public ListTag m_6426_() { return copy(); }

    @Override
    public String getAsString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) sb.append(i == 0 ? "" : ",").append(list.get(i));
        return sb.append(']').toString();
    }

    @Override public String toString() { return getAsString(); }
}
