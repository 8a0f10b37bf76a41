// Stand-in for Forge's net.minecraftforge.client.model.ForgeModelBakery (RSMC host stand-in): the extra models to bake.
package net.minecraftforge.client.model;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ForgeModelBakery {
    private static final Set<ResourceLocation> SPECIAL_MODELS = new LinkedHashSet<>();

    public static void addSpecialModel(ResourceLocation location) {
        SPECIAL_MODELS.add(location);
    }

    public static Set<ResourceLocation> getSpecialModels() {
        return SPECIAL_MODELS;
    }
}
