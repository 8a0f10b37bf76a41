// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerProfession (RSMC host stand-in).
package net.minecraft.world.entity.npc;

import net.minecraft.core.Registry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
    public static final VillagerProfession NONE = register("none");
    public static final VillagerProfession f_35585_ = NONE;
    public static final VillagerProfession f_35586_ = register("armorer");
    public static final VillagerProfession f_35587_ = register("butcher");
    public static final VillagerProfession f_35588_ = register("cartographer");
    public static final VillagerProfession f_35589_ = register("cleric");
    public static final VillagerProfession f_35590_ = register("farmer");
    public static final VillagerProfession f_35591_ = register("fisherman");
    public static final VillagerProfession f_35592_ = register("fletcher");
    public static final VillagerProfession f_35593_ = register("leatherworker");
    public static final VillagerProfession f_35594_ = register("librarian");
    public static final VillagerProfession f_35595_ = register("mason");
    public static final VillagerProfession f_35596_ = register("nitwit");
    public static final VillagerProfession f_35597_ = register("shepherd");
    public static final VillagerProfession f_35598_ = register("toolsmith");
    public static final VillagerProfession f_35599_ = register("weaponsmith");

    private final String name;

    /**
     * This stub's profession holds only a name, unlike Minecraft's, whose constructor also takes a
     * job-site point of interest, the items it requests, secondary points of interest and a work
     * sound.
     */
    public VillagerProfession(String name) { this.name = name; }

    private static VillagerProfession register(String name) {
        return Registry.register(Registry.VILLAGER_PROFESSION, "minecraft:" + name, new VillagerProfession(name));
    }

    public String getName() { return name; }
    public String m_150028_() { return getName(); }

    @Override public String toString() { return name; }
}
