// Stand-in for Minecraft's net.minecraft.world.item.Item (RSMC host stand-in).
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** An item kind: its properties (stack size, durability, tab) and the behaviour hooks the game calls. */
public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    private final int stackLimit;
    private final int durability;
    private final CreativeModeTab category;
    private final boolean repairable;
    private String descriptionId;

    public Item(Properties properties) {
        this.stackLimit = properties.maxStackSize;
        this.durability = properties.maxDamage;
        this.category = properties.category;
        this.repairable = properties.canRepair;
    }

    @Override
    public Item asItem() { return this; }

    // ---- properties ----

    /** How many fit in one stack (the mod redirects its call in ItemStack.getMaxStackSize). */
    public int getMaxStackSize() { return stackLimit; }

    public final int getMaxDamage() { return durability; }

    public boolean canBeDepleted() { return durability > 0; }

    public CreativeModeTab getItemCategory() { return category; }

    public CreativeModeTab m_41471_() { return getItemCategory(); }

    /** Whether this item is listed in that creative tab. */
    public boolean allowdedIn(CreativeModeTab tab) { return tab != null && tab == category; }

    /**
     * Neither this nor allowdedIn lists the item in the search tab, unlike Minecraft, which lists
     * every item that has a category there.
     */
    public boolean m_41389_(CreativeModeTab tab) { return allowdedIn(tab); }

    /** Adds this item's stacks shown in that tab. */
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        if (allowdedIn(tab)) items.add(new ItemStack(this));
    }

    public boolean isEnchantable(ItemStack stack) { return getMaxStackSize() == 1 && canBeDepleted(); }

    // ---- names ----

    protected String getOrCreateDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation key = getRegistryName();
            if (key == null) return "item.unregistered";
            descriptionId = "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public String getDescriptionId() { return getOrCreateDescriptionId(); }

    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }

    /** The plain name of the item kind. */
    public Component m_41466_() { return new TranslatableComponent(getDescriptionId()); }

    /** The name of that stack. */
    public Component m_7626_(ItemStack stack) { return new TranslatableComponent(getDescriptionId(stack)); }

    /** Whether the stack glints. */
    public boolean m_5812_(ItemStack stack) { return stack.isEnchanted(); }

    @Override
    public String toString() {
        ResourceLocation key = getRegistryName();
        return key == null ? "unregistered item" : key.m_135815_();
    }

    // ---- use ----

    /** Right click in the air. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Always passes; Minecraft starts eating here when the item is edible, and this stub has
        // no food.
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return use(level, player, hand);
    }

    /** Right click on a block. */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** Right click on a living entity. */
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Forge: called before the block is activated. */
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }

    public void appendHoverText(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        appendHoverText(stack, level, tooltip, flag);
    }

    /** Fixes up a stack's tag right after it was loaded. */
    public void m_142312_(CompoundTag tag) {
    }

    // ---- mining and combat ----

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }

    public float m_8102_(ItemStack stack, BlockState state) { return 1.0f; }

    public boolean m_8096_(BlockState state) { return false; }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return m_8096_(state); }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    // ---- Forge item extensions ----

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) { return false; }

    /** The slot this item is worn in, or null for the default. */
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }

    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        EquipmentSlot slot = getEquipmentSlot(stack);
        // Unlike Minecraft's slot choice, heads, carved pumpkins, elytra and shields also fall to
        // MAINHAND here, so they cannot go in armor slots.
        if (slot == null) slot = this instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
        return slot == armorType;
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

    public boolean isDamageable(ItemStack stack) { return canBeDepleted(); }

    public int getMaxDamage(ItemStack stack) { return getMaxDamage(); }

    public boolean isRepairable(ItemStack stack) { return repairable && isDamageable(stack); }

    /** Capabilities every stack of this item has, or null. */
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }

    /** The tag sent to clients. */
    public CompoundTag getShareTag(ItemStack stack) { return stack.getTag(); }

    public void readShareTag(ItemStack stack, CompoundTag nbt) { stack.setTag(nbt); }

    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
    }

    // ---- helpers ----

    /** The block (or fluid, as asked) the player looks at within reach. */
    public static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        double yaw = Math.toRadians(player.m_146908_());
        double pitch = Math.toRadians(player.m_146909_());
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        Vec3 eye = new Vec3(player.m_20185_(), player.m_20186_() + player.getEyeHeight(), player.m_20189_());
        // Reach is fixed at 5 blocks; Forge reads the player's reach distance attribute instead.
        return level.clip(new ClipContext(eye, eye.add(look.scale(5.0)), ClipContext.Block.OUTLINE, fluidMode, player));
    }

    /** What an item is made with. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        CreativeModeTab category;
        boolean canRepair = true;

        public Properties m_41487_(int max) {
            if (maxDamage > 0) throw new IllegalStateException("Unable to have damage AND stack.");
            this.maxStackSize = max;
            return this;
        }

        public Properties stacksTo(int max) { return m_41487_(max); }

        /** Durability unless one was already given. */
        public Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }

        public Properties setNoRepair() {
            this.canRepair = false;
            return this;
        }
    }
}
