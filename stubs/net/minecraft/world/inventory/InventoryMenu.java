// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu (RSMC host stand-in).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The player's own menu (open when no other is): armor 0-3 (head..feet), main 4-30, hotbar 31-39, off hand 40. */
public class InventoryMenu extends AbstractContainerMenu {
    public final boolean active;
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        for (int i = 0; i < 4; i++) {
            EquipmentSlot slotType = EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, 3 - i);
            // Armor slots keep Minecraft's mayPlace check but not its mayPickup check, which keeps
            // binding-cursed armor on outside creative mode.
            addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
                @Override
                public int m_6641_() { return 1; }

                @Override
                public boolean m_5857_(ItemStack stack) { return stack.getItem().canEquip(stack, slotType, owner); }
            });
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        addSlot(new Slot(inventory, 40, 77, 62));
    }

    public Player getOwner() { return owner; }

    @Override
    public boolean m_6875_(Player player) { return true; }

    /** Shift-click: armor and off hand → main/hotbar; main ↔ hotbar. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.m_6657_()) return ItemStack.EMPTY;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.copy();
        boolean moved;
        // Unlike Minecraft, shift-click never sends armor to the armor slots, and no crafting
        // slots come before these indices.
        if (index < 4 || index == 40) moved = moveItemStackTo(stack, 4, 40, false);
        else if (index < 31) moved = moveItemStackTo(stack, 31, 40, false);
        else moved = moveItemStackTo(stack, 4, 31, false);
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.m_5852_(ItemStack.EMPTY);
        else slot.m_6654_();
        slot.m_142406_(player, stack);
        return before;
    }
}
