/*
 * Stores script sources of one entry type, each wrapped in a generate function, and builds them on
 * request in one Nashorn engine that this provider shares across its scripts. accept must store a
 * source before get or getModule can build it, and clear drops the stored sources. get wraps the
 * returned object in JSRInvocableScript and then in an implementation class of the requested type,
 * and the constructor lookup for that class is cached per type.
 */
package com.teltavel.rsmc.plugins.api.script.jsr

import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.PluginEntry
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.ObjectProvider

import java.util.function.BiFunction
import java.util.regex.Pattern

import javax.script.Invocable
import javax.script.ScriptContext
import javax.script.ScriptEngine
import javax.script.SimpleBindings

import kotlin.reflect.KClass

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory
import org.openjdk.nashorn.api.scripting.ScriptObjectMirror

private val manager get() = RSMCPlugins.pluginManager

class JSRObjectProvider(override val type: String) : ObjectProvider {
	
	/**
	 * Holds the wrapped source for each entry name, so a repeated name replaces the earlier
	 * source.
	 */
	private val scriptCodes = mutableMapOf<String, String>()
	private val sharedEngine: ScriptEngine?
	private val wrappers =
		mutableMapOf<KClass<out BaseScript>, (InvocableScript) -> BaseScript>()
	
	override fun clear() {
		scriptCodes.clear()
	}
	
	companion object {
		
		private fun findFunctions(source: String): List<String> {
			val out = mutableListOf<String>()
			
			// Group 1 holds the names from function declarations and group 2 the names from var
			// assignments. Matching is textual, so nested or commented-out functions count too.
			val matcher = functionPattern.matcher(source)
			while (matcher.find()) {
				val function = matcher.group(1)
					?: matcher.group(2)
				
				out += function
			}
			
			return out
		}
		
		// Wraps the script in a generate function that returns an object holding its declared functions
		private fun wrapSourceCode(code: String): String {
			val targetFunctions = findFunctions(code)
			
			val returnObject = "return { " +
					targetFunctions.joinToString(", ", transform = JSRObjectProviderCompanionWrapSourceCodeReturnObjectClosure) +
					" }"
			
			// The script body runs inside generate, so its declarations stay local to each call
			// and it can see the three parameters.
			return "function generate(properties, sharedProperties, loadModule) {\n" +
					code +
					"\n${returnObject}" +
					"\n}"
		}
		
		private val functionPattern: Pattern = Pattern.compile(
			"function\\s+(\\w+)|var\\s+(\\w+)\\s*=\\s*function"
		)
	}
	
	init {
		val engine = NashornScriptEngineFactory().scriptEngine
		
		val bindings = SimpleBindings()
		// Global-scope bindings make console visible to every script evaluated in this engine.
		bindings["console"] = RSMCPlugins.sharedObjectScope.console
		engine.setBindings(bindings, ScriptContext.GLOBAL_SCOPE)
		
		sharedEngine = engine
	}
	
	override fun accept(source: PluginEntry): Boolean {
		if (source.type != type)
			return false
		
		scriptCodes[source.name] = wrapSourceCode(source.content.decodeToString())
		return true
	}
	
	override fun getModule(path: String, properties: Map<String, Any?>): ScriptObjectMirror? {
		return getInternal(path, properties)
	}
	
	override fun <T : BaseScript> get(name: String, properties: Map<String, Any?>?, target: KClass<out T>): T? {
		val invocable = sharedEngine as? Invocable ?: return null
		val props = properties ?: emptyMap()
		val internal = getInternal(name, props) ?: return null
		val script = JSRInvocableScript(invocable, internal, name, props)
		return getWrapper(target).invoke(script) as T
	}
	
	// Caches a factory built from the nested implementation class's InvocableScript constructor
	private fun getWrapper(target: KClass<out BaseScript>): (InvocableScript) -> BaseScript {
		return wrappers.getOrPut(target) {
			val javaClass = target.java
			// Picks the first public nested subtype of target that has a constructor taking one
			// InvocableScript. With no such subtype, the !! throws.
			val constructor = javaClass.classes.firstOrNull { javaClass.isAssignableFrom(it) }
				?.getConstructor(InvocableScript::class.java)!!
			JSRObjectProviderGetWrapperClosure1x1(constructor)
		}
	}
	
	private fun getInternal(name: String, properties: Map<String, Any?>): ScriptObjectMirror? {
		val source = scriptCodes[name]
		
		if (source == null) {
			manager.logger.warn("source is null for $name")
			return null
		}
		
		val engine = sharedEngine
		
		if (engine == null) {
			manager.logger.warn("engine is null?")
			return null
		}
		
		// Evaluating again redefines the global generate, so the call below runs this name's
		// source.
		engine.eval(source)
		
		val invocable = engine as? Invocable ?: return null
		
		return try {
			// The arguments are the properties after replaceSharedProperties, the shared scope's
			// properties, and loadModule as a two-argument function. An exception or a non-object
			// result gives null.
			invocable.invokeFunction(
				"generate",
				manager.replaceSharedProperties(properties),
				manager.sharedScope.properties,
				BiFunction(manager::loadModule)
			) as? ScriptObjectMirror
		} catch (e: Exception) {
			manager.logger.error("error in $name")
			e.printStackTrace()
			null
		}
	}
	
}
