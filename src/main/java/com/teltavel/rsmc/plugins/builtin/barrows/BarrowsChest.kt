/*
 * Builds barrows chest rewards at roll time from the target's "barrows" script data. generateDrops
 * combines two optional tables. One holds uniques for every kit whose target is marked killed; the
 * other holds rewards scaled by the reward potential. CODEC stores only the rewards list.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.capability.scriptData
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropGeneratorScript
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.kson.DefaultDynamics
import com.teltavel.rsmc.kson.DynamicScope
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.weighted
import com.mojang.serialization.MapCodec
import kotlin.math.max
import kotlin.math.min

class BarrowsChest(val rewards: IndexedList<DynamicBarrowsDrop>) : DropGeneratorScript {
    override fun generateDrops(context: DropTableContext): List<Weighted<Drop>> {
        // A target without script data or without a "barrows" entry gets no drops at all.
        val barrows = context.target.scriptData?.get("barrows") ?: return emptyList()
        return DynamicScope(DefaultDynamics) {
            val kits = getKits(barrows)
            val uniques = generateUniqueDropTable(kits)
            val others = generateDynamicTable(barrows)
            // Each killed target lowers the weight of the dynamic table by 58. With 2 kits this
            // gives 450 - 116 - 1 = 333.
            val failureChance = 450 - (kits.size * 58) - 1f
            // A null table is left out. With no kills and no reward potential, the list is empty.
            listOfNotNull(uniques?.drops()?.weighted(), others?.drops()?.weighted(failureChance))
        }
    }

    private fun getKits(barrows: Any): List<BarrowsItemKit> = DynamicScope(DefaultDynamics) {
        val targets = barrows.get("targets")
        // A kit counts only when its "killed" value is exactly true.
        ItemLibrary.barrows.filter { targets.get(it.materialName).get("killed") == true }
    }

    private fun generateUniqueDropTable(kits: List<BarrowsItemKit>) = kits.takeIf(List<*>::isNotEmpty)?.let {
        dropTable(BarrowsChestGenerateUniqueDropTableClosure(kits))
    }

    /**
     * The weight grows with the reward potential above the reward's minimum, capped by its rp range,
     * and the maximum count scales along with that weight.
     */
    private fun getDynamicDrop(rp: Int, reward: DynamicBarrowsDrop): Weighted<Drop>? {
        if (reward.min.rp > rp) return null
        val range = reward.max.rp - reward.min.rp + 1
        // The weight is clamped to the range 1..range. For rp bounds of 381 and 480, range is 100:
        // rp 381 gives 1, rp 400 gives 19, and rp 600 gives 100.
        val weight = max(min(rp - reward.min.rp, range), 1)
        val min = reward.min.count
        val chanceOfNotMax = (reward.max.count - min) / range.toDouble()
        // The maximum count grows with the weight. With counts 10 and 30 and a range of 100, a
        // weight of 50 gives 0.2 * 50 + 10 = 20.
        val count = (chanceOfNotMax * weight).toInt() + min
        return reward.drop(min to count).weighted(weight.toFloat())
    }

    private fun generateDynamicTable(barrows: Any): DropTable? {
        val rp = BarrowsMinigame.getRewardPotential(barrows)
        // With no positive reward potential, only the uniques table can drop.
        if (rp <= 0) return null
        return dropTable {
            rewards.forEach { reward -> getDynamicDrop(rp, reward)?.let { plusAssign(it) } }
        }
    }

    companion object {
        val CODEC: MapCodec<BarrowsChest> = mapCodec {
            it.group(
                DynamicBarrowsDrop.CODEC.indexedList().fieldOfFor(BarrowsChest::rewards)
            ).apply(it, ::BarrowsChest)
        }
    }
}
