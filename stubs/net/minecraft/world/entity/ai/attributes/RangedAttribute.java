// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.RangedAttribute (RSMC host stand-in).
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double minValue;
    private final double maxValue;

    public RangedAttribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        super(descriptionId, defaultValue);
        if (minValue > maxValue) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (defaultValue < minValue || defaultValue > maxValue) throw new IllegalArgumentException("Default value out of range");
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public double getMinValue() { return minValue; }
    public double getMaxValue() { return maxValue; }

    @Override
    public double sanitizeValue(double value) {
        return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value));
    }
}
