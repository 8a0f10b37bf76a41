// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (RSMC host stand-in).
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_; // menu
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventoryTitle = new TranslatableComponent("container.inventory");
        this.inventoryLabelY = imageHeight - 94;
    }

    public T getMenu() {
        return f_97732_;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    public int getXSize() {
        return imageWidth;
    }

    public int getYSize() {
        return imageHeight;
    }

    @Override
    protected void init() {
        leftPos = (f_96543_ - imageWidth) / 2;
        topPos = (f_96544_ - imageHeight) / 2;
    }

    /** Draws the background, the widgets, the stacks in the slots and the labels; notes the slot under the mouse. */
    @Override
    public void render(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        renderBg(poses, partialTick, mouseX, mouseY);
        super.render(poses, mouseX, mouseY, partialTick);
        hoveredSlot = findSlot(mouseX, mouseY);
        for (Slot slot : f_97732_.slots) {
            if (!slot.m_6659_() || slot.m_7993_().isEmpty()) continue;
            itemRenderer.renderAndDecorateItem(slot.m_7993_(), leftPos + slot.x, topPos + slot.y, slot.index);
            itemRenderer.renderGuiItemDecorations(font, slot.m_7993_(), leftPos + slot.x, topPos + slot.y);
        }
        poses.pushPose();
        poses.translate(leftPos, topPos, 0);
        PoseStack view = RenderSystem.getModelViewStack();
        view.pushPose();
        view.translate(leftPos, topPos, 0);
        renderLabels(poses, mouseX, mouseY);
        view.popPose();
        poses.popPose();
    }

    /** The slot under the mouse when the screen was last drawn, or null. */
    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.slots) {
            double x = mouseX - leftPos - slot.x, y = mouseY - topPos - slot.y;
            if (slot.m_6659_() && x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
        }
        return null;
    }

    /** A click on a widget goes to it; on a slot, to the menu (shift-click moves the stack); outside the image, drops. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (super.mouseClicked(mouseX, mouseY, button)) return true;
        Slot slot = findSlot(mouseX, mouseY);
        if (slot != null) {
            // Only pickup and shift-click reach the menu here; Minecraft also handles drags,
            // double-clicks and middle-click cloning.
            slotClicked(slot, slot.index, button, hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
            return true;
        }
        if (mouseX < leftPos || mouseY < topPos || mouseX >= leftPos + imageWidth || mouseY >= topPos + imageHeight) {
            slotClicked(null, AbstractContainerMenu.SLOT_CLICKED_OUTSIDE, button, ClickType.PICKUP);
            return true;
        }
        return false;
    }

    protected abstract void renderBg(PoseStack poses, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(PoseStack poses, int mouseX, int mouseY) {
        font.draw(poses, f_96539_, titleLabelX, titleLabelY, 0x404040);
        font.draw(poses, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040);
    }

    /** The name of the stack in the hovered slot, when there is one. */
    protected void renderTooltip(PoseStack poses, int mouseX, int mouseY) {
        // Shows only the stack's name, unlike Minecraft, which shows all of the stack's tooltip
        // lines.
        if (hoveredSlot != null && f_97732_.getCarried().isEmpty() && hoveredSlot.m_6657_()) {
            renderTooltip(poses, hoveredSlot.m_7993_().getHoverName(), mouseX, mouseY);
        }
    }

    /** A click on a slot goes to the menu (client and server are one process). */
    public void slotClicked(Slot slot, int slotId, int button, ClickType type) {
        f_97732_.m_150399_(slotId, button, type, minecraft.f_91074_);
    }

    /** Closing the screen closes the menu: the player's open menu goes back to the inventory. */
    @Override
    public void removed() {
        Player player = minecraft.f_91074_;
        if (player == null) return;
        if (player.f_36096_ == f_97732_) player.closeContainer();
        else f_97732_.m_6877_(player);
    }
}
