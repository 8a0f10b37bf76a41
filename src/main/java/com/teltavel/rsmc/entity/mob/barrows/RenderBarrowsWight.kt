/*
 * Draws barrows wights through SimpleMobRenderer as a HumanoidModel baked from a model layer, with
 * one shared wight texture for every wight. Extra layers are attached once at construction, and
 * the render type depends only on the entity's texture.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.client.RSMCArmorLayer
import com.teltavel.rsmc.client.RSMCHeadLayer
import com.teltavel.rsmc.entity.mob.SimpleMobRenderer
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelLayers
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer
import net.minecraft.world.entity.Mob

class RenderBarrowsWight(context: EntityRendererProvider.Context) :
    SimpleMobRenderer<Mob, HumanoidModel<Mob>>(
        context,
        HumanoidModel(context.m_174023_(ModelLayers.f_171223_)),
        0.5f,
        rsmcRL("textures/entity/mob/barrows_wight.png")
    ) {
    init {
        // Four layers are added in order: humanoid armor with its own two models, the held item,
        // then the RSMC armor and head layers.
        this.m_115326_(HumanoidArmorLayer(this, HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), HumanoidModel(context.m_174023_(ModelLayers.f_171165_))))
        this.m_115326_(ItemInHandLayer<Mob,HumanoidModel<Mob>>(this))
        this.m_115326_(RSMCArmorLayer(this))
        this.m_115326_(RSMCHeadLayer(this, context.m_174027_()))
    }

    // Translucent so the wight texture's alpha is respected
    override fun m_7225_(
        entity: Mob,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean
    ): RenderType {
        // All three flags are ignored, and the type is built from the texture that m_5478_ gives
        // for the entity.
        val type = RenderType.m_110470_(this.m_5478_(entity))
        return type
    }
}
