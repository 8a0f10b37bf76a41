// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance (RSMC host stand-in).
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<AttributeModifier> permanent = new HashSet<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;
    private boolean dirty = true;
    private double cachedValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.getDefaultValue();
    }

    public Attribute getAttribute() { return attribute; }
    public double getBaseValue() { return baseValue; }

    public void setBaseValue(double value) {
        if (value != baseValue) { baseValue = value; setDirty(); }
    }

    public Set<AttributeModifier> getModifiers() { return Collections.unmodifiableSet(new LinkedHashSet<>(modifiers.values())); }

    public Set<AttributeModifier> getModifiers(AttributeModifier.Operation op) {
        Set<AttributeModifier> out = new LinkedHashSet<>();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == op) out.add(m);
        return out;
    }

    public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }
    public boolean hasModifier(AttributeModifier m) { return modifiers.containsKey(m.getId()); }

    public void addTransientModifier(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.getId(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        setDirty();
    }

    public void addPermanentModifier(AttributeModifier m) {
        addTransientModifier(m);
        permanent.add(m);
    }

    public void removeModifier(AttributeModifier m) {
        if (modifiers.remove(m.getId()) != null) { permanent.remove(m); setDirty(); }
    }

    public void m_22120_(AttributeModifier m) { removeModifier(m); }

    public void removeModifier(UUID id) {
        AttributeModifier m = modifiers.get(id);
        if (m != null) removeModifier(m);
    }

    public void m_22120_(UUID id) { removeModifier(id); }

    public boolean removePermanentModifier(UUID id) {
        AttributeModifier m = modifiers.get(id);
        if (m != null && permanent.contains(m)) { removeModifier(m); return true; }
        return false;
    }

    public void removeModifiers() {
        for (AttributeModifier m : new ArrayList<>(modifiers.values())) removeModifier(m);
    }

    public double getValue() {
        if (dirty) { cachedValue = calculateValue(); dirty = false; }
        return cachedValue;
    }

    private double calculateValue() {
        double base = baseValue;
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.ADDITION)) base += m.getAmount();
        double value = base;
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.MULTIPLY_BASE)) value += base * m.getAmount();
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.MULTIPLY_TOTAL)) value *= 1.0 + m.getAmount();
        return attribute.sanitizeValue(value);
    }

    protected void setDirty() {
        dirty = true;
        onDirty.accept(this);
    }

    public void replaceFrom(AttributeInstance other) {
        baseValue = other.baseValue;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
        permanent.clear();
        permanent.addAll(other.permanent);
        setDirty();
    }

    public CompoundTag save() {
        // Minecraft also writes the attribute's registry name as Name and stores the modifiers as
        // a list, written only when some are permanent, but this stub writes Base and a compound
        // keyed by modifier id.
        CompoundTag tag = new CompoundTag();
        tag.putDouble("Base", baseValue);
        CompoundTag mods = new CompoundTag();
        for (AttributeModifier m : permanent) mods.put(m.getId().toString(), m.save());
        tag.put("Modifiers", mods);
        return tag;
    }

    public void load(CompoundTag tag) {
        baseValue = tag.getDouble("Base");
        CompoundTag mods = tag.getCompound("Modifiers");
        for (String key : mods.getAllKeys()) {
            AttributeModifier m = AttributeModifier.load(mods.getCompound(key));
            modifiers.put(m.getId(), m);
            permanent.add(m);
        }
        setDirty();
    }
}
