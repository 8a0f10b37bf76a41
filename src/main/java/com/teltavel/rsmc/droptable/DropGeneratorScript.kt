/*
 * Lets a script add weighted drops to a drop table by calling its generateDrops function and
 * decoding the returned list.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripts.polyDecode
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.weighted

interface DropGeneratorScript : BaseScript {
    fun generateDrops(context: DropTableContext): List<Weighted<Drop>> = emptyList()

    class Wrapped(override val script: InvocableScript) : DropGeneratorScript, WrappedScript {
        override fun generateDrops(context: DropTableContext): List<Weighted<Drop>> {
            // Arguments come from the context, and a null from the call or from polyDecode falls
            // through to an empty list.
            return script.invokeWithList("generateDrops") { context.makeArgs() }?.let {
                polyDecode(it, Drop.CODEC.weighted().listOf())
            } ?: emptyList()
        }
    }
}
