/*
 * Builds the named arguments for a script's useOn handler from a UseOnContext, adding a "pos"
 * entry; power is passed in separately, not read from a charm context.
 */
package com.teltavel.rsmc.magic.charm

import net.minecraft.world.item.context.UseOnContext

// The arguments a script's "useOn" gets
internal class CharmScriptWrappedUseOnClosure(
    private val context: UseOnContext,
    private val power: Double,
) : () -> List<Pair<String, Any?>> {
    override fun invoke() = listOf(
        "player" to context.m_43723_(),
        "stack" to context.m_43722_(),
        "power" to power,
        "world" to context.m_43725_(),
        "pos" to context.m_8083_(),
    )
}
