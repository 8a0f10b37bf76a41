package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.event.CreateDropTableContextEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.scripting.wrapped
import com.teltavel.rsmc.util.Weighted
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.Vec3
import java.util.IdentityHashMap
import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * One roll of drops: [attacker] receives what [target] (itself, when not fighting) drops, from [source],
 * with [luck] raising the weight of each entry by its tail.
 */
class DropTableContext private constructor(
    val target: LivingEntity,
    val attacker: LivingEntity,
    val source: DropSource,
    val luck: Float,
    val origin: Vec3?,
) {
    val random: Random = attacker.m_21187_().asKotlinRandom()

    /** Set once a charm has groomed the drops of this roll. */
    var groomed = false

    // The drops of each table for this roll; exclusive drops leave it once rolled
    private val instanceDrops = IdentityHashMap<DropTable, MutableList<Weighted<Drop>>>()

    fun getInstanceDrops(table: DropTable): MutableList<Weighted<Drop>> =
        instanceDrops.getOrPut(table) { table.getInstanceDrops(this).toMutableList() }

    fun makeArgs(vararg extra: Pair<String, Any?>): List<Pair<String, Any?>> = listOf(
        "target" to target.wrapped,
        "attacker" to attacker.wrapped,
        "luck" to luck,
        "origin" to origin,
    ) + extra

    companion object {
        /** Posts a [CreateDropTableContextEvent] so listeners can raise the luck, which starts at [effectiveness]. */
        fun create(
            attacker: LivingEntity,
            effectiveness: Float = 0f,
            source: DropSource = DropSource.OTHER,
            target: LivingEntity = attacker,
            origin: Vec3? = null,
        ): DropTableContext {
            val event = CreateDropTableContextEvent(attacker, source, effectiveness)
            event.post()
            return DropTableContext(target, attacker, source, event.luck, origin)
        }
    }
}
