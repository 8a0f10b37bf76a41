/*
 * Names a compost effect and turns its point count into a string, a value and a translated tooltip
 * line.
 */
package com.teltavel.rsmc.item.capability

import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.TranslatableComponent

interface CompostAttribute {
    val name: String

    fun getString(points: Int) = points.toString()
    fun getValue(points: Int) = points
    /**
     * Builds the key tooltip.compost.<name> and passes getString(points) to translate. For
     * example, extra_lives with 2 points gives that key with "2".
     */
    fun getDisplay(points: Int): TranslatableComponent = "tooltip.compost.$name".translate(getString(points))

    companion object {
        val diseaseReduction = PercentAttribute("disease_reduction", -1)
        val growthReduction = PercentAttribute("growth_reduction", -1)
        val extraLives = PointAttribute("extra_lives")

        val values = arrayOf<CompostAttribute>(diseaseReduction, growthReduction, extraLives)

        // Matches names ignoring case and returns null when no attribute matches.
        fun valueOf(name: String) = values.find { it.name.equals(name, true) }
    }
}
