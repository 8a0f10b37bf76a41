// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeModifier (RSMC host stand-in).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;

public class AttributeModifier {
    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;

        public int toValue() { return ordinal(); }
        public static Operation fromValue(int id) {
            if (id < 0 || id >= values().length) throw new IllegalArgumentException("No operation with value " + id);
            return values()[id];
        }
    }

    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id; this.name = name; this.amount = amount; this.operation = operation;
    }

    public AttributeModifier(String name, double amount, Operation operation) { this(UUID.randomUUID(), name, amount, operation); }

    public UUID getId() { return id; }
    public String getName() { return name; }
    public double getAmount() { return amount; }
    public Operation getOperation() { return operation; }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putString("Name", name);
        tag.putDouble("Amount", amount);
        tag.putInt("Operation", operation.toValue());
        tag.m_128362_("UUID", id);
        return tag;
    }

    /**
     * A bad Operation value or a missing UUID throws here, while Minecraft's load catches such
     * failures, logs a warning and returns null.
     */
    public static AttributeModifier load(CompoundTag tag) {
        return new AttributeModifier(tag.m_128342_("UUID"), tag.getString("Name"), tag.getDouble("Amount"), Operation.fromValue(tag.getInt("Operation")));
    }

    @Override public boolean equals(Object o) { return this == o || (o instanceof AttributeModifier m && id.equals(m.id)); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}"; }
}
