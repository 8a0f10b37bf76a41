// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** A configured feature with the placement modifiers that choose where in a chunk it goes. */
public class PlacedFeature {
    private final Holder<ConfiguredFeature<?, ?>> feature;
    private final List<PlacementModifier> placement;

    public PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
        this.feature = feature;
        this.placement = List.copyOf(placement);
    }

    public Holder<ConfiguredFeature<?, ?>> feature() { return feature; }
    public List<PlacementModifier> placement() { return placement; }

    /** Runs the modifiers from origin (a chunk's corner) and places the feature at each position they give. */
    public boolean place(WorldGenLevel level, ChunkGenerator generator, Random random, BlockPos origin) {
        PlacementContext context = new PlacementContext(level, generator, Optional.of(this));
        Stream<BlockPos> positions = Stream.of(origin);
        for (PlacementModifier m : placement) positions = positions.flatMap(p -> m.getPositions(context, random, p));
        ConfiguredFeature<?, ?> configured = feature.value();
        boolean placed = false;
        for (BlockPos p : (Iterable<BlockPos>) positions::iterator) {
            if (configured.place(level, generator, random, p)) placed = true;
        }
        return placed;
    }

    @Override
    public String toString() { return "Placed " + feature; }
}
