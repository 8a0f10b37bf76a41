// Stand-in for Minecraft's net.minecraft.world.SimpleContainer (RSMC host stand-in).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A fixed number of slots held in memory; listeners hear of every change. */
public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> items;
    private final List<Runnable> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        this.size = size;
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public SimpleContainer(ItemStack... stacks) {
        this.size = stacks.length;
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);
        for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]);
    }

    /**
     * Listeners are plain Runnables called with no argument here. Minecraft's SimpleContainer
     * takes ContainerListener objects, which receive the container that changed.
     */
    public void addListener(Runnable listener) { listeners.add(listener); }

    public void removeListener(Runnable listener) { listeners.remove(listener); }

    @Override
    public int getContainerSize() { return size; }

    @Override
    public boolean isEmpty() {
        for (ItemStack s : items) if (!s.isEmpty()) return false;
        return true;
    }

    @Override
    public ItemStack getItem(int slot) { return slot >= 0 && slot < size ? items.get(slot) : ItemStack.EMPTY; }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack current = getItem(slot);
        if (current.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        ItemStack taken = current.copy();
        taken.setCount(Math.min(amount, current.getCount()));
        current.shrink(taken.getCount());
        if (current.isEmpty()) items.set(slot, ItemStack.EMPTY);
        setChanged();
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack current = getItem(slot);
        if (current.isEmpty()) return ItemStack.EMPTY;
        items.set(slot, ItemStack.EMPTY);
        return current;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (!stack.isEmpty() && stack.getCount() > getMaxStackSize()) stack.setCount(getMaxStackSize());
        setChanged();
    }

    /** Merges the stack into matching then empty slots; returns what did not fit. */
    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.copy();
        for (int i = 0; i < size && !rest.isEmpty(); i++) {
            ItemStack s = items.get(i);
            if (ItemStack.isSameItemSameTags(s, rest)) {
                int move = Math.min(rest.getCount(), Math.min(getMaxStackSize(), s.getMaxStackSize()) - s.getCount());
                if (move > 0) {
                    s.grow(move);
                    rest.shrink(move);
                    setChanged();
                }
            }
        }
        for (int i = 0; i < size && !rest.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, rest.copy());
                rest.setCount(0);
                setChanged();
            }
        }
        return rest.isEmpty() ? ItemStack.EMPTY : rest;
    }

    public boolean canAddItem(ItemStack stack) {
        for (ItemStack s : items) {
            if (s.isEmpty() || ItemStack.isSameItemSameTags(s, stack) && s.getCount() < s.getMaxStackSize()) return true;
        }
        return false;
    }

    @Override
    public void setChanged() {
        for (Runnable l : List.copyOf(listeners)) l.run();
    }

    @Override
    public boolean stillValid(Player player) { return true; }

    @Override
    public void clearContent() {
        for (int i = 0; i < size; i++) items.set(i, ItemStack.EMPTY);
        setChanged();
    }

    /** The non-empty stacks, each saved with its "Slot". */
    public ListTag createTag() {
        ListTag list = new ListTag();
        for (int i = 0; i < size; i++) {
            ItemStack s = items.get(i);
            if (s.isEmpty()) continue;
            CompoundTag entry = s.save(new CompoundTag());
            // Each entry carries its slot index here. Minecraft's createTag saves the non-empty
            // stacks without any slot.
            entry.putByte("Slot", (byte) i);
            list.add(entry);
        }
        return list;
    }

    public void fromTag(ListTag list) {
        // Slots are cleared and each stack goes back to its saved slot here. Minecraft's fromTag
        // does not clear the slots; it puts each stack back through addItem, merging it into the
        // first slots that fit.
        for (int i = 0; i < size; i++) items.set(i, ItemStack.EMPTY);
        for (Tag t : list) {
            if (!(t instanceof CompoundTag entry)) continue;
            int slot = entry.getByte("Slot") & 255;
            if (slot < size) items.set(slot, ItemStack.of(entry));
        }
        setChanged();
    }
}
