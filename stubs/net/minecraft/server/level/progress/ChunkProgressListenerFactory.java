// Stand-in for Minecraft's net.minecraft.server.level.progress.ChunkProgressListenerFactory (RSMC host stand-in).
package net.minecraft.server.level.progress;

/** Makes a level's chunk progress listener for a radius of chunks. */
public interface ChunkProgressListenerFactory {
    ChunkProgressListener create(int radius);
}
