// Stand-in for Minecraft's net.minecraft.world.entity.decoration.ArmorStand (RSMC host stand-in).
package net.minecraft.world.entity.decoration;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** An armour stand: flags byte (1 small, 4 show arms, 8 no base plate, 16 marker) in its synched data. */
public class ArmorStand extends LivingEntity {
    public static final int CLIENT_FLAG_SMALL = 1;
    public static final int CLIENT_FLAG_SHOW_ARMS = 4;
    public static final int CLIENT_FLAG_NO_BASEPLATE = 8;
    public static final int CLIENT_FLAG_MARKER = 16;
    public static final EntityDataAccessor<Byte> DATA_CLIENT_FLAGS = SynchedEntityData.defineId(ArmorStand.class, EntityDataSerializers.BYTE);

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) {
        super(type, level);
    }

    public ArmorStand(Level level, double x, double y, double z) {
        this(EntityType.ARMOR_STAND, level);
        setPos(x, y, z);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        entityData.define(DATA_CLIENT_FLAGS, (byte) 0);
    }

    private boolean flag(int bit) { return (entityData.get(DATA_CLIENT_FLAGS) & bit) != 0; }

    private void setFlag(int bit, boolean value) {
        byte b = entityData.get(DATA_CLIENT_FLAGS);
        entityData.set(DATA_CLIENT_FLAGS, (byte) (value ? b | bit : b & ~bit));
    }

    public boolean isSmall() { return flag(CLIENT_FLAG_SMALL); }
    public boolean isShowArms() { return flag(CLIENT_FLAG_SHOW_ARMS); }
    public void setShowArms(boolean show) { setFlag(CLIENT_FLAG_SHOW_ARMS, show); }
    public boolean isNoBasePlate() { return flag(CLIENT_FLAG_NO_BASEPLATE); }
    public boolean isMarker() { return flag(CLIENT_FLAG_MARKER); }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The flags are saved as one ClientFlags int in this stub, unlike Minecraft, which writes
        // separate Small, ShowArms, NoBasePlate and Marker booleans.
        tag.putInt("ClientFlags", entityData.get(DATA_CLIENT_FLAGS));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        entityData.set(DATA_CLIENT_FLAGS, (byte) tag.getInt("ClientFlags"));
    }
}
