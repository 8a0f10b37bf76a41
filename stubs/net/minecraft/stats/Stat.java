// Stand-in for Minecraft's net.minecraft.stats.Stat (RSMC host stand-in).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    public Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public StatType<T> getType() { return type; }
    public T getValue() { return value; }

    @Override public String toString() { return "Stat{name=" + type.getName() + ":" + type.getRegistry().getKey(value) + "}"; }
}
