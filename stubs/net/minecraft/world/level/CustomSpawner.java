// Stand-in for Minecraft's net.minecraft.world.level.CustomSpawner (RSMC host stand-in).
package net.minecraft.world.level;

/** A level's own spawning (phantoms, patrols...), run with its tick. */
public interface CustomSpawner {
}
