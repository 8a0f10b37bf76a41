// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap (RSMC host stand-in).
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.nbt.CompoundTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Set<AttributeInstance> dirtyAttributes = new HashSet<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    private void onAttributeModified(AttributeInstance instance) {
        if (instance.getAttribute().isClientSyncable()) dirtyAttributes.add(instance);
    }

    public Set<AttributeInstance> getDirtyAttributes() { return dirtyAttributes; }

    public Collection<AttributeInstance> getSyncableAttributes() {
        List<AttributeInstance> out = new ArrayList<>();
        for (AttributeInstance i : attributes.values()) if (i.getAttribute().isClientSyncable()) out.add(i);
        return out;
    }

    public AttributeInstance getInstance(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> supplier.createInstance(this::onAttributeModified, a));
    }

    public boolean hasAttribute(Attribute attribute) { return attributes.get(attribute) != null || supplier.hasAttribute(attribute); }

    public boolean hasModifier(Attribute attribute, UUID id) {
        AttributeInstance i = attributes.get(attribute);
        return i != null ? i.getModifier(id) != null : supplier.hasAttribute(attribute) && supplier.getInstances().get(attribute).getModifier(id) != null;
    }

    public double getValue(Attribute attribute) {
        AttributeInstance i = attributes.get(attribute);
        return i != null ? i.getValue() : supplier.getValue(attribute);
    }

    public double getBaseValue(Attribute attribute) {
        AttributeInstance i = attributes.get(attribute);
        return i != null ? i.getBaseValue() : supplier.getBaseValue(attribute);
    }

    public void assignValues(AttributeMap other) {
        for (AttributeInstance i : other.attributes.values()) {
            AttributeInstance mine = getInstance(i.getAttribute());
            if (mine != null) mine.replaceFrom(i);
        }
    }

    public CompoundTag save() {
        // Minecraft saves a list of instance tags and loads each one by its Name through the
        // attribute registry, but this stub keys the compound by description id instead.
        CompoundTag tag = new CompoundTag();
        for (AttributeInstance i : attributes.values()) tag.put(i.getAttribute().getDescriptionId(), i.save());
        return tag;
    }

    public void load(CompoundTag tag) {
        for (Attribute a : new ArrayList<>(supplier.getInstances().keySet())) {
            if (!tag.m_128441_(a.getDescriptionId())) continue;
            AttributeInstance i = getInstance(a);
            if (i != null) i.load(tag.getCompound(a.getDescriptionId()));
        }
    }
}
