// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerData (RSMC host stand-in).
package net.minecraft.world.entity.npc;

/** A villager's profession and trade level (immutable; the setters give a changed copy). */
public class VillagerData {
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
        this.level = Math.max(1, level);
    }

    public VillagerProfession getProfession() { return profession; }
    public int getLevel() { return level; }
    public VillagerData setProfession(VillagerProfession profession) { return new VillagerData(profession, level); }
    public VillagerData setLevel(int level) { return new VillagerData(profession, level); }
}
