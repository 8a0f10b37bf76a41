// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration (RSMC host stand-in).
package net.minecraft.world.level.levelgen.feature.configurations;

/** The settings a feature is configured with. */
public interface FeatureConfiguration {
    NoneFeatureConfiguration NONE = NoneFeatureConfiguration.INSTANCE;
    NoneFeatureConfiguration f_67737_ = NONE;
}
