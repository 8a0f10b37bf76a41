// Stand-in for Minecraft's net.minecraft.client.resources.model.BakedModel (RSMC host stand-in): no geometry.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;

/**
 * Fixed defaults; Minecraft declares these abstract, alongside quad and particle methods.
 */
public interface BakedModel {
    default boolean useAmbientOcclusion() {
        return true;
    }

    default boolean isGui3d() {
        return false;
    }

    default boolean usesBlockLight() {
        return true;
    }

    default boolean isCustomRenderer() {
        return false;
    }

    default ItemTransforms getTransforms() {
        return ItemTransforms.NO_TRANSFORMS;
    }

    default ItemOverrides getOverrides() {
        return ItemOverrides.EMPTY;
    }
}
