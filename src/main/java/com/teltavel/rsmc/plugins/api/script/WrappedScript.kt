/*
 * Marks a BaseScript backed by an InvocableScript, whose name the codecs write in place of a
 * builtin name.
 */
package com.teltavel.rsmc.plugins.api.script

interface WrappedScript: BaseScript {
    val script: InvocableScript
}
