/*
 * Sets up the client side of the mod when Forge posts its client setup event. It registers screen
 * factories, block entity renderers and dimension effects, then six key bindings and the game-bus
 * handlers. On each client tick end, the Game handlers drain the clicks of those bindings and run
 * each binding's action, which opens the skills screen or asks the server for a menu or bestiary
 * page. After the vanilla overlay, they draw the HUD widgets, armour and inventory HUDs, tracked
 * skill and slayer overlays and the minigame HUD. Each sits in a box positioned by its own config
 * entry.
 */
package com.teltavel.rsmc

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.client.gui.hud.HudElement
import com.teltavel.rsmc.client.gui.hud.HudRenderContext
import com.teltavel.rsmc.client.gui.hud.widgets.HudWidgetCoins
import com.teltavel.rsmc.client.gui.hud.widgets.HudWidgetCooldowns
import com.teltavel.rsmc.client.gui.hud.widgets.HudWidgetExpBar
import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.eventhandler.ToolTipEventHandler
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.packets.BestiaryMessage
import com.teltavel.rsmc.packets.OpenContainerMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.slayer.TrackedSlayerAssignment
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.world.abyss.AbyssData
import com.teltavel.rsmc.world.barrows.BarrowsData
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import java.awt.Color
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.client.ClientRegistry
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import org.lwjgl.glfw.GLFW

/**
 * Client setup (mod bus): screens, block entity renderers and dimension effects, the key bindings that open
 * the mod's screens, and the game-bus handlers of the client: keys, HUD and tooltips.
 */
object ClientSetup {

    private const val CATEGORY = "key.categories.rsmc"

    /**
     * Pairs a key mapping named key.rsmc.<name> with the action to run. The mapping is built with
     * the binding and registered in onClientSetup.
     */
    private class Binding(name: String, key: Int, val action: (Minecraft) -> Unit) {
        val mapping = KeyMapping("key.rsmc.$name", key, CATEGORY)
    }

    // menus are opened by the server, which is asked for them by name
    private fun openMenu(name: String): (Minecraft) -> Unit = { RSMCPacketHandler.sendToServer(OpenContainerMessage(name)) }

    /**
     * onClientTick checks the bindings in this list order.
     */
    private val bindings = listOf(
        Binding("skills", GLFW.GLFW_KEY_K, ClientSetup::openSkills),
        Binding("equipment", GLFW.GLFW_KEY_J, openMenu("equipment")),
        Binding("spell_book", GLFW.GLFW_KEY_B, openMenu("spell_book")),
        Binding("prayer_book", GLFW.GLFW_KEY_N, openMenu("prayer_book")),
        Binding("mobile_crafting", GLFW.GLFW_KEY_V, openMenu("mobile_crafting")),
        Binding("bestiary", GLFW.GLFW_KEY_H, ClientSetup::openBestiary),
    )

    private fun openSkills(minecraft: Minecraft) {
        // Without a client player nothing opens.
        val player = minecraft.player ?: return
        minecraft.setScreen(ScreenSkills(player))
    }

    // the bestiary page of the mob looked at: the server knows its variant
    private fun openBestiary(minecraft: Minecraft) {
        // Only a living entity under the crosshair sends a request; anything else, or nothing,
        // does nothing.
        val entity = minecraft.crosshairPickEntity as? LivingEntity ?: return
        RSMCPacketHandler.sendToServer(BestiaryMessage(entity.id))
    }

    @SubscribeEvent
    fun onClientSetup(event: FMLClientSetupEvent) {
        // The registrations in this block run through the queued work, while the key bindings and
        // game-bus registrations below run directly in the handler.
        event.enqueueWork {
            ContainerLibrary.registerScreenFactories()
            BlockEntityLibrary.registerBlockEntityRenderers()

            // The same effects object is handed to Barrows, the Abyss and each rune altar
            // dimension.
            val effects = DimensionSpecialEffects.f_108857_
            BarrowsData.registerEffects(effects)
            AbyssData.registerEffects(effects)
            RuneAltarDimensions.forEach { it.setEffects(effects) }
        }
        bindings.forEach { ClientRegistry.registerKeyBinding(it.mapping) }

        MinecraftForge.EVENT_BUS.register(ToolTipEventHandler)
        MinecraftForge.EVENT_BUS.register(Game)
    }

    /** The client's game-bus handlers: key presses and the HUD. */
    object Game {

        /**
         * Drawn in this order, each with a translated label, its placement config and a colour.
         */
        private val widgets: List<HudElement> = listOf(
            HudWidgetCoins(translate("gui.hud.coins"), RSMCConfig.Ui.coinCount, Color(0xDDDD00)),
            HudWidgetCooldowns(translate("gui.hud.cooldowns"), RSMCConfig.Ui.cooldowns, Color(0xCC00CC)),
            HudWidgetExpBar(translate("gui.hud.experience"), RSMCConfig.Ui.exp, Color(0x80FF20)),
        )

