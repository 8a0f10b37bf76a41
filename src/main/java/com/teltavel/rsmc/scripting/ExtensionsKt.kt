/*
 * Script helpers for living entities and entities: re-applying a permanent attribute modifier, and
 * moving an entity to a position with an optional dimension and rotation, where a null or
 * unresolved dimension means the current level.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.util.resourceKey
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import java.util.UUID
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.util.ITeleporter

fun <T : LivingEntity> T.applyAttributeModifier(
    attribute: Attribute,
    uuid: UUID,
    name: String,
    amount: Double,
    operation: AttributeModifier.Operation
) {
    // Entities without this attribute are left unchanged.
    val attr = getAttribute(attribute) ?: return
    val modifier = AttributeModifier(uuid, name, amount, operation)
    // Removing a present modifier first lets repeated calls replace it instead of adding it twice.
    if (attr.hasModifier(modifier)) {
        attr.removeModifier(modifier)
    }
    attr.addPermanentModifier(modifier)
}

fun <T : Entity> T.setLocationWithAngle(
    pos: Vec3,
    dimension: ResourceKey<Level>? = null,
    rot: Vec2? = null
) {
    // Runs only on the server; client-side entities are ignored.
    if (level.isClientSide) return
    persistentData.putBoolean("teleporting", true)
    val (x, y, z) = pos
    // Without rot the current rotation is kept; the first part is passed as pitch and the second
    // as yaw.
    val (xRot, yRot) = rot ?: rotationVector
    // A missing server, an unknown dimension or the entity's own dimension resolves to null, so
    // the current level is used.
    val world = dimension?.let { getDimensionLevel(it) } ?: level
    // Players use teleportTo, while other entities change dimension only when the level differs,
    // and moveTo is skipped if changeDimension returns null.
    when (this) {
        is ServerPlayer -> this.teleportTo(world as ServerLevel, x, y, z, yRot, xRot)
        else -> (if (world != level) changeDimension(world as ServerLevel, object : ITeleporter {}) else this)?.moveTo(x, y, z, yRot, xRot)
    }
}

/**
 * A distinct JVM name keeps this from clashing with the extension, which has the same static
 * signature.
 */
@JvmName("setLocationWithAngleOf")
fun <T : Entity> setLocationWithAngle(entity: T, pos: Vec3, dimension: ResourceKey<Level>? = null, rot: Vec2? = null) =
    entity.setLocationWithAngle(pos, dimension, rot)

val ResourceLocation.levelKey: ResourceKey<Level>
    get() = resourceKey(Registry.DIMENSION_REGISTRY, this)

/**
 * Returns the server level for [key], or null if it is the level the entity is already in.
 */
fun <T : Entity> T.getDimensionLevel(key: ResourceKey<Level>): ServerLevel? =
    server?.getLevel(key)?.takeIf { it != level }
