/*
 * Named patch conditions for the plant types.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

object FarmingPatches {
    /**
     * Height 0 leaves the check loop empty, so crop and herb patches always pass.
     */
    val crop = FarmingPatch("crop", 0, 0)
    val herb = FarmingPatch("herb", 0, 0)
    val bush = FarmingPatch("bush", 1, 0)
    val fruit = FarmingPatch("fruit", 5, 2)
    val tree = FarmingPatch("tree", 6, 2)
}
