package com.teltavel.rsmc.item.data.value

import net.minecraft.world.item.Item

// the items whose values the mapper reads
internal object ItemValuesApplyMappersSortedClosure2x2 : (Pair<Item, VMI>) -> List<Item> {
    override fun invoke(mapper: Pair<Item, VMI>) = mapper.second.dependencies.toList()
}
