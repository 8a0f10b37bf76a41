// Stand-in for Minecraft's net.minecraft.world.entity.Mob (RSMC host stand-in).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A living entity with AI: goals (registered at construction), a target, navigation and sensing. */
public class Mob extends LivingEntity {
    /** goalSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation;
    private final Sensing sensing;
    private final float[] dropChances = new float[EquipmentSlot.values().length];
    private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    private BlockPos restrictCenter = BlockPos.ZERO;
    private float restrictRadius = -1.0F;
    private MobSpawnType spawnType;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        java.util.Arrays.fill(dropChances, 0.085F);
        this.navigation = createNavigation(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    /** Adds the mob's goals to f_21345_ / f_21346_ (override). */
    protected void registerGoals() {
    }

    protected void m_8099_() { registerGoals(); }

    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }
    public PathNavigation m_21573_() { return getNavigation(); }
    public Sensing getSensing() { return sensing; }
    public Sensing m_21574_() { return getSensing(); }

    public LivingEntity getTarget() { return target; }
    public LivingEntity m_5448_() { return getTarget(); }
    public void setTarget(LivingEntity target) { this.target = target; }
    public void m_6710_(LivingEntity target) { setTarget(target); }
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
    public void m_21561_(boolean aggressive) { setAggressive(aggressive); }

    public boolean isWithinRestriction() { return isWithinRestriction(blockPosition()); }

    public boolean isWithinRestriction(BlockPos pos) {
        if (restrictRadius == -1.0F) return true;
        double dx = pos.getX() - restrictCenter.getX(), dy = pos.getY() - restrictCenter.getY(), dz = pos.getZ() - restrictCenter.getZ();
        return dx * dx + dy * dy + dz * dz < restrictRadius * restrictRadius;
    }

    public boolean m_21444_(BlockPos pos) { return isWithinRestriction(pos); }
    public void restrictTo(BlockPos center, int radius) { restrictCenter = center; restrictRadius = radius; }
    public BlockPos getRestrictCenter() { return restrictCenter; }
    public float getRestrictRadius() { return restrictRadius; }
    public boolean hasRestriction() { return restrictRadius != -1.0F; }
    public void clearRestriction() { restrictRadius = -1.0F; }

    public boolean isPersistenceRequired() { return persistenceRequired; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public MobSpawnType getSpawnType() { return spawnType; }

    /** First set-up of a freshly spawned mob; gives back the group data for the next of its group. */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        // Minecraft also adds a random follow-range modifier here and may make the mob
        // left-handed, but this stub only stores the spawn type.
        spawnType = reason;
        return spawnData;
    }

    public void setDropChance(EquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }
    public float getEquipmentDropChance(EquipmentSlot slot) { return dropChances[slot.ordinal()]; }

    /** Each equipment item drops by its slot's drop chance (more than 1: always). */
    @Override
    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean hitByPlayer) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            float chance = dropChances[slot.ordinal()];
            // Minecraft also skips items with Curse of Vanishing, and when the chance is 1 or less
            // it drops damageable items with random wear, but this stub drops the stack unchanged.
            if (!stack.isEmpty() && (chance > 1.0F || (hitByPlayer && getRandom().nextFloat() - looting * 0.01F < chance))) {
                spawnAtLocation(stack, 0.0F);
                setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    /** A melee hit on the target with the attack-damage attribute. */
    public boolean doHurtTarget(Entity target) {
        // Minecraft's melee hit also adds enchantment damage, knockback from the attack-knockback
        // attribute and fire aspect, but this stub deals only the attack-damage value.
        boolean hit = target.hurt(DamageSource.mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        if (hit) setLastHurtMob(target);
        return hit;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (f_19853_ != null && !f_19853_.f_46443_) serverAiStep();
    }

    protected void serverAiStep() {
        sensing.tick();
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
    }
}
