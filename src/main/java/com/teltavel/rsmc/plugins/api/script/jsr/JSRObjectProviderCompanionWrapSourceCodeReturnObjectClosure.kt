package com.teltavel.rsmc.plugins.api.script.jsr

/** Each function found in a script becomes a member of the object its generate function returns. */
internal object JSRObjectProviderCompanionWrapSourceCodeReturnObjectClosure : (String) -> CharSequence {
	override fun invoke(function: String) = "$function: $function"
}
