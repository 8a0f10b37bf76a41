/*
 * Declares the fruit kits as one singleton registry, each property handing a new FruitItemKit to
 * the inherited register method. Kotlin runs these initializers top to bottom when FruitKits is
 * first accessed, so registration order follows declaration order. Tree features are passed as
 * constructor references, so no feature object is built here.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.world.gen.feature.fruit.AppleTreeFeature
import com.teltavel.rsmc.world.gen.feature.fruit.BananaTreeFeature
import com.teltavel.rsmc.world.gen.feature.fruit.CherryTreeFeature
import com.teltavel.rsmc.world.gen.feature.fruit.CoconutTreeFeature
import com.teltavel.rsmc.world.gen.feature.fruit.CurryTreeFeature
import com.teltavel.rsmc.world.gen.feature.fruit.OrangeTreeFeature
import com.teltavel.rsmc.world.gen.feature.fruit.PapayaTreeFeature
import com.teltavel.rsmc.world.gen.feature.fruit.PineappleTreeFeature

object FruitKits : KitSystem<FruitItemKit>("fruit") {
    val apple = register(FruitItemKit("apple", 1.0, 64, ::AppleTreeFeature, Colors.Fruit.apple))
    val banana = register(FruitItemKit("banana", 2.0, 64, ::BananaTreeFeature, Colors.Fruit.banana))
    val orange = register(FruitItemKit("orange", 3.0, 64, ::OrangeTreeFeature, Colors.Fruit.orange))
    val cherry = register(FruitItemKit("cherry", 4.0, 64, ::CherryTreeFeature, Colors.Fruit.cherry))
    val curry = register(FruitItemKit("curry", 5.0, 64, ::CurryTreeFeature, Colors.Fruit.curry))
    val pineapple = register(FruitItemKit("pineapple", 6.0, 64, ::PineappleTreeFeature, Colors.Fruit.pineapple))
    /**
     * Papaya and coconut are the only entries with 128 rather than 64 as the third argument, while
     * the second keeps rising by 1.0 per fruit.
     */
    val papaya = register(FruitItemKit("papaya", 7.0, 128, ::PapayaTreeFeature, Colors.Fruit.papaya))
    val coconut = register(FruitItemKit("coconut", 8.0, 128, ::CoconutTreeFeature, Colors.Fruit.coconut))
}
