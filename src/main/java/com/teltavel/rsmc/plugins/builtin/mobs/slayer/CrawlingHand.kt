/*
 * Sets up the crawling hand as a built-in plugin. It registers the built-in mob variant first,
 * then a slayer monster with a task using 5 and Combat(5), and finally its drops under the
 * "crawling_hand" key of the companion's BasicDrops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat

class CrawlingHand : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(CrawlingHandSetupClosure)
        addMonsterWithTask("Crawling Hands", CrawlingHandSetupClosure2, { EntityLibrary.crawlingHand.entityType.get() }, 5, listOf(Combat(5)))
        drops(CrawlingHandSetupClosure4)
    }

    companion object {
        val drops = BasicDrops("crawling_hand")
    }
}
