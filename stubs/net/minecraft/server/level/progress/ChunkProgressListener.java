// Stand-in for Minecraft's net.minecraft.server.level.progress.ChunkProgressListener (RSMC host stand-in).
package net.minecraft.server.level.progress;

/** Told how the chunks around a level's spawn are generated (the stand-in generates none ahead). */
public interface ChunkProgressListener {
}
