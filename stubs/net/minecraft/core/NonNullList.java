// Stand-in for Minecraft's net.minecraft.core.NonNullList (RSMC host stand-in).
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A list that refuses nulls; withSize makes a fixed-size list filled with a default. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    protected NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }

    public static <E> NonNullList<E> m_122779_() { return create(); }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        Objects.requireNonNull(defaultValue);
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new NonNullList<>((List<E>) Arrays.asList(values), defaultValue);
    }

    @Override public E get(int index) { return list.get(index); }

    @Override public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }

    @Override public void add(int index, E value) { list.add(index, Objects.requireNonNull(value)); }

    @Override public E remove(int index) { return list.remove(index); }

    @Override public int size() { return list.size(); }

    /** Fixed-size lists are reset to their default; growable ones emptied. */
    @Override public void clear() {
        if (defaultValue == null) list.clear();
        else for (int i = 0; i < size(); i++) set(i, defaultValue);
    }
}
