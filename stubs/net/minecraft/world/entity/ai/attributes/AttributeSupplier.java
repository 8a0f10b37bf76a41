// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier (RSMC host stand-in).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Collections.unmodifiableMap(new LinkedHashMap<>(instances));
    }

    private AttributeInstance getAttributeInstance(Attribute attribute) {
        AttributeInstance i = instances.get(attribute);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return i;
    }

    public double getValue(Attribute attribute) { return getAttributeInstance(attribute).getValue(); }
    public double getBaseValue(Attribute attribute) { return getAttributeInstance(attribute).getBaseValue(); }
    public double getModifierValue(Attribute attribute, java.util.UUID id) {
        AttributeModifier m = getAttributeInstance(attribute).getModifier(id);
        if (m == null) throw new IllegalArgumentException("Can't find modifier " + id + " on attribute " + attribute);
        return m.getAmount();
    }

    public AttributeInstance createInstance(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        AttributeInstance proto = instances.get(attribute);
        if (proto == null) return null;
        AttributeInstance i = new AttributeInstance(attribute, onDirty);
        i.replaceFrom(proto);
        return i;
    }

    public boolean hasAttribute(Attribute attribute) { return instances.containsKey(attribute); }
    public Map<Attribute, AttributeInstance> getInstances() { return instances; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();
        private boolean instanceFrozen;

        public Builder() {}

        public Builder(AttributeSupplier base) { builder.putAll(base.instances); }

        private AttributeInstance create(Attribute attribute) {
            AttributeInstance i = new AttributeInstance(attribute, a -> {
                if (instanceFrozen) throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + attribute);
            });
            builder.put(attribute, i);
            return i;
        }

        public Builder add(Attribute attribute) { create(attribute); return this; }

        public Builder add(Attribute attribute, double value) { create(attribute).setBaseValue(value); return this; }

        public boolean hasAttribute(Attribute attribute) { return builder.containsKey(attribute); }

        public AttributeSupplier build() {
            instanceFrozen = true;
            return new AttributeSupplier(builder);
        }
    }
}
