package com.teltavel.rsmc.scripting

// World script data stays on the server: no packet goes to the clients when it changes
internal object WorldWrapperUseScriptDataClosure : (Map<String, Any?>) -> Any? {
    override fun invoke(data: Map<String, Any?>): Any? = null
}
