// Stand-in for Forge's net.minecraftforge.event.world.BiomeLoadingEvent (RSMC host stand-in).
package net.minecraftforge.event.world;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the game bus when a biome is loaded: listeners may add features to its generation settings. */
public class BiomeLoadingEvent extends Event {
    /**
     * Unlike Forge's, only the name and generation: no category, climate, effects or spawns.
     */
    private final ResourceLocation name;
    private final BiomeGenerationSettingsBuilder generation;

    public BiomeLoadingEvent(ResourceLocation name, BiomeGenerationSettingsBuilder generation) {
        this.name = name;
        this.generation = generation;
    }

    public ResourceLocation getName() {
        return name;
    }

    public BiomeGenerationSettingsBuilder getGeneration() {
        return generation;
    }
}
