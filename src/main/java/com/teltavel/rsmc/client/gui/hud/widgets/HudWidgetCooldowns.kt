/*
 * Draws up to three stacked 80x10 progress bars for melee, the held right-click weapon and the
 * selected spell. All three are timed from the player's single "lastAttack" cooldown. A bar
 * appears only while its cooldown is still running. The offset grows by 13 only after a bar is
 * drawn, so active bars stack without gaps. measure always reserves three 13-px rows.
 */
package com.teltavel.rsmc.client.gui.hud.widgets

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.client.gui.hud.HudElement
import com.teltavel.rsmc.client.gui.hud.HudRenderContext
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.RightClickAttackProvider
import com.teltavel.rsmc.roundToTenths
import com.teltavel.rsmc.skill.combat.meleeAttackTime
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.text
import java.awt.Color
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class HudWidgetCooldowns(override val name: TranslatableComponent, override val config: RSMCConfig.Ui.Config, override val uiColor: Color) :
    HudElement {

    override fun measure(minecraft: Minecraft, player: Player?): Pair<Int, Int> {
        return Pair(80, 13 * 3)
    }

    override fun render(context: HudRenderContext) {
        val player = context.player
        val mainHand = player.m_21205_()

        val lastAttack = player.getCooldown("lastAttack")
        var offset = 0

        if (renderCooldown("Melee", context, mainHand.meleeAttackTime, lastAttack, 0)) {
            offset += 13
        }

        // The main hand is tried first, then the off hand. The result is null when neither item
        // implements RightClickAttackProvider.
        val weapon = getProvider(mainHand) ?: getProvider(player.m_21206_())

        if (weapon != null && renderCooldown("Weapon", context, weapon.second.getAttackTime(weapon.first), lastAttack, offset)) {
            offset += 13
        }

        val magic = player.rsmc.spellBook.selectedSpell

        if (magic != null) {
            // The spell bar uses the spell's global cooldown, and as the last row its return value
            // is not needed.
            renderCooldown("Magic", context, magic.cooldowns.global, lastAttack, offset)
        }
    }

    private fun renderCooldown(
        name: String,
        context: HudRenderContext,
        attackTime: Int,
        lastAttack: Long,
        offset: Int
    ): Boolean {
        val player = context.player
        // The level's game time, in ticks, shares a scale with lastAttack and attackTime.
        val now = player.f_19853_.m_46467_()
        val lastAttackTime = lastAttack

        // For example, with lastAttack 100 and attackTime 20, the bar is drawn for now 100 through
        // 120 and skipped from 121 on.
        if (lastAttackTime + attackTime < now) {
            return false
        }

        val currentTicks = (now - lastAttackTime)
        // Ticks become seconds at 20 per second, so 30 elapsed of 40 shows "1.5/2.0".
        val string =
            "${(currentTicks / 20.0).roundToTenths()}/${(attackTime / 20.0).roundToTenths()}"
        // The fraction of the cooldown that has passed runs from 0 at the attack to 1 when it
        // ends.
        val progress = currentTicks.toDouble() / attackTime
        RenderUtils.drawProgressBar(
            context.poses,
            0,
            0 + offset,
            80,
            10,
            progress,
            0xCC00CC,
            0xFFB20000.toInt(),
            Color.BLACK.rgb
        )
        // The label sits 4 px in from the left and 1 px down inside its bar.
        RenderUtils.drawText(context.poses, 0 + 4, 0 + 1 + offset, text("$name: $string"), 0xFFFFFF, align = Align.left)
        return true
    }

    /**
     * The stack is paired with its provider so that getAttackTime can be asked about that exact
     * stack.
     */
    private fun getProvider(item: ItemStack): Pair<ItemStack, RightClickAttackProvider>? {
        val provider =
            item.m_41720_() as? RightClickAttackProvider ?: return null
        return Pair(item, provider)
    }
}
