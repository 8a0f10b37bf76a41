// Stand-in for Minecraft's net.minecraft.client.resources.model.SimpleBakedModel (RSMC host stand-in): a plain baked model, no geometry.
package net.minecraft.client.resources.model;

/** The model baked for an item from its model file (here: for every registered item, with the defaults of BakedModel). */
public class SimpleBakedModel implements BakedModel {
}
