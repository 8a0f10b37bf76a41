package com.teltavel.rsmc.item.equipment.layer

import com.teltavel.rsmc.item.skill
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.world.item.ItemStack

/** The icon of the skill a skill cape is for. */
object SkillCapeIconLayer : TextureLayer {
    override fun getTexture(stack: ItemStack) = stack.skill?.let { rsmcRL("textures/models/armor/skill_cape/icon/${it.name}.png") }

    override fun getColor(stack: ItemStack) = 0xFFFFFF
}
