package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyInt
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.item.ItemStack

/** Computes an equipment stat of a stack; null leaves the stat to the next script or the static stats. */
interface EquipmentDetailScript : BaseScript {
    fun get(stat: EquipmentStat, stack: ItemStack): Int? = null

    class Wrapped(override val script: InvocableScript) : EquipmentDetailScript, WrappedScript {
        override fun get(stat: EquipmentStat, stack: ItemStack): Int? =
            script.invokeWithList("get") { listOf("stat" to stat.name, "stack" to stack) }?.getPolyInt()
    }
}
