/*
 * Shows a slayer gem's state from the values passed in rather than from the player: the current
 * task and the kills left, the points, and one button per offered task id. A button sends a
 * SelectSlayerTaskMessage with the gem and task id to the server, then closes the screen. Nothing
 * here refreshes the shown values afterwards.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.translate
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/**
 * A slayer gem's menu, as the server sent it: the current task (none when empty) with the kills left, the points,
 * and a button for each task the gem offers.
 */
class ScreenSlayerGem(
    title: Component,
    private val gem: String,
    private val tasks: List<String>,
    private val task: String,
    private val remaining: Int,
    private val points: Int,
) : Screen(title) {

    override fun init() {
        tasks.forEachIndexed { index, taskId ->
            val name = SlayerTasks[taskId]?.displayName ?: return@forEachIndexed
            // Buttons stack 24 pixels apart, starting 10 above the centre. An id SlayerTasks
            // doesn't know gets no button but still keeps its row, so index 2 sits 48 pixels down
            // even if index 1 was skipped.
            addRenderableWidget(Button(width / 2 - 100, height / 2 - 10 + index * 24, 200, 20, name) {
                RSMCPacketHandler.sendToServer(SelectSlayerTaskMessage(gem, taskId))
                onClose()
            })
        }
    }

    override fun render(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground(poses)
        val center = width / 2
        RenderUtils.drawText(poses, center, height / 2 - 70, title, align = Align.center)
        // A task id that SlayerTasks doesn't recognise, including the empty one, shows the no-task
        // line.
        val current = SlayerTasks[task]?.let { translate("gui.slayer.current", remaining, it.displayName) } ?: translate("gui.slayer.no_task")
        RenderUtils.drawText(poses, center, height / 2 - 56, current, align = Align.center)
        RenderUtils.drawText(poses, center, height / 2 - 44, translate("gui.slayer.points", points), align = Align.center)
        RenderUtils.drawText(poses, center, height / 2 - 26, translate("gui.slayer.choose"), align = Align.center)
        // super.render comes last, so the buttons are drawn over the background and text.
        super.render(poses, mouseX, mouseY, partialTicks)
    }

    override fun isPauseScreen() = false
}