        /**
         * Each tracked overlay row is 26 high, and the box holding them is 120 wide.
         */
        private const val OVERLAY_HEIGHT = 26
        private const val OVERLAY_WIDTH = 120

        @SubscribeEvent
        fun onClientTick(event: TickEvent.ClientTickEvent) {
            // Only the END phase acts, so each tick handles the clicks once.
            if (event.phase != TickEvent.Phase.END) return
            val minecraft = Minecraft.getInstance()
            for (binding in bindings) {
                // The loop drains every queued click. Clicks made with no player or with a screen
                // open are consumed and dropped, so they do not fire later when the screen closes.
                while (binding.mapping.consumeClick()) {
                    if (minecraft.player != null && minecraft.screen == null) binding.action(minecraft)
                }
            }
        }

        @SubscribeEvent
        fun onRenderOverlay(event: RenderGameOverlayEvent.Post) {
            // Only the ALL element is used, so the HUD is drawn once per frame.
            if (event.type != RenderGameOverlayEvent.ElementType.ALL) return
            val minecraft = Minecraft.getInstance()
            val player = minecraft.player ?: return
            val poses = event.matrixStack
            val width = event.window.guiScaledWidth
            val height = event.window.guiScaledHeight

            for (widget in widgets) {
                place(widget.config, widget.measure(minecraft, player), width, height, poses) {
                    widget.render(HudRenderContext(minecraft, player, poses))
                }
            }

            val armorHud = RSMCConfig.ArmorHud.style.get().widget
            // The config scale is a percentage: 150 gives 1.5f.
            val scale = RSMCConfig.ArmorHud.scale.get() / 100f
            place(RSMCConfig.Ui.armorHud, armorHud.getContainerSize(scale), width, height, poses) {
                armorHud.render(poses, 0, 0)
            }

            val inventoryHud = RSMCConfig.InventoryHud.style.get().widget
            place(RSMCConfig.Ui.inventoryHud, inventoryHud.getContainerSize(RSMCConfig.InventoryHud.scale.get() / 100f), width, height, poses) {
                inventoryHud.render(poses, 0, 0)
            }

            // Tracked skills plus the current slayer assignment, if any. Three skills and an
            // assignment make a box 4 × 26 = 104 high, with rows drawn at offsets 0, 26, 52 and
            // 78.
            val overlays = player.rsmc.skills.trackedSkills +
                listOfNotNull(player.rsmc.slayer.currentAssignment?.let(::TrackedSlayerAssignment))
            place(RSMCConfig.Ui.assignments, OVERLAY_WIDTH to OVERLAY_HEIGHT * overlays.size, width, height, poses) {
                overlays.forEachIndexed { index, overlay -> overlay.render(player, poses, minecraft.font, index * OVERLAY_HEIGHT) }
            }

            // A zero-size box, so the alignment places the origin at an edge or the centre, and
            // the variant draws using the full screen width and height it is given.
            place(RSMCConfig.Ui.minigames, 0 to 0, width, height, poses) {
                player.rsmc.variant?.onRenderHud(player, player.level, event.partialTicks, width, height, PoseStackHolder(poses))
            }
        }

        /** Draws at the place the config gives a box of that size on the screen, when it is enabled. */
        private inline fun place(
            config: RSMCConfig.Ui.Config,
            size: Pair<Int, Int>,
            screenWidth: Int,
            screenHeight: Int,
            poses: PoseStack,
            draw: () -> Unit
        ) {
            // A disabled entry draws nothing. The box is aligned on the screen, then the offset is
            // added. RIGHT on a 320-wide screen for a 120-wide box with offset -4 gives x 196;
            // MIDDLE on a 240-high screen for a 104-high box gives y 68.
            if (!config.enabled.get()) return
            val x = when (config.alignment.first.get()) {
                RSMCConfig.GuiHAlign.LEFT -> 0
                RSMCConfig.GuiHAlign.CENTER -> (screenWidth - size.first) / 2
                RSMCConfig.GuiHAlign.RIGHT -> screenWidth - size.first
            } + config.offset.first.get()
            val y = when (config.alignment.second.get()) {
                RSMCConfig.GuiVAlign.TOP -> 0
                RSMCConfig.GuiVAlign.MIDDLE -> (screenHeight - size.second) / 2
                RSMCConfig.GuiVAlign.BOTTOM -> screenHeight - size.second
            } + config.offset.second.get()
            // Push and pop keep the translation from shifting the boxes drawn after this one.
            poses.pushPose()
            poses.translate(x, y, 0.0)
            draw()
            poses.popPose()
        }
    }
}
