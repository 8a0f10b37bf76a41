package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.data.builtin

/**
 * The two drop tables of a mob: [primary] always dropped, [secondary] rolled once; named after the mob.
 * `drops { ... }` fills them in as a builtin of [DropTables].
 */
class BasicDrops(val name: String) {
    val primary = "mob.${name}100"
    val secondary = "mob.${name}"

    operator fun invoke(block: BasicDrops.(DropTables) -> Unit) {
        DropTables.builtin(BasicDropsInvokeClosure(block, this))
    }

    operator fun set(table: String, drop: Drop) {
        DropTables[table] = drop
    }

    operator fun set(table: String, drops: List<Drop>) {
        DropTables[table] = drops
    }

    operator fun set(table: String, other: String) {
        DropTables[table] = other
    }

    fun invoke(table: String, block: DropTables.Builder.() -> Unit) = DropTables(table, block)

    @JvmName("setNamed")
    infix fun String.set(drop: Drop) {
        DropTables[this] = drop
    }

    @JvmName("invokeNamed")
    operator fun String.invoke(block: DropTables.Builder.() -> Unit) = DropTables(this, block)
}
