/*
 * Builds a BaseScript by passing the script to the reflected constructor; the cast throws if the
 * constructor makes another type.
 */
package com.teltavel.rsmc.plugins.api.script.jsr

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import java.lang.reflect.Constructor

internal class JSRObjectProviderGetWrapperClosure1x1(private val constructor: Constructor<out Any>) : (InvocableScript) -> BaseScript {
	override fun invoke(script: InvocableScript) = constructor.newInstance(script) as BaseScript
}
