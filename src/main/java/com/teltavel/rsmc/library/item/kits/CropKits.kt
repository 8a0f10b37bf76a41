/*
 * Registers eight crop kits under the "crop" system in the order they are declared, each with a
 * name, a decimal value, a whole number and a colour.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.KitSystem

object CropKits : KitSystem<CropItemKit>("crop") {
    /**
     * The decimal value rises down the list from 1.5 to 7.1, while the whole number steps from 4
     * to 6.
     */
    val onion = register(CropItemKit("onion", 1.5, 4, 0xE0C070))
    val cabbage = register(CropItemKit("cabbage", 1.7, 4, 0x8DC26F))
    val tomato = register(CropItemKit("tomato", 2.2, 5, 0xD8402A))
    val sweetcorn = register(CropItemKit("sweetcorn", 3.0, 5, 0xF0D040))
    val limpwurt = register(CropItemKit("limpwurt", 3.6, 5, 0xC8B040))
    val strawberry = register(CropItemKit("strawberry", 4.1, 5, 0xE02040))
    val flax = register(CropItemKit("flax", 4.8, 5, 0x8FA6D8))
    val snapegrass = register(CropItemKit("snapegrass", 7.1, 6, 0x4CBF5C))
}
