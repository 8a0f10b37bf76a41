/*
 * Exposes a Nashorn script object as an InvocableScript and calls its members by name through the
 * engine that produced it.
 */
package com.teltavel.rsmc.plugins.api.script.jsr

import com.teltavel.rsmc.plugins.api.script.InvocableScript

import javax.script.Invocable

import org.openjdk.nashorn.api.scripting.ScriptObjectMirror

class JSRInvocableScript(
	private val invocable: Invocable,
	private val scriptObject: ScriptObjectMirror,
	override val name: String,
	override val properties: Map<String, Any?>?
) : InvocableScript {
	override fun cleanup() {}
	
	override fun contains(name: String): Boolean {
		return scriptObject.containsKey(name)
	}
	
	/**
	 * The args supplier runs only when the member exists. A missing member and a thrown exception
	 * both return null.
	 */
	override fun invokeIfPresent(name: String, args: () -> Any?): Any? {
		return if (scriptObject.containsKey(name))
			try {
				invocable.invokeMethod(scriptObject, name, args())
			} catch (e: Exception) {
				e.printStackTrace()
				null
			} else null
	}
}
