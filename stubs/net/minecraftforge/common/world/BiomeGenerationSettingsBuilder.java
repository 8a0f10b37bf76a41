// Stand-in for Forge's net.minecraftforge.common.world.BiomeGenerationSettingsBuilder (RSMC host stand-in).
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** A biome's placed features by generation stage (vanilla's order: 0 raw generation ... 6 underground ores ... 10 top layer). */
public class BiomeGenerationSettingsBuilder {
    private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

    public BiomeGenerationSettingsBuilder addFeature(int stage, Holder<PlacedFeature> feature) {
        getFeatures(stage).add(feature);
        return this;
    }

    /** The (modifiable) features of that stage. */
    public List<Holder<PlacedFeature>> getFeatures(int stage) {
        while (features.size() <= stage) features.add(new ArrayList<>());
        return features.get(stage);
    }
}
