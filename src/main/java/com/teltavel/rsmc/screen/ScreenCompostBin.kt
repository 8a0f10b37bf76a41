/*
 * Draws the compost bin screen and lets the player spread a limited pool of points over the
 * compost attributes with paired "<" and ">" buttons. Each button reads the player's compost data
 * from the container's handler, checks the change against the handler's maximum, writes it to that
 * handler and sends the same value to the server. Buttons keep their coordinates relative to the
 * GUI so init can place them once guiLeft and guiTop are known. Labels read the same data each
 * frame, one 13-pixel row per attribute, and the background draws a progress bar from the
 * container's progress.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.item.capability.CompostData
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCompostAttribute
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Inventory

class ScreenCompostBin(private val container: ContainerCompostBin, playerInventory: Inventory, name: Component) :
    AbstractContainerScreen<ContainerCompostBin>(container, playerInventory, name) {
    /**
     * Each decrease/increase pair shares a row y (25, 38, 51) at x 7 and 87, matching the label
     * rows drawn in renderLabels.
     */
    private val decreaseDisease = decrease(7, 25, CompostAttribute.diseaseReduction)
    private val increaseDisease = increase(87, 25, CompostAttribute.diseaseReduction)
    private val decreaseGrowth = decrease(7, 38, CompostAttribute.growthReduction)
    private val increaseGrowth = increase(87, 38, CompostAttribute.growthReduction)
    private val decreaseYield = decrease(7, 51, CompostAttribute.extraLives)
    private val increaseYield = increase(87, 51, CompostAttribute.extraLives)

    /**
     * Order here only decides the order widgets are added in init.
     */
    private val buttons = listOf(
        decreaseDisease, increaseDisease,
        decreaseGrowth, increaseGrowth,
        decreaseYield, increaseYield
    )

    /**
     * Looked up fresh on every access, so it reflects the latest handler value; the non-null
     * assertions throw if there is no client player.
     */
    private val compostData: CompostData
        get() = container.handler.getCompostData(minecraft!!.player!!)

    private fun decrease(x: Int, y: Int, attribute: CompostAttribute): Pair<Pair<Int, Int>, Button> {
        return button(x, y, attribute, decrease, -1)
    }

    private fun increase(x: Int, y: Int, attribute: CompostAttribute): Pair<Pair<Int, Int>, Button> {
        return button(x, y, attribute, increase, 1)
    }

    private fun button(
        x: Int,
        y: Int,
        attribute: CompostAttribute,
        title: Component,
        amt: Int
    ): Pair<Pair<Int, Int>, Button> {
        return Pair(
            Pair(x, y),
            Button(x, y, 10, 10, title) {
                val compostData = compostData
                val maxPoints = container.handler.getMaxPoints()
                if (compostData.allocatedPoints + amt > maxPoints) return@Button
                val newValue = (compostData.attributes[attribute] ?: 0) + amt
                if (newValue in 0..maxPoints) {
                    // Updating the client-side handler first lets the labels show the new value
                    // right away, while the packet carries it to the server.
                    container.handler.setCompostAttribute(minecraft!!.player!!, attribute, newValue)
                    RSMCPacketHandler.sendToServer(SetCompostAttribute(attribute, newValue))
                }
            }
        )
    }

    /**
     * The stored pair keeps the relative position, so repeated init calls recompute the absolute
     * position instead of adding offsets twice.
     */
    private fun addWithLocation(pair: Pair<Pair<Int, Int>, Button>) {
        val (pt, button) = pair
        button.x = pt.first + this.guiLeft
        button.y = pt.second + this.guiTop
        addRenderableWidget(button)
    }

    /**
     * super.init() sets guiLeft and guiTop, which addWithLocation needs.
     */
    override fun init() {
        super.init()
        buttons.forEach {
            addWithLocation(it)
        }
    }

    override fun render(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground(poses)
        super.render(poses, mouseX, mouseY, partialTicks)
        renderTooltip(poses, mouseX, mouseY)
    }

    override fun renderBg(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.setShader { GameRenderer.getPositionTexShader() }
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f)
        RenderSystem.setShaderTexture(0, texture)
        val i = this.guiLeft
        val j = this.guiTop
        this.blit(poses, i, j, 0, 0, xSize, ySize)
        // The bar is cut from the texture at u 176 and widened with progress, from 0 to 24 pixels.
        this.blit(poses, i + 121, j + 34, 176, 0, progressLevel, 17)
    }

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        RenderUtils.drawText(poses, xSize / 2, 4, title, textColor, align = Align.center)
        RenderUtils.drawText(poses, 8, ySize - 94, playerInventoryTitle, textColor)
        val compostData = compostData
        // Rows start at y 28 and step 13, so three attributes land at 28, 41 and 54, just below
        // each button pair's top edge.
        CompostAttribute.values.forEachIndexed { index, attribute ->
            val points = compostData.attributes[attribute] ?: 0
            drawText(poses, 20, index * 13 + 28, attribute.getDisplay(points))
        }
        // Shows allocated against maximum points below the attribute rows.
        drawText(poses, 20, 65, getAllocatedPointsLabel(compostData))
    }

    private fun drawText(poses: PoseStack, x: Int, y: Int, component: Component) {
        // All body text is drawn at half scale.
        RenderUtils.drawText(poses, x, y, component, textColor, Scaling.half)
    }

    private fun getAllocatedPointsLabel(compostData: CompostData): TranslatableComponent {
        return translate("screen.compost.allocated_points", compostData.allocatedPoints, container.handler.getMaxPoints())
    }

    /**
     * Example: progressFloat 0.5 gives 12; truncation rounds down.
     */
    private val progressLevel: Int get() = (container.progressFloat * 24).toInt()

    companion object {
        private val decrease = text("<")
        private val increase = text(">")

        private val texture = rsmcRL("textures/gui/container/compost_bin.png")
        private val textColor = Colors.gray.dark
    }
}
