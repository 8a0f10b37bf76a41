package com.teltavel.rsmc

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import net.minecraft.world.entity.EquipmentSlot
import net.minecraftforge.common.ForgeConfigSpec

// one switch per slot the armor HUD can show, by the slot's name
internal object RSMCConfigArmorHudSlotsClosure : (ForgeConfigSpec.Builder) -> Map<String, ForgeConfigSpec.BooleanValue> {
    override fun invoke(builder: ForgeConfigSpec.Builder): Map<String, ForgeConfigSpec.BooleanValue> {
        builder.push("slots")
        val names = (EquipmentSlot.values().map { it.name } + RSMCEquipmentSlot.values().map { it.name }).distinct()
        return names.associateWith { builder.define(it.lowercase(), true) }.also { builder.pop() }
    }
}
