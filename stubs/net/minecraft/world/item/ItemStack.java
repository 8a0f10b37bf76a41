// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (RSMC host stand-in).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.spongepowered.asm.mixin.Mixins;

/** A count of one item kind with an optional tag; gathers capabilities when not empty. */
public final class ItemStack extends CapabilityProvider<ItemStack> implements INBTSerializable<CompoundTag> {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    public static final ItemStack f_41583_ = EMPTY;

    private final Item item;
    private int count;
    private CompoundTag tag;
    private ICapabilityProvider itemCaps;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this(item, count, null); }

    public ItemStack(ItemLike item, int count, CompoundTag capNBT) {
        super(ItemStack.class);
        this.item = item == null ? null : item.asItem();
        this.count = count;
        if (this.item != null && !isEmpty()) {
            itemCaps = this.item.initCapabilities(this, capNBT);
            gatherCapabilities();
            if (capNBT != null) readCaps(capNBT);
        }
    }

    // ---- item and count ----

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public boolean m_41619_() { return isEmpty(); }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    /** Forge: the slot the item is worn in, if it says one. */
    public net.minecraft.world.entity.EquipmentSlot getEquipmentSlot() { return getItem().getEquipmentSlot(this); }

    public Item m_41720_() { return getItem(); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public int m_41613_() { return getCount(); }

    public void setCount(int count) { this.count = count; }

    public void m_41764_(int count) { setCount(count); }

    public void grow(int amount) { setCount(count + amount); }

    public void shrink(int amount) { grow(-amount); }

    public int getMaxStackSize() {
        Item item = getItem();
        return Mixins.redirect(ItemStack.class, "getMaxStackSize", "Lnet/minecraft/world/item/Item;getMaxStackSize()I", this, item::getMaxStackSize, item);
    }

    public int m_41741_() { return getMaxStackSize(); }

    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged()); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(getItem(), count, writeCaps());
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public ItemStack m_41777_() { return copy(); }

    // ---- tag ----

    public CompoundTag getTag() { return tag; }

    public CompoundTag m_41783_() { return getTag(); }

    public void setTag(CompoundTag tag) {
        this.tag = tag;
        if (getItem().canBeDepleted()) setDamageValue(getDamageValue());
    }

    public void m_41751_(CompoundTag tag) { setTag(tag); }

    public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41784_() { return getOrCreateTag(); }

    /** The compound under that key of the tag, or null. */
    public CompoundTag getTagElement(String key) {
        return tag != null && tag.get(key) instanceof CompoundTag c ? c : null;
    }

    public void removeTagKey(String key) {
        if (tag != null && tag.contains(key)) {
            tag.remove(key);
            if (tag.isEmpty()) tag = null;
        }
    }

    public void m_41749_(String key) { removeTagKey(key); }

    // ---- damage ----

    public int getDamageValue() { return tag == null ? 0 : tag.getInt("Damage"); }

    public int m_41773_() { return getDamageValue(); }

    public void setDamageValue(int damage) { getOrCreateTag().putInt("Damage", Math.max(0, damage)); }

    public void m_41721_(int damage) { setDamageValue(damage); }

    public int getMaxDamage() { return getItem().getMaxDamage(this); }

    public int m_41776_() { return getMaxDamage(); }

    public boolean isDamageableItem() {
        return !isEmpty() && getItem().isDamageable(this) && (tag == null || !tag.getBoolean("Unbreakable"));
    }

    public boolean m_41763_() { return isDamageableItem(); }

    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }

    public boolean m_41768_() { return isDamaged(); }

    /** Adds damage (Unbreaking may spare some); true when the stack is now broken. */
    public boolean hurt(int amount, Random random, ServerPlayer user) {
        if (!isDamageableItem()) return false;
        if (amount > 0) {
            int unbreaking = getEnchantmentLevel(Enchantments.f_44986_);
            int spared = 0;
            // Each point gets only the Unbreaking roll here, whereas in the game an armour item
            // first has a 0.6 chance per point of not being spared at all.
            for (int i = 0; unbreaking > 0 && i < amount; i++) {
                if (random.nextInt(unbreaking + 1) > 0) spared++;
            }
            amount -= spared;
            if (amount <= 0) return false;
        }
        // The user argument goes unused in this stub, whereas the game fires the item-durability
        // advancement trigger for a server player here.
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        return damage >= getMaxDamage();
    }

    /** Damages the stack used by that entity (not in creative, not on the client); breaks it when worn out. */
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        if (entity.f_19853_.f_46443_ || (entity instanceof Player p && p.m_7500_())) return;
        if (!isDamageableItem()) return;
        // The game first lets the item change the amount (Forge damageItem) and, on breaking,
        // awards the item-broken statistic, and this stub does neither.
        if (hurt(amount, entity.m_21187_(), entity instanceof ServerPlayer sp ? sp : null)) {
            onBroken.accept(entity);
            shrink(1);
            setDamageValue(0);
        }
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        hurtAndBreak(amount, entity, onBroken);
    }

    /**
     * This is fixed to isDamaged here, whereas the game's stack asks the item, which may override
     * it.
     */
    public boolean m_150947_() { return isDamaged(); }

    /** Width (0..13) of the durability bar. */
    public int m_150948_() {
        // Bar width and colour are computed on the stack instead of asking the item, so an item's
        // own override in the game is not consulted.
        return Math.round(13.0f - getDamageValue() * 13.0f / getMaxDamage());
    }

    /** Colour of the durability bar: green when new, red when nearly broken. */
    public int m_150949_() {
        float max = getMaxDamage();
        float hue = Math.max(0.0f, (max - getDamageValue()) / max) / 3.0f;
        return hsvToRgb(hue, 1.0f, 1.0f);
    }

    private static int hsvToRgb(float hue, float sat, float val) {
        int h = (int) (hue * 6.0f) % 6;
        float f = hue * 6.0f - (int) (hue * 6.0f);
        float p = val * (1 - sat), q = val * (1 - f * sat), t = val * (1 - (1 - f) * sat);
        float r, g, b;
        switch (h) {
            case 0 -> { r = val; g = t; b = p; }
            case 1 -> { r = q; g = val; b = p; }
            case 2 -> { r = p; g = val; b = t; }
            case 3 -> { r = p; g = q; b = val; }
            case 4 -> { r = t; g = p; b = val; }
            default -> { r = val; g = p; b = q; }
        }
        return ((int) (r * 255) & 255) << 16 | ((int) (g * 255) & 255) << 8 | ((int) (b * 255) & 255);
    }

    // ---- names and tooltip ----

    public String getDescriptionId() { return getItem().getDescriptionId(this); }

    public String m_41778_() { return getDescriptionId(); }

    /** The custom name (display.Name) if set, else the item's name for this stack. */
    public Component getHoverName() {
        CompoundTag display = getTagElement("display");
        // The name is read as plain text here, whereas the game stores it as a JSON text component
        // and parses it.
        if (display != null && display.contains("Name")) return new TextComponent(display.getString("Name"));
        return getItem().m_7626_(this);
    }

    public Component m_41786_() { return getHoverName(); }

    public ItemStack setHoverName(Component name) {
        if (name == null) {
            CompoundTag display = getTagElement("display");
            if (display != null) {
                display.remove("Name");
                if (display.isEmpty()) removeTagKey("display");
            }
        } else {
            CompoundTag display = getTagElement("display");
            if (display == null) {
                display = new CompoundTag();
                getOrCreateTag().put("display", display);
            }
            // Only the plain string is kept, so colours and other styling are lost, unlike the
            // game, which writes the component as JSON.
            display.putString("Name", name.getString());
        }
        return this;
    }

    public boolean hasCustomHoverName() {
        CompoundTag display = getTagElement("display");
        return display != null && display.contains("Name");
    }

    /** The hover name in brackets, as shown in chat. */
    public Component getDisplayName() {
        // No italics for a custom name, no rarity colour and no item hover event are added, as the
        // game does.
        MutableComponent out = new TextComponent("[");
        out.append(getHoverName());
        return out.append("]");
    }

    public Component m_41611_() { return getDisplayName(); }

    /** The tooltip: name, the item's lines, advanced details; then ItemTooltipEvent listeners add theirs. */
    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        // Only the name, the item's own lines and the advanced details appear here, whereas the
        // game also lists enchantments, attribute modifiers and other tag-driven lines.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
        if (flag.isAdvanced()) {
            if (isDamaged()) lines.add(new TranslatableComponent("item.durability", getMaxDamage() - getDamageValue(), getMaxDamage()));
            ResourceLocation key = getItem().getRegistryName();
            lines.add(new TextComponent(String.valueOf(key)));
            if (hasTag()) lines.add(new TranslatableComponent("item.nbt_tags", tag.getAllKeys().size()));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public List<Component> m_41651_(Player player, TooltipFlag flag) { return getTooltipLines(player, flag); }

    @Override
    public String toString() { return getCount() + " " + getItem(); }

    // ---- enchantments ----

    public ListTag getEnchantmentTags() {
        return tag != null && tag.get("Enchantments") instanceof ListTag list ? list : new ListTag();
    }

    public ListTag m_41785_() { return getEnchantmentTags(); }

    public boolean isEnchanted() { return !getEnchantmentTags().isEmpty(); }

    public boolean m_41793_() { return isEnchanted(); }

    public boolean isEnchantable() { return getItem().isEnchantable(this) && !isEnchanted(); }

    /** Adds the enchantment at that level to the tag (id as its registry name, lvl). */
    public void enchant(Enchantment enchantment, int level) {
        CompoundTag root = getOrCreateTag();
        if (!(root.get("Enchantments") instanceof ListTag)) root.put("Enchantments", new ListTag());
        CompoundTag entry = new CompoundTag();
        entry.putString("id", String.valueOf(Registry.ENCHANTMENT.getKey(enchantment)));
        entry.putShort("lvl", (short) level);
        ((ListTag) root.get("Enchantments")).add(entry);
    }

    public void m_41663_(Enchantment enchantment, int level) { enchant(enchantment, level); }

    /** The level of that enchantment on this stack, 0 when absent. */
    public int getEnchantmentLevel(Enchantment enchantment) {
        // Ids are compared as exact strings and the level is not clamped here, whereas the game
        // parses the stored id as a resource location and clamps to 0..255.
        String id = String.valueOf(Registry.ENCHANTMENT.getKey(enchantment));
        for (Tag t : getEnchantmentTags()) {
            if (t instanceof CompoundTag c && c.getString("id").equals(id)) return c.getShort("lvl");
        }
        return 0;
    }

    // ---- comparisons ----

    public boolean is(Item other) { return getItem() == other; }

    public boolean m_150930_(Item other) { return is(other); }

    public boolean is(TagKey<Item> tagKey) { return Registry.ITEM.isInTag(tagKey, getItem()); }

    public boolean m_204117_(TagKey<Item> tagKey) { return is(tagKey); }

    /** Same item kind (tags ignored). */
    public boolean sameItem(ItemStack other) { return !other.isEmpty() && is(other.getItem()); }

    public boolean m_41656_(ItemStack other) { return sameItem(other); }

    /** Both empty, or both with equal tags and capabilities. */
    public static boolean tagMatches(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() || b.isEmpty()) return false;
        if (a.tag == null && b.tag != null) return false;
        return (a.tag == null || a.tag.equals(b.tag)) && a.writeCaps().equals(b.writeCaps());
    }

    public static boolean m_41658_(ItemStack a, ItemStack b) { return tagMatches(a, b); }

    /** Both empty, or the same item and count with matching tags. */
    public static boolean matches(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        return !a.isEmpty() && !b.isEmpty() && a.getCount() == b.getCount() && a.is(b.getItem()) && tagMatches(a, b);
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.is(b.getItem()) && tagMatches(a, b); }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return isSameItemSameTags(a, b); }

    // ---- saving ----

    public CompoundTag save(CompoundTag out) {
        ResourceLocation key = getItem().getRegistryName();
        out.putString("id", key == null ? "minecraft:air" : key.toString());
        out.putByte("Count", (byte) getCount());
        if (tag != null) out.put("tag", tag.copy());
        CompoundTag caps = writeCaps();
        if (!caps.isEmpty()) out.put("ForgeCaps", caps);
        return out;
    }

    /** The stack saved in that compound (empty when its item is unknown). */
    public static ItemStack of(CompoundTag in) {
        // No exception is caught here, whereas the game's of() logs a runtime failure while
        // reading and returns EMPTY.
        Item item = Registry.ITEM.get(new ResourceLocation(in.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, in.getByte("Count"), in.contains("ForgeCaps") ? in.getCompound("ForgeCaps") : null);
        if (in.get("tag") instanceof CompoundTag t) {
            stack.tag = t.copy();
            item.m_142312_(stack.tag);
        }
        return stack;
    }

    public static ItemStack m_41712_(CompoundTag in) { return of(in); }

    @Override
    public CompoundTag serializeNBT() { return save(new CompoundTag()); }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        ItemStack loaded = of(nbt);
        setTag(loaded.tag);
        if (nbt.contains("ForgeCaps")) readCaps(nbt.getCompound("ForgeCaps"));
    }

    // ---- capabilities (the item's own, then those attached by events) ----

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (itemCaps != null) {
            LazyOptional<T> own = itemCaps.getCapability(cap, side);
            if (own.isPresent()) return own;
        }
        return super.getCapability(cap, side);
    }

    private CompoundTag writeCaps() {
        CompoundTag caps = serializeCaps();
        if (itemCaps instanceof INBTSerializable<?> s) caps.put("Parent", (Tag) s.serializeNBT());
        return caps;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void readCaps(CompoundTag caps) {
        deserializeCaps(caps);
        if (itemCaps instanceof INBTSerializable s && caps.get("Parent") != null) s.deserializeNBT(caps.get("Parent"));
    }
}
