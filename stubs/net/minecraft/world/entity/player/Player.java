// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (RSMC host stand-in).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * A player: inventory (selected hotbar slot = main hand, slots 36-39 armour, 40 off hand), open menu,
 * abilities, game profile, the chat messages it received (recorded) and its statistics.
 */
public abstract class Player extends LivingEntity {
    public static final int SLOT_OFFHAND = 40;
    private final Inventory inventory = new Inventory(this);
    /** inventoryMenu */
    public final InventoryMenu f_36095_;
    /** containerMenu: the open menu (the inventory menu when none) */
    public AbstractContainerMenu f_36096_;
    private final Abilities abilities = new Abilities();
    private final GameProfile gameProfile;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final List<Component> clientMessages = new ArrayList<>();
    protected int containerCounter;
    /** Vanilla experience: level, points in all, progress to the next level (0-1). */
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        setUUID(profile.getId());
        this.gameProfile = profile;
        this.f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        this.f_36096_ = f_36095_;
        moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1)
            .add(Attributes.ATTACK_SPEED).add(Attributes.LUCK);
    }

    public Inventory getInventory() { return inventory; }
    public Inventory m_150109_() { return getInventory(); }
    public Abilities getAbilities() { return abilities; }
    public GameProfile getGameProfile() { return gameProfile; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public ItemCooldowns m_36335_() { return getCooldowns(); }

    public boolean isCreative() { return abilities.instabuild; }
    public boolean m_7500_() { return isCreative(); }
    @Override public boolean isSpectator() { return false; }

    @Override public Component getName() { return new TextComponent(gameProfile.getName()); }
    @Override public float getEyeHeight() { return isCrouching() ? 1.27F : 1.62F; }
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return super.isInvulnerableTo(source) || (abilities.invulnerable && !source.isBypassInvul());
    }

    // --- equipment through the inventory ---
    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.selected;
            case OFFHAND -> SLOT_OFFHAND;
            default -> 36 + slot.getIndex();
        };
    }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(slotIndex(slot)); }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(slotIndex(slot), stack == null ? ItemStack.EMPTY : stack); }

    // --- messages ---
    /** Shows a message (in the chat, or above the hotbar when overlay); recorded for printing. */
    public void displayClientMessage(Component message, boolean overlay) { clientMessages.add(message); }
    public void m_5661_(Component message, boolean overlay) { displayClientMessage(message, overlay); }
    /** The messages shown with displayClientMessage (the chat messages are in getReceivedMessages()). */
    public List<Component> getClientMessages() { return clientMessages; }

    // --- menus ---
    /** Opens the provider's menu as the player's container menu; the menu id, empty when it gave none. */
    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }

    public OptionalInt m_5893_(MenuProvider provider) { return openMenu(provider); }

    public void closeContainer() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }

    public void m_6915_() { closeContainer(); }

    /** One tick between PlayerTickEvent START and END. */
    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        cooldowns.tick();
        if (f_19853_ != null && !f_19853_.f_46443_ && f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) closeContainer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** The living step, then the player touches the entities around it (picks up items and experience). */
    @Override
    public void aiStep() {
        super.aiStep();
        if (isAlive() && !isSpectator() && f_19853_ != null) {
            for (Entity e : f_19853_.getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), e -> !e.isRemoved())) e.playerTouch(this);
        }
    }

    // --- experience ---
    public int getXpNeededForNextLevel() {
        return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    /** Adds (picked up) experience points, levelling up as they fill each level. */
    public void giveExperiencePoints(int points) {
        experienceProgress += (float) points / getXpNeededForNextLevel();
        totalExperience = Math.max(0, totalExperience + points);
        while (experienceProgress >= 1.0F) {
            experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
            experienceLevel++;
            experienceProgress /= getXpNeededForNextLevel();
        }
    }

    // --- breaking, attacking, interacting ---
    /** Forge: the speed the held tool digs the block at, after PlayerEvent.BreakSpeed (-1 when that was cancelled). */
    public float getDigSpeed(BlockState state, BlockPos pos) {
        ItemStack tool = getMainHandItem();
        float speed = tool.isEmpty() ? 1.0F : tool.getItem().m_8102_(tool, state);
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    /** A melee hit on the target with the attack damage; the held item hears of a hit living target. */
    public void attack(Entity target) {
        if (!target.isAlive()) return;
        if (!target.hurt(DamageSource.playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE))) return;
        setLastHurtMob(target);
        ItemStack stack = getMainHandItem();
        if (!stack.isEmpty() && target instanceof LivingEntity living) {
            stack.getItem().m_7579_(stack, living, this);
            if (stack.isEmpty()) setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        }
    }

    /** Right click at a spot of the entity: EntityInteractSpecific; PASS unless a listener cancelled it with a result. */
    public InteractionResult interactAt(Entity target, Vec3 localPos, InteractionHand hand) {
        PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(this, hand, target, localPos);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
    }

    /** Right click on the entity: EntityInteract (a listener that cancels it gives the result), then the held item on a living target. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        if (isSpectator()) return InteractionResult.PASS;
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || !(target instanceof LivingEntity living)) return InteractionResult.PASS;
        InteractionResult result = stack.getItem().interactLivingEntity(stack, this, living, hand);
        return result.consumesAction() ? result : InteractionResult.PASS;
    }

    // --- items ---
    /** Throws a stack out in front of the player; the item entity, or null for an empty stack. */
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrower) {
        if (stack.isEmpty() || f_19853_ == null) return null;
        ItemEntity item = new ItemEntity(f_19853_, getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        if (includeThrower) item.setThrower(getUUID());
        if (dropAround) {
            float speed = getRandom().nextFloat() * 0.5F, angle = getRandom().nextFloat() * ((float) Math.PI * 2F);
            item.setDeltaMovement(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
        } else {
            item.setDeltaMovement(getLookAngle().scale(0.3));
        }
        if (capturedDrops != null) capturedDrops.add(item); else f_19853_.addFreshEntity(item);
        return item;
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrower) { return drop(stack, false, includeThrower); }
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) { return drop(stack, includeThrower); }

    @Override
    protected void dropEquipment() {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty()) { drop(stack, true, false); inventory.setItem(i, ItemStack.EMPTY); }
        }
    }

    /** Whether the player may change the block at pos with the stack (building allowed by its abilities). */
    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return mayUseItemAt(pos, face, stack); }

    /** Whether the block drops its loot when this player breaks it with the held item. */
    public boolean hasCorrectToolForDrops(BlockState state) {
        ItemStack tool = getMainHandItem();
        return !state.requiresCorrectToolForDrops() || (!tool.isEmpty() && tool.getItem().isCorrectToolForDrops(tool, state));
    }

    // --- statistics ---
    public void awardStat(Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public void awardStat(Stat<?> stat) { awardStat(stat, 1); }
    public void m_36246_(Stat<?> stat) { awardStat(stat); }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

    // --- saving ---
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        CompoundTag inv = new CompoundTag();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty()) inv.put(String.valueOf(i), stack.serializeNBT());
        }
        tag.put("Inventory", inv);
        tag.putInt("SelectedItemSlot", inventory.selected);
        tag.putInt("XpLevel", experienceLevel);
        tag.putInt("XpTotal", totalExperience);
        tag.putFloat("XpP", experienceProgress);
        abilities.addSaveData(tag);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        CompoundTag inv = tag.getCompound("Inventory");
        for (int i = 0; i < inventory.getContainerSize(); i++)
            inventory.setItem(i, inv.m_128441_(String.valueOf(i)) ? ItemStack.of(inv.getCompound(String.valueOf(i))) : ItemStack.EMPTY);
        inventory.selected = tag.getInt("SelectedItemSlot");
        experienceLevel = tag.getInt("XpLevel");
        totalExperience = tag.getInt("XpTotal");
        experienceProgress = tag.getFloat("XpP");
        abilities.loadSaveData(tag);
    }
}
