package com.teltavel.rsmc.item.animated

import net.minecraft.world.item.Item
import software.bernie.geckolib3.model.AnimatedGeoModel
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer

/** Draws an animated item with its GeckoLib model. */
class SimpleGeoItemRenderer(model: AnimatedGeoModel<Item>) : GeoItemRenderer<Item>(model)
