package com.teltavel.rsmc.item

// Leaving the barrows forgets the run's barrows data
internal object ItemBloodMedallionUseClosure3 : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(data: MutableMap<String, Any?>) {
        data.remove("barrows")
    }
}
