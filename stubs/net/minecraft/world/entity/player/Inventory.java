// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (RSMC host stand-in).
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A player's inventory: slots 0-35 (0-8 hotbar), 36-39 armor (feet..head), 40 off hand; the selected hotbar slot. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SELECTION_SIZE = 9;

    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;
    public final Player f_35978_;
    private int timesChanged;

    public Inventory(Player player) {
        this.player = player;
        this.f_35978_ = player;
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack getSelected() { return selected >= 0 && selected < SELECTION_SIZE ? items.get(selected) : ItemStack.EMPTY; }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < SELECTION_SIZE; }

    public ItemStack getArmor(int index) { return armor.get(index); }

    @Override
    public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

    /** No limit of its own: a slot holds as many as the stack's maximum (the mod's max stack counts go past 64). */
    @Override
    public int getMaxStackSize() { return Integer.MAX_VALUE; }

    @Override
    public boolean isEmpty() {
        for (List<ItemStack> c : compartments) for (ItemStack s : c) if (!s.isEmpty()) return false;
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> c : compartments) {
            if (slot < c.size()) return slot >= 0 ? c.get(slot) : ItemStack.EMPTY;
            slot -= c.size();
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> c : compartments) {
            if (slot < c.size()) {
                if (slot >= 0) c.set(slot, stack);
                setChanged();
                return;
            }
            slot -= c.size();
        }
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack current = getItem(slot);
        if (current.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        ItemStack taken = current.copy();
        taken.setCount(Math.min(amount, current.getCount()));
        current.shrink(taken.getCount());
        if (current.isEmpty()) setItem(slot, ItemStack.EMPTY);
        setChanged();
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack current = getItem(slot);
        if (!current.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return current;
    }

    /** Removes that very stack from wherever it is. */
    public void removeItem(ItemStack stack) {
        for (NonNullList<ItemStack> c : compartments) {
            for (int i = 0; i < c.size(); i++) {
                if (c.get(i) == stack) {
                    c.set(i, ItemStack.EMPTY);
                    setChanged();
                    return;
                }
            }
        }
    }

    /** The first empty main slot, or -1. */
    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    /** The first main slot holding the same item and tags with room left (selected slot, then off hand first), or -1. */
    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRoomFor(getItem(selected), stack)) return selected;
        if (hasRoomFor(getItem(40), stack)) return 40;
        for (int i = 0; i < items.size(); i++) if (hasRoomFor(items.get(i), stack)) return i;
        return -1;
    }

    private boolean hasRoomFor(ItemStack in, ItemStack stack) {
        return !in.isEmpty() && ItemStack.isSameItemSameTags(in, stack) && in.isStackable()
                && in.getCount() < Math.min(in.getMaxStackSize(), getMaxStackSize());
    }

    /** The first main slot with the same item and tags, or -1. */
    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty() && ItemStack.isSameItemSameTags(stack, items.get(i))) return i;
        }
        return -1;
    }

    public boolean contains(ItemStack stack) {
        for (List<ItemStack> c : compartments) {
            for (ItemStack s : c) if (!s.isEmpty() && s.sameItem(stack)) return true;
        }
        return false;
    }

    /** Merges the stack into the inventory (shrinking it); true when all of it went in. */
    public boolean add(ItemStack stack) { return add(-1, stack); }

    /** As add(stack), into that slot when it is given and empty. */
    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (slot >= 0 && getItem(slot).isEmpty()) {
            setItem(slot, stack.copy());
            stack.setCount(0);
            return true;
        }
        if (stack.isDamaged() || !stack.isStackable()) {
            int free = getFreeSlot();
            if (free < 0) return false;
            setItem(free, stack.copy());
            stack.setCount(0);
            return true;
        }
        int before;
        do {
            before = stack.getCount();
            int target = getSlotWithRemainingSpace(stack);
            if (target < 0) target = getFreeSlot();
            if (target < 0) break;
            ItemStack in = getItem(target);
            if (in.isEmpty()) {
                ItemStack put = stack.copy();
                put.setCount(Math.min(stack.getCount(), Math.min(stack.getMaxStackSize(), getMaxStackSize())));
                setItem(target, put);
                stack.shrink(put.getCount());
            } else {
                int move = Math.min(stack.getCount(), Math.min(in.getMaxStackSize(), getMaxStackSize()) - in.getCount());
                in.grow(move);
                stack.shrink(move);
                setChanged();
            }
        } while (!stack.isEmpty() && stack.getCount() < before);
        // True only when the whole stack went in, unlike Minecraft's add, which returns true when
        // any part went in and, for a creative player, empties the stack so the rest is lost.
        return stack.isEmpty();
    }

    /** Adds the stack, dropping at the player's feet what does not fit. */
    public void placeItemBackInInventory(ItemStack stack) {
        if (!add(stack) && !stack.isEmpty()) player.m_36176_(stack.copy(), false);
        stack.setCount(0);
    }

    public int getTimesChanged() { return timesChanged; }

    @Override
    public void setChanged() { timesChanged++; }

    /**
     * Only the owning player counts in this stub, unlike Minecraft, which accepts any player
     * within 8 blocks of the owner while the owner is not removed.
     */
    @Override
    public boolean stillValid(Player player) { return player == this.player && !player.isRemoved(); }

    @Override
    public void clearContent() {
        for (NonNullList<ItemStack> c : compartments) for (int i = 0; i < c.size(); i++) c.set(i, ItemStack.EMPTY);
        setChanged();
    }
}
