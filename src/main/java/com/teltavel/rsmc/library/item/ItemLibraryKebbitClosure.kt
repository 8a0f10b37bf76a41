package com.teltavel.rsmc.library.item

// Names the raw and cooked items: item_<raw|cooked>_<name>
internal object ItemLibraryKebbitClosure : (String) -> String {
    override fun invoke(name: String) = "item_$name"
}
