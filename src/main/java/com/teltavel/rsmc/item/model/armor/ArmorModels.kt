/*
 * Bakes humanoid armour models from model layers, each on its first read, so nothing touches the
 * client's entity models until a model is needed. Generic pieces bake either vanilla layers or the
 * mod's generic set. GodWars and Barrows each hold one lazy model group per name, and the parts
 * inside those groups are lazy too.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.model.armor.godwars.GodWarsArmorModels
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.Minecraft
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.ModelLayers
import net.minecraft.world.entity.LivingEntity

/**
 * The armour models, baked on first use (client side only).
 * The generic pieces use the vanilla armour layers; the others their own layer, rsmc:armor/<set>#<part>.
 */
object ArmorModels {
    /**
     * Needs the client's entity models to be loaded, and wraps the baked root part in a new
     * HumanoidModel on each call.
     */
    fun bake(layer: ModelLayerLocation): HumanoidModel<LivingEntity> =
        HumanoidModel(Minecraft.getInstance().getEntityModels().bakeLayer(layer))

    /**
     * For example, set "generic" and part "platebody" give layer rsmc:armor/generic with the layer
     * name platebody.
     */
    fun layer(set: String, part: String) = ModelLayerLocation(rsmcRL("armor/$set"), part)

    /**
     * Returns a Lazy for use with `by`, so each property bakes once, on its first read, and keeps
     * that result.
     */
    internal fun model(set: String, part: String) = lazy { bake(layer(set, part)) }

    object Generic {
        /**
         * Four of these five pieces share one vanilla layer, and legs use another.
         */
        val head by lazy { bake(ModelLayers.f_171165_) }
        val body by lazy { bake(ModelLayers.f_171165_) }
        val legs by lazy { bake(ModelLayers.f_171164_) }
        val boots by lazy { bake(ModelLayers.f_171165_) }
        val gloves by lazy { bake(ModelLayers.f_171165_) }
        val full_helm by model("generic", "full_helm")
        val platebody by model("generic", "platebody")
        val platelegs by model("generic", "platelegs")
    }

    object GodWars {
        val armadyl by lazy { GodWarsArmorModels("armadyl") }
        val bandos by lazy { GodWarsArmorModels("bandos") }
        val saradomin by lazy { GodWarsArmorModels("saradomin") }
        val zamorak by lazy { GodWarsArmorModels("zamorak") }
        val zaros by lazy { GodWarsArmorModels("zaros") }
    }

    object Barrows {
        val ahrim by lazy { BarrowsArmorModels("ahrim") }
        val dharok by lazy { BarrowsArmorModels("dharok") }
        val guthan by lazy { BarrowsArmorModels("guthan") }
        val karil by lazy { BarrowsArmorModels("karil") }
        val torag by lazy { BarrowsArmorModels("torag") }
        val verac by lazy { BarrowsArmorModels("verac") }
    }

    object Misc {
        val partyHat by model("misc", "party_hat")
    }
}
