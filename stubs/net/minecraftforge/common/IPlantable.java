// Stand-in for Forge's net.minecraftforge.common.IPlantable (RSMC host stand-in).
package net.minecraftforge.common;

/** A block that is a plant (saplings, dead bush, crops); soil blocks decide whether they sustain it. */
public interface IPlantable {
}
