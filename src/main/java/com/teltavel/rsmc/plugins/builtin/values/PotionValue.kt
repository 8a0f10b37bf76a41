/*
 * Prices a potion from the ingredient items named under ItemPotion's keys in its tag, scaled by a
 * dose count that the codec stores as one integer.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.data.value.ItemValueScript
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.plugins.item
import com.teltavel.rsmc.util.NBTTypes
import com.teltavel.rsmc.util.getOrNull
import com.mojang.serialization.Codec
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

class PotionValue(val doses: Int) : ItemValueScript{
    override fun getValue(stack: ItemStack): Int {
        val tag = stack.tag ?: return 0
        // Integer operations run left to right, so ingredients worth 100 at 2 doses give 90, then
        // 180, then 60.
        return ItemPotion.keys.sumOf{ getItemValue(tag, it) } * 9 / 10 * doses / 3
    }

    companion object{
        private fun getItemValue(tag: CompoundTag, key: String): Int{
            // A missing key or a name with no matching item counts as zero.
            return tag.getOrNull(NBTTypes.string, key)?.item?.value ?: return 0
        }

        val CODEC = Codec.INT.singleValue(::PotionValue, PotionValue::doses)
    }
}
