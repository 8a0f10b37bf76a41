package com.teltavel.rsmc.skill.farming.data

import net.minecraft.world.level.block.Block

/** Every plant made, to find the plant of a farming block. */
object PlantDatas {
    private val plants = mutableListOf<PlantData>()

    val all: List<PlantData> get() = plants

    internal fun add(plant: PlantData) {
        plants += plant
    }

    fun findMatchingPlant(block: Block): PlantData? = plants.firstOrNull { it.farming == block }
}
