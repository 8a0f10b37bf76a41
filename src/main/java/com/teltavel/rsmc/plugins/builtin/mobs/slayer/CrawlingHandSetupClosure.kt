/*
 * Registers three crawling hand variants, "crawlingHand1" to "crawlingHand3", into the given
 * MobVariants. Each builder gets its own skills closure, the shared CrawlingHand.drops and a
 * beginner clue drop, and getVariant then binds it to the same entity type list.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops

/**
 * The loading context is ignored, and entityTypes is resolved once with get() and shared by all
 * three variants, so they differ only in the skills argument.
 */
val CrawlingHandSetupClosure = { builtin: MobVariants, _: PluginLoadingContext ->
    val entityTypes = listOf(EntityLibrary.crawlingHand.entityType.get())

    builtin["crawlingHand1"] = MobVariants.Builder().apply {
        skills(CrawlingHandSetupClosure1x1x1x1)
        basicDrops(CrawlingHand.drops)
        drop("clue.beginner")
    }.getVariant(entityTypes)

    builtin["crawlingHand2"] = MobVariants.Builder().apply {
        skills(CrawlingHandSetupClosure1x1x2x1)
        basicDrops(CrawlingHand.drops)
        drop("clue.beginner")
    }.getVariant(entityTypes)

    builtin["crawlingHand3"] = MobVariants.Builder().apply {
        skills(CrawlingHandSetupClosure1x1x3x1)
        basicDrops(CrawlingHand.drops)
        drop("clue.beginner")
    }.getVariant(entityTypes)
}
