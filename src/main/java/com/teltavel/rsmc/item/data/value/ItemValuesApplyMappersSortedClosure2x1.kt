package com.teltavel.rsmc.item.data.value

import net.minecraft.world.item.Item

// a mapper is sorted by the item it gives a value to
internal object ItemValuesApplyMappersSortedClosure2x1 : (Pair<Item, VMI>) -> Item {
    override fun invoke(mapper: Pair<Item, VMI>) = mapper.first
}
