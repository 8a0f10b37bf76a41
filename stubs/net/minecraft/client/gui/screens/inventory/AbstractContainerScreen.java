// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (RSMC host stand-in).
package net.minecraft.client.gui.screens.inventory;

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

    @Override
    public void render(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        renderBg(poses, partialTick, mouseX, mouseY);
        super.render(poses, mouseX, mouseY, partialTick);
        poses.pushPose();
        poses.translate(leftPos, topPos, 0);
        renderLabels(poses, mouseX, mouseY);
        poses.popPose();
    }

    protected abstract void renderBg(PoseStack poses, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(PoseStack poses, int mouseX, int mouseY) {
        font.draw(poses, f_96539_, titleLabelX, titleLabelY, 0x404040);
        font.draw(poses, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040);
    }

    /** The hovered slot's tooltip; without a pointer over a slot nothing is shown. */
    protected void renderTooltip(PoseStack poses, int mouseX, int mouseY) {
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
