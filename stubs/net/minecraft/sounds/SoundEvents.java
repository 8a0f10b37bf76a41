// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (RSMC host stand-in).
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod plays, registered as minecraft:<field name in lower case>. */
public final class SoundEvents {
    /**
     * Each id is the field name, so this is minecraft:arrow_shoot; Minecraft registers this sound
     * as entity.arrow.shoot, so these ids differ from the game's.
     */
    public static final SoundEvent ARROW_SHOOT = register("arrow_shoot");
    public static final SoundEvent f_11756_ = register("f_11756_");
    public static final SoundEvent f_11769_ = register("f_11769_");
    public static final SoundEvent f_11770_ = register("f_11770_");
    public static final SoundEvent f_11852_ = register("f_11852_");
    public static final SoundEvent f_11856_ = register("f_11856_");
    public static final SoundEvent f_11862_ = register("f_11862_");
    public static final SoundEvent f_11887_ = register("f_11887_");
    public static final SoundEvent f_11936_ = register("f_11936_");
    public static final SoundEvent f_11955_ = register("f_11955_");
    public static final SoundEvent f_11968_ = register("f_11968_");
    public static final SoundEvent f_12019_ = register("f_12019_");
    public static final SoundEvent f_12090_ = register("f_12090_");
    public static final SoundEvent f_12227_ = register("f_12227_");
    public static final SoundEvent f_12275_ = register("f_12275_");
    public static final SoundEvent f_12286_ = register("f_12286_");
    public static final SoundEvent f_12320_ = register("f_12320_");
    public static final SoundEvent f_12442_ = register("f_12442_");
    public static final SoundEvent f_12501_ = register("f_12501_");
    public static final SoundEvent f_12502_ = register("f_12502_");
    public static final SoundEvent f_12540_ = register("f_12540_");
    public static final SoundEvent f_12541_ = register("f_12541_");

    private SoundEvents() {}

    private static SoundEvent register(String name) {
        return Registry.register(Registry.SOUND_EVENT, name, new SoundEvent(new ResourceLocation(name)));
    }
}
