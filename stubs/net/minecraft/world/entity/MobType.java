// Stand-in for Minecraft's net.minecraft.world.entity.MobType (RSMC host stand-in).
package net.minecraft.world.entity;

public class MobType {
    public static final MobType UNDEFINED = new MobType("undefined");
    public static final MobType UNDEAD = new MobType("undead");
    public static final MobType f_21641_ = UNDEAD;
    public static final MobType ARTHROPOD = new MobType("arthropod");
    public static final MobType f_21642_ = ARTHROPOD;
    public static final MobType ILLAGER = new MobType("illager");
    public static final MobType WATER = new MobType("water");

    private final String name;

    private MobType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
