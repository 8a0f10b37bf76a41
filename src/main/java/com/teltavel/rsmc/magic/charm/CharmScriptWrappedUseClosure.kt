/*
 * Each call builds the named arguments for a script's use handler, taking entity, stack and power
 * from the charm context.
 */
package com.teltavel.rsmc.magic.charm

import net.minecraft.world.level.Level

// The arguments a script's "use" gets
internal class CharmScriptWrappedUseClosure(
    private val context: CharmEventContext,
    private val world: Level,
) : () -> List<Pair<String, Any?>> {
    override fun invoke() = listOf(
        "player" to context.entity,
        "stack" to context.source,
        "power" to context.power,
        "world" to world,
    )
}
