// Stand-in for Minecraft's net.minecraft.world.entity.SpawnGroupData (RSMC host stand-in).
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
