/*
 * Models one skill guide entry with a title, icon, tooltip, skill requirements, category, optional
 * notification and optional click action. The skill guide screen calls render to draw the icon,
 * the level required for the screen's skill and the title, and calls onClick to pass clicks to the
 * handler. Entries sort by requirement level, then by title text. CODEC reads and writes every
 * field except the click handler.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.pick
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class Guide(
    val title: Component,
    private val icon: GuideIcon,
    val tooltip: Tooltip,
    val requirements: SkillRequirements,
    val category: String = "guide.all.category.general",
    val notification: Component? = null,
    private val click: ((Int, Player) -> Unit)? = null,
) : Comparable<Guide>, PluginObject {

    /**
     * The guide exposes itself as its own PluginObject guide.
     */
    override val guide = this

    // For each required skill, the requirement lines of all the other required skills.
    private val additionalComponents = requirements
        .filter { it.level > 0 }
        .map { (skill, level) -> skill to TooltipTextComponent(translate("guide.require_other.description", skill.displayName, level)) }
        .let { map -> map.associateBy({ it.first }, { map.filter { (skill) -> skill != it.first }.map { (_, value) -> value } }) }

    /**
     * Skills that are not required, or are required at level zero, get an empty list.
     */
    fun getAdditionalComponents(skill: Skill) = additionalComponents[skill] ?: emptyList()

    /**
     * Orders by the requirements' level first and compares title strings only on a tie. For
     * example, two guides both at level 5 are ordered by title.
     */
    override fun compareTo(other: Guide): Int =
        requirements.level.compareTo(other.requirements.level).takeIf { it != 0 } ?: title.string.compareTo(other.title.string)

    /**
     * Returns 0 when no requirement names the given skill, including when the skill is null.
     */
    fun getLevel(skill: Skill?) =
        requirements.firstOrNull { it.skill == skill }?.level ?: 0

    fun render(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int) {
        with(poses) {
            RenderSystem.m_69493_()
            RenderSystem.m_157429_(1f, 1f, 1f, 1f)
            icon.render(poses, x + 1, y + 1)
        }
        with(Minecraft.m_91087_().f_91062_) {
            // The level colour is chosen by whether the screen skill's effective level reaches the
            // level this guide requires.
            val level = getLevel(screen.skill.skillBase).coerceAtLeast(0)
            val levelString = level.toString()
            val levelLength = m_92895_(levelString)
            m_92883_(
                poses, levelString,
                x + 38f - levelLength, y + 5f,
                LEVEL_COLORS.pick(screen.skill.effectiveLevel >= level)
            )
        }

        // The title starts 42 pixels right of x and is scaled to fit a width of 120.
        RenderUtils.drawText(poses, x + 42, y + 5, title, scaling = Scaling.Companion.fit(120, 1f))
    }

    fun onClick(button: Int) {
        // Does nothing when no handler was given. It throws if the client has no player.
        click?.invoke(button, Minecraft.m_91087_().f_91074_!!)
    }

    /**
     * Builds a new GuideData on each read, leaving out the requirements and the click handler.
     */
    val data: GuideData get() = GuideData(title, icon, tooltip, category, notification)

    companion object {
        private val LEVEL_COLORS = Colors.green.dark to Colors.red.dark

        // Fields absent from the data fall back to an empty title, an icon of an empty item stack,
        // an empty tooltip, empty requirements and the general category. Decoded guides never have
        // a click handler.
        val CODEC: Codec<Guide> = lazyCodec {
            recordCodec { instance ->
                instance.group(
                    componentOrEmptyFor(Guide::title),
                    GuideIcon.CODEC.optionalFor(Guide::icon, ItemStackGuideIcon(ItemStack.EMPTY)),
                    Tooltip.CODEC.optionalFor(Guide::tooltip, Tooltip(emptyList())),
                    SkillRequirements.orEmptyFor(Guide::requirements),
                    Codec.STRING.optionalFor(Guide::category, "guide.all.category.general"),
                    COMPONENT_CODEC.nullableFor(Guide::notification),
                ).apply(instance) { title, icon, tooltip, requirements, category, notification ->
                    Guide(title, icon, tooltip, requirements, category, notification.getOrNull())
                }
            }
        }
    }
}
