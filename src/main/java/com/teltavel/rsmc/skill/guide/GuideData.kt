/*
 * Holds a guide's display fields without its skill requirements and decodes them from data through
 * CODEC. Any missing icon, tooltip or category falls back to a default, and a missing notification
 * ends up null. getGuide then joins these fields with requirements supplied by the caller to build
 * a full Guide.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

class GuideData(val title: Component,
                  internal val icon: GuideIcon,
                  val tooltip: Tooltip,
                  val category: String = "guide.all.category.general",
                  val notification: Component? = null,
) {

    /**
     * Requirements are not part of the decoded data, so each caller passes them in here; every
     * other field is handed to Guide unchanged.
     */
    fun getGuide(requirements: SkillRequirements) =
        Guide(title, icon, tooltip, requirements, category, notification)

    companion object {
        val CODEC: Codec<GuideData> = lazyCodec {
                    recordCodec {
                        // The fields in group must stay in the same order as the apply lambda's
                        // parameters. The category default repeats the constructor's default key,
                        // so decoded and hand-built data agree. The notification is unwrapped with
                        // getOrNull before it reaches the constructor.
                        it.group(
                            componentOrEmptyFor(GuideData::title),
                            GuideIcon.CODEC.optionalFor(
                                GuideData::icon,
                                ItemStackGuideIcon(ItemStack.f_41583_)
                            ),
                            Tooltip.CODEC.optionalFor(GuideData::tooltip, Tooltip(emptyList())),
                            Codec.STRING.optionalFor(
                                GuideData::category,
                                "guide.all.category.general"
                            ),
                            COMPONENT_CODEC.nullableFor(GuideData::notification)
                        ).apply(it) { title, icon, tooltip, category, notification ->
                            GuideData(title, icon, tooltip, category, notification.getOrNull())
                        }
                    }
                }
    }

}
