// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache (RSMC host stand-in).
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;

/** A server level's chunks and the generator that makes them. */
public class ServerChunkCache {
    private final ServerLevel level;
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
        this.level = level;
        this.generator = generator;
    }

    public ChunkGenerator getGenerator() { return generator; }

    public ServerLevel getLevel() { return level; }

    public LevelChunk getChunk(int x, int z) { return level.getChunk(x, z); }
}
