// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute (RSMC host stand-in).
package net.minecraft.world.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final double defaultValue;
    private final String descriptionId;
    private boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() { return defaultValue; }
    public boolean isClientSyncable() { return syncable; }
    public Attribute setSyncable(boolean syncable) { this.syncable = syncable; return this; }
    public double sanitizeValue(double value) { return value; }
    public String getDescriptionId() { return descriptionId; }

    @Override public String toString() { return descriptionId; }
}
