// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager (RSMC host stand-in).
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData data) { villagerData = data; }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saved as flat Profession and VillagerLevel entries in this stub, unlike Minecraft, which
        // stores a VillagerData compound holding type, profession and level.
        tag.putString("Profession", String.valueOf(Registry.VILLAGER_PROFESSION.getKey(villagerData.getProfession())));
        tag.putInt("VillagerLevel", villagerData.getLevel());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        VillagerProfession p = tag.m_128441_("Profession") ? Registry.VILLAGER_PROFESSION.get(new ResourceLocation(tag.getString("Profession"))) : null;
        villagerData = new VillagerData(p == null ? VillagerProfession.NONE : p, tag.getInt("VillagerLevel"));
    }
}
