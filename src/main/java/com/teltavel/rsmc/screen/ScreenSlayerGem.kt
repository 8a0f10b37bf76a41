package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.translate
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/** A slayer gem's menu: the current assignment and points, and a button for each task the gem offers. */
class ScreenSlayerGem(title: Component, private val gem: String) : Screen(title) {

    override fun init() {
        val player = minecraft.player ?: return
        val tasks = player.rsmc.slayer.getOfferedTasks(gem)
        tasks.forEachIndexed { index, taskId ->
            val name = SlayerTasks[taskId]?.displayName ?: return@forEachIndexed
            addRenderableWidget(Button(width / 2 - 100, height / 2 - 10 + index * 24, 200, 20, name) {
                RSMCPacketHandler.sendToServer(SelectSlayerTaskMessage(gem, taskId))
                onClose()
            })
        }
    }

    override fun render(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground(poses)
        val slayer = minecraft.player?.rsmc?.slayer
        val center = width / 2
        RenderUtils.drawText(poses, center, height / 2 - 70, title, align = Align.center)
        val assignment = slayer?.currentAssignment
        val current = assignment?.let { a -> SlayerTasks[a.taskId]?.let { translate("gui.slayer.current", a.remaining, it.displayName) } }
            ?: translate("gui.slayer.no_task")
        RenderUtils.drawText(poses, center, height / 2 - 56, current, align = Align.center)
        RenderUtils.drawText(poses, center, height / 2 - 44, translate("gui.slayer.points", slayer?.points ?: 0), align = Align.center)
        RenderUtils.drawText(poses, center, height / 2 - 26, translate("gui.slayer.choose"), align = Align.center)
        super.render(poses, mouseX, mouseY, partialTicks)
    }

    override fun isPauseScreen() = false
}
