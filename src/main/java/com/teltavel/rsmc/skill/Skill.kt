package com.teltavel.rsmc.skill

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.pair
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.teltavel.rsmc.skill.scripts.SkillScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/**
 * A skill, also an equipment stat (a bonus to its level). Skills are equal when their names are, so a skill reloaded from a plugin still matches.
 *
 * @property index The position of the skill in the skill list.
 * @property coordinates The column and row of the skill in the skills screen.
 * @property colors The main and the dark colour of the skill.
 */
class Skill(
    override val name: String,
    override val displayName: Component,
    val index: Int,
    val coordinates: Pair<Int, Int>,
    val colors: Pair<Int, Int>,
    val icon: ColoredIcon,
    val scripts: IndexedList<SkillScript>,
) : PluginObject, EquipmentStat {

    override val statIndex: Int get() = index

    /** The guides that list this skill among their requirements. */
    val skillGuide: SkillGuide get() = guides.getOrPut(name) { SkillGuide() }

    fun onLevelChange(previous: Int, current: Int, entity: LivingEntity) {
        if (previous == current) return
        scripts.forEach { it.onLevelChange(previous, current, entity) }
    }

    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int) = icon.bindAndRender(poses, x, y)

    override fun equals(other: Any?) = other is Skill && other.name == name

    override fun hashCode() = name.hashCode()

    override fun toString() = name

    companion object {
        private val guides = HashMap<String, SkillGuide>()

        /** The codec of the skill stored under [name]; the name, display name and icon follow from the name. */
        fun codec(name: String): Codec<Skill> = recordCodec {
            it.group(
                Codec.INT.fieldOfFor(Skill::index),
                Codec.INT.pair().fieldOfFor(Skill::coordinates),
                Codec.INT.pair().fieldOfFor(Skill::colors),
                BaseScript.listCodec(Skill::scripts),
            ).apply(it) { index, coordinates, colors, scripts ->
                SkillsSkillClosure(index, coordinates, colors, scripts).invoke(name)
            }
        }
    }
}
