/*
 * Looks up the item shown for each armor HUD slot and draws the shared parts of a slot, such as
 * its background box and centred text. A slot is shown only if the config has a switched-on entry
 * for it. Vanilla slots are read from the player, and mod slots either from a parent vanilla slot
 * or from the mod's own equipment inventory. The alignment, offset and background colour are read
 * once into fields, and onConfigChanged must run after a config reload to refresh them.
 */
package com.teltavel.rsmc.client.armorhud.gui

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.map
import com.teltavel.rsmc.toColor
import com.mojang.blaze3d.vertex.PoseStack
import java.awt.Color
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.ForgeConfigSpec

object ArmorHudUtils {
    /**
     * Pushes the pose, scales all three axes by the same factor, runs the block with a new {0, 0}
     * position array, then pops the pose.
     */
    fun scale(poses: PoseStack, scale: Float, block: (IntArray) -> Unit) {
        val position = intArrayOf(0, 0)

        poses.pushPose()
        poses.scale(scale, scale, scale)
        block(position)
        poses.scale(-scale, -scale, -scale)

        // popPose restores the matrix saved by pushPose, so the scaling does not carry over to
        // later rendering.
        poses.popPose()
    }

    /**
     * Picks the private overload by the slot's enum type, and any other enum type gives null.
     */
    fun getStackFromSlot(slot: Enum<*>): ItemStack? {
        // Slots without a config entry, or switched off in the config, show nothing
        val enabled = (RSMCConfig.ArmorHud.slots[slot.name] as ForgeConfigSpec.BooleanValue?)?.get() ?: return null
        if (!enabled) return null

        return when (slot) {
            is EquipmentSlot -> getStackFromSlot(slot)
            is RSMCEquipmentSlot -> getStackFromSlot(slot)
            else -> null
        }
    }

    private val minecraft = Minecraft.getInstance()

    private var align = RSMCConfig.Ui.armorHud.alignment.map { it.get() }
    private var offset = RSMCConfig.Ui.armorHud.offset.map { it.get() }

    /**
     * Can be null, and then drawSlotBg draws nothing.
     */
    private var background: Color? = RSMCConfig.ArmorHud.background.get().toColor()

    /**
     * Without this call, the three cached fields keep the values they had when the object was
     * first used.
     */
    internal fun onConfigChanged() {
        align = RSMCConfig.Ui.armorHud.alignment.map { it.get() }
        offset = RSMCConfig.Ui.armorHud.offset.map { it.get() }

        background = RSMCConfig.ArmorHud.background.get().toColor()
    }

    private fun getStackFromSlot(slot: EquipmentSlot): ItemStack? {
        return minecraft.player?.getItemBySlot(slot)
    }

    private fun getStackFromSlot(slot: RSMCEquipmentSlot): ItemStack? {
        val player = minecraft.player ?: return null

        // If the mod slot has a parent vanilla slot, the item comes from that slot. Otherwise the
        // enum ordinal is the index into the mod inventory, so the enum order must match the
        // inventory layout.
        return slot.parent?.let { parent -> player.getItemBySlot(parent) }
            ?: player.rsmc.equipment.inventory.getItem(slot.ordinal)
    }

    fun drawBg(x: Int, y: Int, width: Int, height: Int, poseStack: PoseStack, color: Color) {
        poseStack.pushPose()

        GuiComponent.fill(poseStack, x, y, x + width, y + height, color.rgb)

        poseStack.popPose()
    }

    fun drawSlotBg(x: Int, y: Int, poseStack: PoseStack) {
        // The 20x20 box starts 2 px up and to the left, which frames a 16x16 item with a 2 px
        // margin on every side.
        background?.also { bg ->
            drawBg(x - 2, y - 2, 20, 20, poseStack, bg)
        }
    }

    @Suppress("MagicNumber")
    fun drawCenteredText(
        poses: PoseStack,
        text: Component,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        font: Font,
        color: Color
    ) {
        // The int difference is halved as a float, so a width of 24 with text 10 wide gives 7.0,
        // and text 11 wide gives 6.5.
        val xPos = (width - font.width(text.visualOrderText)) / 2f
        val yPos = (height - font.lineHeight) / 2f

        font.draw(poses, text, x + xPos, y + yPos, color.rgb)
    }
}
