// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (RSMC host stand-in).
package net.minecraft.sounds;

/** The volume category of a played sound. */
public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;
}
