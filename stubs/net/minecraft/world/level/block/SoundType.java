// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType (RSMC host stand-in).
package net.minecraft.world.level.block;

/** The sounds a block makes; the stand-in keeps volume and pitch (it plays no sound). */
public class SoundType {
    /** Wood. */
    public static final SoundType f_56736_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56739_ = new SoundType(1.0F, 1.0F);
    /** Grass and leaves. */
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F);
    /** Stone: the default of every block. */
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);
    /** Metal. */
    public static final SoundType f_56743_ = new SoundType(1.0F, 1.5F);
    public static final SoundType f_56758_ = new SoundType(1.0F, 1.0F);

    public final float volume;
    public final float pitch;

    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}
