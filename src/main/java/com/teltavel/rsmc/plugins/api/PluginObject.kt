package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.plugins.addGuide
import com.teltavel.rsmc.plugins.removeGuide
import com.teltavel.rsmc.skill.guide.Guide

/**
 * Apply this interface to objects and enums that represent plugin objects
 */
interface PluginObject {
    /**
     * Overriding this function attaches a Guide to a plugin object
     * If this is implemented within an enum, the guide should be memoized
     * Memoizing guides is done like so:
     * ```
     * enum class Foo : PluginObject {
     *      A, B, C, D, F;
     *
     *      override val guide = Guide(...).pluginGuide()
     * }
     * ```
     */
    val guide: Guide?
        get() = null

    /**
     * Adds the stored guide to the abstract guide holder.
     */
    fun onAdded() {
        addGuide(guide)
    }

    /**
     * Removes the stored guide from the abstract guide holder.
     */
    fun onRemoved() {
        removeGuide(guide)
    }
}
