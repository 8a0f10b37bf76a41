// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu (RSMC host stand-in).
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** An open menu: its slots, the stack carried by the cursor, and the vanilla click handling. */
public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;

    public final NonNullList<Slot> slots = NonNullList.create();
    public final NonNullList<Slot> f_38839_ = slots;
    private final NonNullList<ItemStack> lastSlots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    private int stateId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    public int getStateId() { return stateId; }

    // ---- slots ----

    public Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        lastSlots.add(ItemStack.EMPTY);
        return slot;
    }

    public Slot m_38897_(Slot slot) { return addSlot(slot); }

    public Slot getSlot(int index) { return slots.get(index); }

    public Slot m_38853_(int index) { return getSlot(index); }

    public ItemStack getCarried() { return carried; }

    public ItemStack m_142621_() { return getCarried(); }

    public void setCarried(ItemStack stack) { this.carried = stack; }

    /** Notes which slots changed since the last call (the state id counts the changes). */
    public void broadcastChanges() {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack now = slots.get(i).m_7993_();
            ItemStack last = lastSlots.get(i);
            if (last.getCount() != now.getCount() || !ItemStack.isSameItemSameTags(last, now)) {
                // This stub only records the change; Minecraft's broadcastChanges also sends
                // changed slots to the menu's listeners and synchroniser.
                lastSlots.set(i, now.copy());
                stateId++;
            }
        }
    }

    public void m_38946_() { broadcastChanges(); }

    // ---- behaviour for subclasses ----

    /** stillValid: whether the player may keep the menu open. */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack (shift-click): moves the slot's stack elsewhere; returns what was moved, EMPTY when nothing. */
    public ItemStack m_7648_(Player player, int index) { return ItemStack.EMPTY; }

    /** removed: the menu closes; the carried stack goes back to the player. */
    public void m_6877_(Player player) {
        if (!carried.isEmpty()) {
            // This stub always puts the carried stack back in the inventory; Minecraft drops it
            // instead when the player is dead or has disconnected.
            player.m_150109_().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }

    /** clicked: a slot (or outside, -999) was clicked with that button and click type. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        doClick(slotId, button, clickType, player);
        broadcastChanges();
    }

    private void doClick(int slotId, int button, ClickType type, Player player) {
        Inventory inventory = player.m_150109_();
        if (slotId == SLOT_CLICKED_OUTSIDE) {
            if ((type == ClickType.PICKUP || type == ClickType.THROW) && !carried.isEmpty()) {
                ItemStack dropped = button == 0 ? carried : carried.copy();
                if (button != 0) {
                    dropped.setCount(1);
                    carried.shrink(1);
                } else {
                    carried = ItemStack.EMPTY;
                }
                player.m_36176_(dropped, true);
            }
            return;
        }
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.m_7993_();
        switch (type) {
            case PICKUP -> {
                if (inSlot.isEmpty()) {
                    if (!carried.isEmpty()) carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                } else if (carried.isEmpty()) {
                    int n = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                    carried = slot.safeTake(n, Integer.MAX_VALUE, player);
                } else if (slot.m_5857_(carried)) {
                    if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                        carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                    } else if (carried.getCount() <= slot.m_5866_(carried) && slot.m_8010_(player)) {
                        ItemStack taken = inSlot;
                        slot.m_5852_(carried);
                        slot.m_142406_(player, taken);
                        carried = taken;
                    }
                } else if (ItemStack.isSameItemSameTags(inSlot, carried) && slot.m_8010_(player)) {
                    int n = Math.min(inSlot.getCount(), carried.getMaxStackSize() - carried.getCount());
                    ItemStack taken = slot.safeTake(n, Integer.MAX_VALUE, player);
                    carried.grow(taken.getCount());
                }
                if (carried.isEmpty()) carried = ItemStack.EMPTY;
                slot.m_6654_();
            }
            case QUICK_MOVE -> {
                if (!slot.m_8010_(player)) return;
                ItemStack moved = m_7648_(player, slotId);
                while (!moved.isEmpty() && ItemStack.isSameItemSameTags(slot.m_7993_(), moved)) {
                    moved = m_7648_(player, slotId);
                }
            }
            case SWAP -> {
                ItemStack other = inventory.getItem(button);
                if (other.isEmpty() && inSlot.isEmpty()) return;
                if (other.isEmpty()) {
                    if (slot.m_8010_(player)) {
                        inventory.setItem(button, inSlot);
                        slot.m_5852_(ItemStack.EMPTY);
                        slot.m_142406_(player, inSlot);
                    }
                } else if (inSlot.isEmpty()) {
                    if (slot.m_5857_(other)) {
                        int max = slot.m_5866_(other);
                        if (other.getCount() > max) {
                            ItemStack part = other.copy();
                            part.setCount(max);
                            other.shrink(max);
                            slot.m_5852_(part);
                        } else {
                            inventory.setItem(button, ItemStack.EMPTY);
                            slot.m_5852_(other);
                        }
                    }
                } else if (slot.m_8010_(player) && slot.m_5857_(other) && other.getCount() <= slot.m_5866_(other)) {
                    slot.m_5852_(other);
                    slot.m_142406_(player, inSlot);
                    inventory.setItem(button, inSlot);
                }
            }
            case CLONE -> {
                if (player.m_7500_() && carried.isEmpty() && !inSlot.isEmpty()) {
                    carried = inSlot.copy();
                    carried.setCount(carried.getMaxStackSize());
                }
            }
            case THROW -> {
                if (carried.isEmpty() && !inSlot.isEmpty()) {
                    ItemStack taken = slot.safeTake(button == 0 ? 1 : inSlot.getCount(), Integer.MAX_VALUE, player);
                    if (!taken.isEmpty()) player.m_36176_(taken, true);
                }
            }
            case PICKUP_ALL -> {
                if (carried.isEmpty() || (!inSlot.isEmpty() && slot.m_8010_(player))) return;
                // This stub makes a single forward pass; Minecraft makes two passes, partial
                // stacks before full ones, in a direction set by the button, and also asks the
                // menu whether pick-all may take from each slot.
                for (Slot other : slots) {
                    if (carried.getCount() >= carried.getMaxStackSize()) break;
                    ItemStack s = other.m_7993_();
                    if (other != slot && !s.isEmpty() && ItemStack.isSameItemSameTags(s, carried) && other.m_8010_(player)) {
                        ItemStack taken = other.safeTake(carried.getMaxStackSize() - carried.getCount(), Integer.MAX_VALUE, player);
                        carried.grow(taken.getCount());
                    }
                }
            }
            case QUICK_CRAFT -> {
                // drag-splitting is done by the client screen; a single quick-craft click places like PICKUP
                if (!carried.isEmpty() && slot.m_5857_(carried)) carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                if (carried.isEmpty()) carried = ItemStack.EMPTY;
            }
        }
    }

    /** moveItemStackTo: merges the stack into slots [start, end) (backwards when reverse), then into empty ones; true when any moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack here = slot.m_7993_();
                if (!here.isEmpty() && ItemStack.isSameItemSameTags(stack, here)) {
                    int max = Math.min(slot.m_5866_(here), stack.getMaxStackSize());
                    int n = Math.min(stack.getCount(), max - here.getCount());
                    if (n > 0) {
                        here.grow(n);
                        stack.shrink(n);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        // This stub fills every empty slot it reaches; Minecraft stops after filling the first
        // empty slot.
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (slot.m_7993_().isEmpty() && slot.m_5857_(stack)) {
                int n = Math.min(stack.getCount(), slot.m_5866_(stack));
                ItemStack put = stack.copy();
                put.setCount(n);
                stack.shrink(n);
                slot.m_5852_(put);
                moved = true;
            }
        }
        return moved;
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        return moveItemStackTo(stack, start, end, reverse);
    }
}
