// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (RSMC host stand-in).
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** yHeadRot */
    public float f_20885_;
    public float yBodyRot;
    public int hurtTime;
    public int deathTime;
    public boolean swinging;
    public InteractionHand swingingArm;
    protected float lastHurt;
    protected boolean dead;
    private float health;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemTicks;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private BlockPos sleepingPos;
    private EquipmentSlot lastBrokenSlot;
    /** Forge: while the death loot is made, the item entities dropped are gathered here instead of joining the level. */
    protected Collection<ItemEntity> capturedDrops;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
        this.f_20885_ = getYRot();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // Forge's LivingEntity also adds its swim speed, nametag distance and entity gravity
        // attributes here, but this stub registers only these five.
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
            .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    // --- attributes and health ---
    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Attribute attribute) { return attributes.getInstance(attribute); }
    public AttributeInstance m_21051_(Attribute attribute) { return getAttribute(attribute); }
    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public double getAttributeBaseValue(Attribute attribute) { return attributes.getBaseValue(attribute); }
    public float getHealth() { return health; }
    public float m_21223_() { return getHealth(); }
    public void setHealth(float value) { health = Math.max(0.0F, Math.min(getMaxHealth(), value)); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float m_21233_() { return getMaxHealth(); }
    public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }
    public float getSpeed() { return (float) getAttributeValue(Attributes.MOVEMENT_SPEED); }
    public MobType getMobType() { return getType().getMobType(); }
    public MobType m_6336_() { return getMobType(); }

    /** Heals by the amount (after LivingHealEvent), up to the maximum health. */
    public void heal(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) return;
        amount = event.getAmount();
        float h = getHealth();
        if (h > 0.0F) setHealth(h + amount);
    }

    public void m_5634_(float amount) { heal(amount); }
    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }

    // --- damage and death ---
    /** LivingAttackEvent, then takes damage after the hurt cooldown (f_19802_), knocked back by an attacker; health reaching 0 dies. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (isInvulnerableTo(source) || isDeadOrDying()) return false;
        if (f_19853_ != null && f_19853_.f_46443_) return false;
        boolean full = true;
        if (f_19802_ > 10.0F) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            full = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
            hurtTime = 10;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) setLastHurtByMob(living);
        if (attacker instanceof LivingEntity living) living.setLastHurtMob(this);
        lastDamageSource = source;
        if (full && attacker != null) {
            double dx = attacker.getX() - getX(), dz = attacker.getZ() - getZ();
            if (dx * dx + dz * dz < 1.0E-4) { dx = (f_19796_.nextDouble() - f_19796_.nextDouble()) * 0.01; dz = (f_19796_.nextDouble() - f_19796_.nextDouble()) * 0.01; }
            knockback(0.4F, dx, dz);
        }
        if (isDeadOrDying()) die(source);
        return full;
    }

    /** LivingHurtEvent, then lowers the health by the damage (armour and absorption are the mod's business). */
    protected void actuallyHurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) return;
        // Forge posts LivingDamageEvent once the reduced amount is known and before health drops,
        // but this stub never posts it, so handlers of that event do not run.
        setHealth(getHealth() - event.getAmount());
    }

    /** Pushed away from (x, z) by the strength, after LivingKnockBackEvent and the knockback resistance. */
    public void knockback(double strength, double x, double z) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        strength = event.getStrength() * (1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        if (strength <= 0.0) return;
        Vec3 motion = getDeltaMovement(), push = new Vec3(event.getRatioX(), 0.0, event.getRatioZ()).normalize().scale(strength);
        setDeltaMovement(motion.x / 2.0 - push.x, isOnGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
    }

    /** Death (unless LivingDeathEvent is cancelled): drops the loot; the body is removed 20 ticks later. */
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        // In Minecraft, die also gives the killer credit and score, sets the dying pose and tells
        // clients of the death, but this stub only marks the entity dead and drops loot.
        dead = true;
        lastDamageSource = source;
        if (f_19853_ != null && !f_19853_.f_46443_) dropAllDeathLoot(source);
    }

    /** The death loot is gathered, shown to LivingDropsEvent, and joins the level unless that was cancelled. */
    protected void dropAllDeathLoot(DamageSource source) {
        // Minecraft counts a player hit within the last 100 ticks as recent and takes looting from
        // Forge's hook, but this stub counts only a direct player source and always passes looting
        // 0.
        boolean recentlyHit = source.getEntity() instanceof Player;
        capturedDrops = new ArrayList<>();
        // Minecraft also rolls the entity's loot table and drops experience on death, but this
        // stub drops only custom loot and equipment.
        dropCustomDeathLoot(source, 0, recentlyHit);
        dropEquipment();
        Collection<ItemEntity> drops = capturedDrops;
        capturedDrops = null;
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, recentlyHit))) {
            for (ItemEntity drop : drops) f_19853_.addFreshEntity(drop);
        }
    }

    /** Extra loot of the entity (equipment by drop chance for mobs). */
    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean hitByPlayer) {
    }

    /** Drops what the entity carries (players: their inventory). */
    protected void dropEquipment() {
    }

    protected void tickDeath() {
        if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    @Override public void kill() { hurt(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE); }

    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || f_19853_ == null || f_19853_.f_46443_) return null;
        ItemEntity item = new ItemEntity(f_19853_, getX(), getY() + yOffset, getZ(), stack);
        item.setDefaultPickUpDelay();
        if (capturedDrops != null) capturedDrops.add(item); else f_19853_.addFreshEntity(item);
        return item;
    }

    public DamageSource getLastDamageSource() { return lastDamageSource; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; }
    public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public void setLastHurtMob(Entity target) { if (target instanceof LivingEntity l) lastHurtMob = l; }
    /**
     * Minecraft asks the combat tracker for the killer, then falls back to the last player and
     * then the last mob that hurt the entity, but this stub returns only the last mob.
     */
    public LivingEntity getKillCredit() { return lastHurtByMob; }

    // --- effects ---
    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }

    public boolean addEffect(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old == null) {
            activeEffects.put(effect.getEffect(), effect);
            effect.getEffect().addAttributeModifiers(this, attributes, effect.getAmplifier());
            return true;
        }
        if (old.update(effect)) {
            effect.getEffect().removeAttributeModifiers(this, attributes, old.getAmplifier());
            effect.getEffect().addAttributeModifiers(this, attributes, old.getAmplifier());
            return true;
        }
        return false;
    }

    public boolean m_7292_(MobEffectInstance effect) { return addEffect(effect); }
    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }

    public boolean removeEffect(MobEffect effect) {
        MobEffectInstance old = activeEffects.remove(effect);
        if (old == null) return false;
        effect.removeAttributeModifiers(this, attributes, old.getAmplifier());
        return true;
    }

    public boolean removeAllEffects() {
        boolean any = false;
        for (MobEffect e : new ArrayList<>(activeEffects.keySet())) any |= removeEffect(e);
        return any;
    }

    /** Ticks every effect down and drops those that ran out. */
    protected void tickEffects() {
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            if (!inst.tick(this, null)) removeEffect(inst.getEffect());
        }
    }

    // --- equipment ---
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        ItemStack s = equipment.get(slot);
        return s == null ? ItemStack.EMPTY : s;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return getItemBySlot(slot); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack == null ? ItemStack.EMPTY : stack); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { setItemSlot(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) { return getItemInHand(hand); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { setItemInHand(hand, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack m_21205_() { return getMainHandItem(); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack m_21206_() { return getOffhandItem(); }

    public Iterable<ItemStack> getArmorSlots() {
        List<ItemStack> out = new ArrayList<>();
        for (EquipmentSlot s : EquipmentSlot.values()) if (s.getType() == EquipmentSlot.Type.ARMOR) out.add(getItemBySlot(s));
        return out;
    }

    public Iterable<ItemStack> getHandSlots() { return List.of(getMainHandItem(), getOffhandItem()); }

    public boolean isHolding(net.minecraft.world.item.Item item) {
        return getMainHandItem().getItem() == item || getOffhandItem().getItem() == item;
    }

    /** The slot an item goes to when worn: the item's own (Forge), armour's slot, else the main hand. */
    public static EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        // Forge also sends shields to the off hand, heads and carved pumpkins to the head and
        // elytra to the chest, but this stub has only the item hook, armour and the main-hand
        // default.
        if (stack.isEmpty()) return EquipmentSlot.MAINHAND;
        EquipmentSlot slot = stack.getItem().getEquipmentSlot(stack);
        if (slot != null) return slot;
        if (stack.getItem() instanceof ArmorItem armor) return armor.m_40402_();
        return EquipmentSlot.MAINHAND;
    }

    public static EquipmentSlot m_147233_(ItemStack stack) { return getEquipmentSlotForItem(stack); }

    /** An item in the slot broke (the break animation/sound of the client); the slot is remembered. */
    public void broadcastBreakEvent(EquipmentSlot slot) { lastBrokenSlot = slot; }
    public void m_21166_(EquipmentSlot slot) { broadcastBreakEvent(slot); }
    public void broadcastBreakEvent(InteractionHand hand) { broadcastBreakEvent(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21190_(InteractionHand hand) { broadcastBreakEvent(hand); }
    public EquipmentSlot getLastBrokenSlot() { return lastBrokenSlot; }

    // --- using items, swinging, sleeping ---
    public void swing(InteractionHand hand) { swinging = true; swingingArm = hand; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public int getTicksUsingItem() { return useItemTicks; }
    public InteractionHand getUsedItemHand() { return usedHand; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        // Minecraft sets a remaining use time from the item's duration and finishes the use when
        // it runs out, but here the count only goes up, and use ends only through stopUsingItem or
        // a change of the held item.
        useItem = stack;
        useItemTicks = 0;
        usedHand = hand;
    }

    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemTicks = 0; }
    public void m_5810_() { stopUsingItem(); }

    public Optional<BlockPos> getSleepingPos() { return Optional.ofNullable(sleepingPos); }
    public void setSleepingPos(BlockPos pos) { sleepingPos = pos; }
    public void clearSleepingPos() { sleepingPos = null; }
    public boolean isSleeping() { return sleepingPos != null; }

    @Override public float getYHeadRot() { return f_20885_; }
    @Override public void setYHeadRot(float yHeadRot) { f_20885_ = yHeadRot; }

    /** Same level and within 128 blocks. */
    public boolean hasLineOfSight(Entity other) {
        // Minecraft also casts a ray between the eyes and fails when a block is in the way, but
        // this stub checks only level and distance, so walls never block sight.
        return other.f_19853_ == f_19853_ && distanceToSqr(other) < 128.0 * 128.0;
    }

    // --- ticking ---
    /** LivingUpdateEvent (cancelled: no tick), then the tick. */
    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.tick();
        if (f_19802_ > 0) f_19802_--;
        if (hurtTime > 0) hurtTime--;
        if (isUsingItem()) { if (getItemInHand(usedHand) != useItem) stopUsingItem(); else useItemTicks++; }
        // Minecraft runs tickDeath from its base tick and keeps calling aiStep while the entity is
        // dying, but here a dying entity skips aiStep, so its effects stop ticking.
        if (isDeadOrDying()) tickDeath();
        else aiStep();
        swinging = false;
    }

    /** The living entity's own step: effects; mobs add their AI. */
    public void aiStep() {
        tickEffects();
    }

    // --- saving ---
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Minecraft saves Health as a float and Attributes and ActiveEffects as lists, and Mob
        // keeps equipment in ArmorItems and HandItems lists, but this stub writes compounds keyed
        // by index, description id or slot name, so the game's saves and this stub's saves cannot
        // be read by each other.
        tag.putDouble("Health", health);
        tag.putInt("HurtTime", hurtTime);
        tag.putInt("DeathTime", deathTime);
        tag.put("Attributes", attributes.save());
        CompoundTag effects = new CompoundTag();
        int i = 0;
        for (MobEffectInstance e : activeEffects.values()) effects.put(String.valueOf(i++), e.save(new CompoundTag()));
        tag.put("ActiveEffects", effects);
        CompoundTag items = new CompoundTag();
        for (Map.Entry<EquipmentSlot, ItemStack> e : equipment.entrySet())
            if (!e.getValue().isEmpty()) items.put(e.getKey().getName(), e.getValue().serializeNBT());
        tag.put("Equipment", items);
        if (sleepingPos != null) {
            tag.putInt("SleepingX", sleepingPos.getX());
            tag.putInt("SleepingY", sleepingPos.getY());
            tag.putInt("SleepingZ", sleepingPos.getZ());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128441_("Attributes")) attributes.load(tag.getCompound("Attributes"));
        if (tag.m_128441_("Health")) setHealth((float) tag.getDouble("Health"));
        hurtTime = tag.getInt("HurtTime");
        deathTime = tag.getInt("DeathTime");
        activeEffects.clear();
        CompoundTag effects = tag.getCompound("ActiveEffects");
        for (String key : effects.getAllKeys()) {
            MobEffectInstance e = MobEffectInstance.load(effects.getCompound(key));
            if (e != null) addEffect(e);
        }
        CompoundTag items = tag.getCompound("Equipment");
        for (String key : items.getAllKeys()) equipment.put(EquipmentSlot.byName(key), ItemStack.of(items.getCompound(key)));
        sleepingPos = tag.m_128441_("SleepingX") ? new BlockPos(tag.getInt("SleepingX"), tag.getInt("SleepingY"), tag.getInt("SleepingZ")) : null;
    }
}
