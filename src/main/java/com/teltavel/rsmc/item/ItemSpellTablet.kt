/*
 * Spell tablet item where each stack names one spell in its tag. The creative listing builds a
 * tablet for every spell with hasTablet. Using a tablet defers to MagicUtils.useSpellTablet and
 * consumes one tablet only when that returns true. The same stored spell supplies the attack time
 * from its global cooldown, the tooltip from its description and the display name.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.util.plusAssign
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem

import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.Style
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class ItemSpellTablet(properties: Properties) : Item(properties), RightClickAttackProvider {

    override fun getAttackTime(stack: ItemStack): Int {
        // A missing tag, a name MagicSpells does not resolve, or a spell without cooldowns all
        // give an attack time of 0.
        val spell = stack.m_41783_()?.m_128461_("spell")?.let(MagicSpells::get) ?: return 0
        return spell.cooldowns?.global ?: 0
    }

    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        if (!m_41389_(group)) return

        for (spell in MagicSpells.allItems) {
            // Spells without hasTablet get no creative entry.
            if (spell.hasTablet) {
                items.add(makeTablet(spell))
            }
        }
    }


    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // A false result returns pass and leaves the stack untouched.
        if (!MagicUtils.useSpellTablet(player, stack.spell)) return stack.pass
        // Exactly one tablet is used up per successful use.
        PlayerInventoryManager(player).consumeItem(stack, 1)
        return stack.success
    }

    @OnlyIn(Dist.CLIENT)
    override fun m_7373_(
        stack: ItemStack,
        world: Level?,
        tooltip: MutableList<Component>,
        flagIn: TooltipFlag
    ) {
        // Stacks with no spell, or a spell without a description, add no tooltip lines.
        val description = stack.spell?.description ?: return
        val split = Minecraft.m_91087_().f_91062_.m_92865_().m_92414_(
            text().m_7220_(description).m_130940_(ChatFormatting.BLUE), 150, Style.f_131099_
        )
        tooltip.addAll(split.map { text(it.string) })
    }

    /**
     * Translates the stack's own key with the spell's display name, falling back to the default
     * name when there is no spell.
     */
    override fun m_7626_(stack: ItemStack): Component = stack.spell?.displayName?.let {
        stack.m_41778_().translate(it)
    } ?: super.m_7626_(stack)

    /**
     * Stores the spell's name under "spell", the key the spell extension reads back.
     */
    fun makeTablet(spell: MagicSpell): ItemStack = stack {
        plusAssign("spell", spell.name)
    }

    companion object {
        /**
         * Gives callers outside the module access to the internal spell extension.
         */
        fun getSpell(stack: ItemStack): MagicSpell? = stack.spell
    }

}
