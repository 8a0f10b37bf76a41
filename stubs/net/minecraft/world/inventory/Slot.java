// Stand-in for Minecraft's net.minecraft.world.inventory.Slot (RSMC host stand-in).
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu slot showing one slot of a container at (x, y). */
public class Slot {
    private final int slot;
    public final Container container;
    /** Position of this slot in its menu. */
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() { return slot; }

    /** getItem */
    public ItemStack m_7993_() { return container.getItem(slot); }

    /** hasItem */
    public boolean m_6657_() { return !m_7993_().isEmpty(); }

    /** set */
    public void m_5852_(ItemStack stack) {
        container.setItem(slot, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() { container.setChanged(); }

    /** onQuickCraft: after a shift-click moved items out of this slot (old stack → what is left). */
    public void m_40234_(ItemStack now, ItemStack before) {
        int moved = before.getCount() - now.getCount();
        if (moved > 0) onQuickCraft(before, moved);
    }

    protected void onQuickCraft(ItemStack stack, int amount) {
    }

    /** onTake: a player took this stack out of the slot. */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }

    /** mayPickup */
    public boolean m_8010_(Player player) { return true; }

    /** getMaxStackSize */
    public int m_6641_() { return container.getMaxStackSize(); }

    /** getMaxStackSize for that stack */
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.getMaxStackSize()); }

    /** remove: takes up to that many out of the container slot. */
    public ItemStack m_6201_(int amount) { return container.removeItem(slot, amount); }

    /** isActive */
    public boolean m_6659_() { return true; }

    /** Takes up to that many (if the player may pick up); the slot's onTake is called. */
    public ItemStack safeTake(int amount, int max, Player player) {
        Optional<ItemStack> taken = tryRemove(amount, max, player);
        taken.ifPresent(s -> m_142406_(player, s));
        return taken.orElse(ItemStack.EMPTY);
    }

    public Optional<ItemStack> tryRemove(int amount, int max, Player player) {
        if (!m_8010_(player)) return Optional.empty();
        amount = Math.min(amount, max);
        ItemStack taken = m_6201_(amount);
        if (taken.isEmpty()) return Optional.empty();
        if (m_7993_().isEmpty()) m_5852_(ItemStack.EMPTY);
        return Optional.of(taken);
    }

    /** Puts up to that many of the stack in (if allowed); returns the stack, shrunk by what went in. */
    public ItemStack safeInsert(ItemStack stack, int amount) {
        if (stack.isEmpty() || !m_5857_(stack)) return stack;
        ItemStack here = m_7993_();
        int n = Math.min(Math.min(amount, stack.getCount()), m_5866_(stack) - here.getCount());
        if (n <= 0) return stack;
        if (here.isEmpty()) {
            ItemStack put = stack.copy();
            put.setCount(n);
            m_5852_(put);
        } else if (ItemStack.isSameItemSameTags(here, stack)) {
            here.grow(n);
            m_5852_(here);
        } else {
            return stack;
        }
        stack.shrink(n);
        return stack;
    }
}
