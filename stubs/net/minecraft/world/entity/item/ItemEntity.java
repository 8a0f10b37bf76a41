// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity (RSMC host stand-in).
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

/** An item stack lying in the world: despawns after its lifespan, can be picked up once the delay ran out. */
public class ItemEntity extends Entity {
    private static final int INFINITE_PICKUP_DELAY = 32767;
    private ItemStack stack = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;
    private float health = 5.0F;
    private UUID thrower;
    private UUID owner;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setYRot(getRandom().nextFloat() * 360.0F);
        setDeltaMovement(getRandom().nextDouble() * 0.2 - 0.1, 0.2, getRandom().nextDouble() * 0.2 - 0.1);
        setItem(stack);
    }

    public ItemStack getItem() { return stack; }
    public ItemStack m_32055_() { return getItem(); }
    public void setItem(ItemStack stack) { this.stack = stack; }

    public int getAge() { return age; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    public void setNoPickUpDelay() { pickupDelay = 0; }
    public void m_32061_() { setNoPickUpDelay(); }
    public void setNeverPickUp() { pickupDelay = INFINITE_PICKUP_DELAY; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }

    /** Shown only: never picked up, gone on the next tick (the give command's "fake" item). */
    public void makeFakeItem() {
        setNeverPickUp();
        age = lifespan - 1;
    }

    public void m_32065_() { makeFakeItem(); }
    public UUID getThrower() { return thrower; }
    public void setThrower(UUID thrower) { this.thrower = thrower; }
    public UUID getOwner() { return owner; }
    public void setOwner(UUID owner) { this.owner = owner; }
    public void m_32047_(UUID owner) { setOwner(owner); }

    @Override
    public void tick() {
        if (stack.isEmpty()) { discard(); return; }
        super.tick();
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) pickupDelay--;
        if (age != -32768) age++;
        if (age >= lifespan) discard();
    }

    /** Picked up by the touching player once the delay ran out (only by its owner, when it has one): what fits goes into the inventory. */
    @Override
    public void playerTouch(Player player) {
        if (f_19853_ == null || f_19853_.f_46443_ || pickupDelay > 0 || stack.isEmpty()) return;
        if (owner != null && !owner.equals(player.getUUID())) return;
        if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this))) return;
        // Only the inventory add happens in this stub; Minecraft also plays the pickup animation
        // through the player's take call and counts the pickup statistic.
        if (!stack.isEmpty()) player.getInventory().add(stack);
        if (stack.isEmpty()) discard();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || f_19853_ == null || f_19853_.f_46443_) return false;
        health -= amount;
        if (health <= 0.0F) discard();
        return true;
    }

    @Override
    protected Component getTypeName() { return stack.isEmpty() ? super.getTypeName() : stack.getHoverName(); }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Age and PickupDelay are saved as ints and Health as a double in this stub, unlike
        // Minecraft, which writes all three as shorts.
        tag.putInt("Age", age);
        tag.putInt("PickupDelay", pickupDelay);
        tag.putInt("Lifespan", lifespan);
        tag.putDouble("Health", health);
        if (thrower != null) tag.m_128362_("Thrower", thrower);
        if (owner != null) tag.m_128362_("Owner", owner);
        if (!stack.isEmpty()) tag.put("Item", stack.serializeNBT());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        age = tag.getInt("Age");
        pickupDelay = tag.getInt("PickupDelay");
        if (tag.m_128441_("Lifespan")) lifespan = tag.getInt("Lifespan");
        health = (float) tag.getDouble("Health");
        thrower = tag.m_128441_("Thrower") ? tag.m_128342_("Thrower") : null;
        owner = tag.m_128441_("Owner") ? tag.m_128342_("Owner") : null;
        setItem(ItemStack.of(tag.getCompound("Item")));
        if (stack.isEmpty()) discard();
    }
}
