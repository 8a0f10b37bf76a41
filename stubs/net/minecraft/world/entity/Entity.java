// Stand-in for Minecraft's net.minecraft.world.entity.Entity (RSMC host stand-in).
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity extends CapabilityProvider<Entity> {
    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }

        public boolean shouldDestroy() { return destroy; }
        public boolean shouldSave() { return save; }
    }

    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    public Level f_19853_;
    /** tickCount */
    public int f_19797_;
    /** invulnerableTime: hurt cooldown in ticks */
    public int f_19802_;
    protected final Random f_19796_ = new Random();
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double posX, posY, posZ;
    private float yRotation, xRotation;
    private Vec3 motion = Vec3.ZERO;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private final Set<String> entityTags = new LinkedHashSet<>();
    private final List<Entity> passengerList = new ArrayList<>();
    private Entity vehicleEntity;
    private Component customNameComponent;
    private boolean customNameShown, invulnerableFlag, shiftDown, sprintingFlag, noGravityFlag, onGroundFlag, silentFlag;
    private final List<Component> receivedMessages = new ArrayList<>();
    protected final SynchedEntityData entityData;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.entityData = new SynchedEntityData(this);
        defineSynchedData();
        setPos(0.0, 0.0, 0.0);
        gatherCapabilities();
    }

    /** Defines this entity's synched data entries (override and call super to add more). */
    protected void defineSynchedData() {
    }

    public SynchedEntityData getEntityData() { return entityData; }

    // --- identity ---
    public EntityType<?> getType() { return type; }
    public EntityType<?> m_6095_() { return getType(); }
    public int getId() { return id; }
    public int m_142049_() { return getId(); }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public UUID m_142081_() { return getUUID(); }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Level getLevel() { return f_19853_; }
    public void setLevel(Level level) { this.f_19853_ = level; }
    public MinecraftServer getServer() { return f_19853_ == null ? null : f_19853_.getServer(); }
    public MinecraftServer m_20194_() { return getServer(); }
    public Random getRandom() { return f_19796_; }
    public Random m_21187_() { return getRandom(); }
    public String getEncodeId() {
        ResourceLocation key = EntityType.getKey(type);
        return key == null ? null : key.toString();
    }

    // --- position, rotation, motion ---
    public double getX() { return posX; }
    public double m_20185_() { return getX(); }
    public double getY() { return posY; }
    public double m_20186_() { return getY(); }
    public double getZ() { return posZ; }
    public double m_20189_() { return getZ(); }
    public double getEyeY() { return posY + getEyeHeight(); }
    public Vec3 position() { return new Vec3(posX, posY, posZ); }
    public Vec3 m_20182_() { return position(); }
    public Vec3 getEyePosition() { return new Vec3(posX, getEyeY(), posZ); }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ)); }
    public BlockPos m_142538_() { return blockPosition(); }

    public void setPos(double x, double y, double z) { posX = x; posY = y; posZ = z; }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void m_146884_(Vec3 pos) { setPos(pos); }
    public void moveTo(double x, double y, double z) { setPos(x, y, z); }
    public void moveTo(Vec3 pos) { setPos(pos); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); }
    public void teleportTo(double x, double y, double z) { moveTo(x, y, z, getYRot(), getXRot()); }

    public float getYRot() { return yRotation; }
    public float m_146908_() { return getYRot(); }
    public void setYRot(float yRot) { if (Float.isFinite(yRot)) yRotation = yRot; }
    public void m_146922_(float yRot) { setYRot(yRot); }
    public float getXRot() { return xRotation; }
    public float m_146909_() { return getXRot(); }
    /**
     * Pitch is clamped to -90..90 here, while Minecraft's setXRot stores any finite value as
     * given.
     */
    public void setXRot(float xRot) { if (Float.isFinite(xRot)) xRotation = Math.max(-90.0F, Math.min(90.0F, xRot)); }
    public void m_146926_(float xRot) { setXRot(xRot); }
    /**
     * Head yaw is the body yaw here, so setYHeadRot turns the body. Minecraft's Entity returns 0
     * here and ignores setYHeadRot, leaving head yaw to LivingEntity.
     */
    public float getYHeadRot() { return getYRot(); }
    public void setYHeadRot(float yHeadRot) { setYRot(yHeadRot); }
    public Vec2 getRotationVector() { return new Vec2(getXRot(), getYRot()); }

    public Vec3 getLookAngle() { return calculateViewVector(getXRot(), getYRot()); }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        double x = Math.toRadians(xRot), y = Math.toRadians(-yRot);
        double cosX = Math.cos(x);
        return new Vec3(Math.sin(y) * cosX, -Math.sin(x), Math.cos(y) * cosX);
    }

    /** The horizontal direction the entity faces. */
    public Direction getDirection() {
        int i = Math.floorMod((int) Math.floor(getYRot() / 90.0 + 0.5), 4);
        return switch (i) { case 0 -> Direction.SOUTH; case 1 -> Direction.WEST; case 2 -> Direction.NORTH; default -> Direction.EAST; };
    }

    /** Turns the entity to face a point, measured from its feet or eyes. */
    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        double fromY = anchor == EntityAnchorArgument.Anchor.EYES ? getEyeY() : posY;
        double dx = target.x - posX, dy = target.y - fromY, dz = target.z - posZ;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        setXRot((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
        // Yaw is not wrapped into -180..180 as Minecraft's lookAt does it. A target at dx = -1, dz
        // = -1 gives atan2 -135 minus 90 = -225 here, and 135 there.
        setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        setYHeadRot(getYRot());
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) { lookAt(anchor, target); }

    public Vec3 getDeltaMovement() { return motion; }
    public void setDeltaMovement(Vec3 motion) { this.motion = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) { setDeltaMovement(motion.add(x, y, z)); }
    public boolean isOnGround() { return onGroundFlag; }
    public void setOnGround(boolean onGround) { onGroundFlag = onGround; }
    public boolean isNoGravity() { return noGravityFlag; }
    public void setNoGravity(boolean noGravity) { noGravityFlag = noGravity; }

    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public float getEyeHeight() { return getBbHeight() * 0.85F; }

    public AABB getBoundingBox() {
        double w = getBbWidth() / 2.0;
        return new AABB(posX - w, posY, posZ - w, posX + w, posY + getBbHeight(), posZ + w);
    }

    public AABB m_142469_() { return getBoundingBox(); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 pos) { return distanceToSqr(pos.x, pos.y, pos.z); }
    public double m_20238_(Vec3 pos) { return distanceToSqr(pos); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.posX, other.posY, other.posZ); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    // --- ticking and removal ---
    /** One game tick (the server level calls it for each entity it holds). */
    public void tick() { baseTick(); }

    public void baseTick() {
        // In Minecraft the level increments tickCount before it calls tick, and baseTick also
        // handles fire, water, lava and portals. Here only the count and the removed-vehicle check
        // happen.
        f_19797_++;
        if (vehicleEntity != null && vehicleEntity.isRemoved()) stopRiding();
    }

    /** A player touches this entity (walks into it); items and experience orbs are picked up, other entities ignore it. */
    public void playerTouch(Player player) { }

    public boolean isRemoved() { return removalReason != null; }
    public boolean m_146910_() { return isRemoved(); }
    public RemovalReason getRemovalReason() { return removalReason; }

    /** Marks the entity removed; the level drops removed entities. */
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void m_142687_(RemovalReason reason) { remove(reason); }

    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        // Passengers are ejected only for KILLED and DISCARDED here. Minecraft's setRemoved
        // unseats them for every reason and also notifies the level through its callback.
        if (removalReason.shouldDestroy()) { stopRiding(); ejectPassengers(); invalidateCaps(); }
    }

    public void discard() { remove(RemovalReason.DISCARDED); }
    public void m_146870_() { discard(); }
    public void kill() { remove(RemovalReason.KILLED); }
    public boolean isAlive() { return !isRemoved(); }
    public boolean m_6084_() { return isAlive(); }

    // --- damage ---
    /** Damages the entity; true when it took the damage. Plain entities cannot be hurt. */
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return hurt(source, amount); }
    public boolean isInvulnerable() { return invulnerableFlag; }
    public void setInvulnerable(boolean invulnerable) { invulnerableFlag = invulnerable; }

    public boolean isInvulnerableTo(DamageSource source) {
        return isRemoved() || (invulnerableFlag && !source.isBypassInvul() && !source.isCreativePlayer());
    }

    // --- state flags and names ---
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public Set<String> getTags() { return entityTags; }
    public boolean addTag(String tag) { return entityTags.size() < 1024 && entityTags.add(tag); }
    public boolean removeTag(String tag) { return entityTags.remove(tag); }

    public boolean isShiftKeyDown() { return shiftDown; }
    public void setShiftKeyDown(boolean down) { shiftDown = down; }
    public boolean isCrouching() { return shiftDown; }
    public boolean isSprinting() { return sprintingFlag; }
    public void setSprinting(boolean sprinting) { sprintingFlag = sprinting; }
    public boolean m_6047_() { return isCrouching(); }
    public boolean isSpectator() { return false; }
    public boolean isSilent() { return silentFlag; }
    public void setSilent(boolean silent) { silentFlag = silent; }

    public Component getCustomName() { return customNameComponent; }
    public void setCustomName(Component name) { customNameComponent = name; }
    public boolean hasCustomName() { return customNameComponent != null; }
    public boolean isCustomNameVisible() { return customNameShown; }
    public void setCustomNameVisible(boolean visible) { customNameShown = visible; }
    protected Component getTypeName() { return type.getDescription(); }

    public Component getName() {
        Component custom = getCustomName();
        return custom != null ? custom : getTypeName();
    }

    public Component m_7755_() { return getName(); }
    /**
     * Returns the bare name. Minecraft's adds team formatting, a hover event and the UUID as
     * insertion text.
     */
    public Component getDisplayName() { return getName(); }
    public Component m_5446_() { return getDisplayName(); }

    // --- passengers ---
    public List<Entity> getPassengers() { return Collections.unmodifiableList(passengerList); }
    public Entity getFirstPassenger() { return passengerList.isEmpty() ? null : passengerList.get(0); }
    public Entity getVehicle() { return vehicleEntity; }
    public boolean isPassenger() { return vehicleEntity != null; }
    public boolean isVehicle() { return !passengerList.isEmpty(); }

    public boolean startRiding(Entity vehicle) {
        // Only self and the current vehicle are refused here. Minecraft also refuses a vehicle
        // that is itself riding this entity, directly or further up, and a vehicle that will not
        // take the passenger.
        if (vehicle == this || vehicle == vehicleEntity) return false;
        stopRiding();
        vehicleEntity = vehicle;
        vehicle.passengerList.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicleEntity != null) { vehicleEntity.passengerList.remove(this); vehicleEntity = null; }
    }

    public void ejectPassengers() {
        for (Entity p : new ArrayList<>(passengerList)) p.stopRiding();
    }

    // --- messages and sounds ---
    /** Records a chat message sent to this entity (players show them; the records can be printed). */
    public void sendMessage(Component message, UUID sender) { receivedMessages.add(message); }
    public void m_6352_(Component message, UUID sender) { sendMessage(message, sender); }
    public List<Component> getReceivedMessages() { return receivedMessages; }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!isSilent() && f_19853_ != null) f_19853_.m_6263_(null, posX, posY, posZ, sound, getSoundSource(), volume, pitch);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { playSound(sound, volume, pitch); }

    // --- saving ---
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Pos and Motion are compounds with X, Y and Z keys here, and rotation is stored as YRot
        // and XRot. Minecraft saves Pos and Motion as lists of doubles and Rotation as a list of
        // floats.
        CompoundTag pos = new CompoundTag();
        pos.putDouble("X", posX);
        pos.putDouble("Y", posY);
        pos.putDouble("Z", posZ);
        tag.put("Pos", pos);
        CompoundTag motionTag = new CompoundTag();
        motionTag.putDouble("X", motion.x);
        motionTag.putDouble("Y", motion.y);
        motionTag.putDouble("Z", motion.z);
        tag.put("Motion", motionTag);
        tag.putDouble("YRot", yRotation);
        tag.putDouble("XRot", xRotation);
        tag.putBoolean("OnGround", onGroundFlag);
        tag.putBoolean("Invulnerable", invulnerableFlag);
        tag.putBoolean("NoGravity", noGravityFlag);
        tag.putBoolean("Silent", silentFlag);
        tag.m_128362_("UUID", uuid);
        // The name is saved as plain text and reloaded as a TextComponent, so styling is lost.
        // Minecraft stores the name as JSON.
        if (customNameComponent != null) tag.putString("CustomName", customNameComponent.getString());
        tag.putBoolean("CustomNameVisible", customNameShown);
        if (persistentData != null) tag.put("ForgeData", persistentData.copy());
        CompoundTag caps = serializeCaps();
        if (caps != null && !caps.isEmpty()) tag.put("ForgeCaps", caps);
        // Tags go into a compound keyed 0, 1, 2 here, where Minecraft writes a list of strings.
        // Passengers, which Minecraft saves under Passengers, are not saved.
        if (!entityTags.isEmpty()) {
            CompoundTag tagsTag = new CompoundTag();
            int i = 0;
            for (String t : entityTags) tagsTag.putString(String.valueOf(i++), t);
            tag.put("Tags", tagsTag);
        }
        m_7380_(tag);
        return tag;
    }

    /** Saves with the type id ("id"); false when the entity is not to be saved. */
    public boolean save(CompoundTag tag) {
        String id = getEncodeId();
        // Passengers are saved here too, while Minecraft's save returns false for an entity riding
        // another.
        if (id == null || (isRemoved() && !removalReason.shouldSave())) return false;
        tag.putString("id", id);
        saveWithoutId(tag);
        return true;
    }

    public void load(CompoundTag tag) {
        CompoundTag pos = tag.getCompound("Pos");
        setPos(pos.getDouble("X"), pos.getDouble("Y"), pos.getDouble("Z"));
        CompoundTag motionTag = tag.getCompound("Motion");
        setDeltaMovement(motionTag.getDouble("X"), motionTag.getDouble("Y"), motionTag.getDouble("Z"));
        setYRot((float) tag.getDouble("YRot"));
        setXRot((float) tag.getDouble("XRot"));
        onGroundFlag = tag.getBoolean("OnGround");
        invulnerableFlag = tag.getBoolean("Invulnerable");
        noGravityFlag = tag.getBoolean("NoGravity");
        silentFlag = tag.getBoolean("Silent");
        if (tag.m_128441_("UUID")) uuid = tag.m_128342_("UUID");
        customNameComponent = tag.m_128441_("CustomName") ? new TextComponent(tag.getString("CustomName")) : null;
        customNameShown = tag.getBoolean("CustomNameVisible");
        if (tag.m_128441_("ForgeData")) persistentData = tag.getCompound("ForgeData");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.getCompound("ForgeCaps"));
        entityTags.clear();
        CompoundTag tagsTag = tag.getCompound("Tags");
        for (String key : tagsTag.getAllKeys()) entityTags.add(tagsTag.getString(key));
        m_7378_(tag);
    }

    /** Saves the subclass state (override to add). */
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) { addAdditionalSaveData(tag); }

    /** Loads the subclass state (override to add). */
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) { readAdditionalSaveData(tag); }

    // --- dimensions ---
    /** Forge: moves the entity into another level, where the teleporter says. */
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        if (!(f_19853_ instanceof ServerLevel current) || isRemoved()) return null;
        PortalInfo info = teleporter.getPortalInfo(this, destination, this::findDimensionEntryPoint);
        if (info == null) return null;
        // The same object moves to the destination here. Minecraft creates a new entity of the
        // same type in the destination, copies this one into it, removes this one with
        // CHANGED_DIMENSION and returns the new one.
        return teleporter.placeEntity(this, current, destination, getYRot(), spawnPortal -> {
            moveToLevel(destination);
            moveTo(info.pos.x, info.pos.y, info.pos.z, info.yRot, getXRot());
            setDeltaMovement(info.speed);
            return this;
        });
    }

    /** Where the entity arrives when the teleporter gives no place of its own: the same coordinates. */
    protected PortalInfo findDimensionEntryPoint(ServerLevel destination) {
        // Minecraft works out the arrival from the end platform, the world spawn or a nether
        // portal search, and it may return null. Here the entity keeps its coordinates, motion and
        // rotation.
        return new PortalInfo(position(), getDeltaMovement(), getYRot(), getXRot());
    }

    /** Leaves the current level's entity list and joins the destination's. */
    protected void moveToLevel(ServerLevel destination) {
        if (f_19853_ == destination) return;
        Level old = f_19853_;
        f_19853_ = destination;
        if (old != null) old.removeEntity(this);
        destination.addFreshEntity(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", x=" + posX + ", y=" + posY + ", z=" + posZ + "]";
    }
}
