/*
 * Builds one GeckoLib item renderer from three resource paths and gives it to Forge as the item's
 * stack renderer.
 */
package com.teltavel.rsmc.item.animated

import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.world.item.Item
import net.minecraftforge.client.IItemRenderProperties
import software.bernie.geckolib3.model.AnimatedGeoModel

class AnimatedItemRenderProperties(
    geoPath: String,
    texturePath: String,
    animationPath: String,
) : IItemRenderProperties {
    /**
     * Uses one key for the geo, texture and animation paths, so all three files share a name.
     */
    constructor(key: String) : this(key, key, key)

    /**
     * Built once when the properties object is created, so every call to getItemStackRenderer
     * returns this same renderer.
     */
    private val renderer = SimpleGeoItemRenderer(SimpleAnimatedGeoItemModel<Item>(
        rsmcRL("geo/$geoPath.geo.json"),
        rsmcRL("textures/item/$texturePath.png"),
        rsmcRL("animations/$animationPath.animation.json"),
    ) as AnimatedGeoModel<Item>)

    override fun getItemStackRenderer() = renderer
}
