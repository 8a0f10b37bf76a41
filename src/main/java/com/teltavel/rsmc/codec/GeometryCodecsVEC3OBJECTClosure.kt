/*
 * Builds the field layout for a Vec3 record codec from three doubles, handing the decoded values
 * to the Vec3 constructor.
 */
package com.teltavel.rsmc.codec

import com.mojang.datafixers.kinds.App
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.world.phys.Vec3

object GeometryCodecsVEC3OBJECTClosure : (RecordCodecBuilder.Instance<Vec3>) -> App<RecordCodecBuilder.Mu<Vec3>, Vec3> {
    override fun invoke(it: RecordCodecBuilder.Instance<Vec3>): App<RecordCodecBuilder.Mu<Vec3>, Vec3> = with(it) {
        // The fields go to Vec3's constructor by position, so their order must stay first, y, z.
        group(
            Codec.DOUBLE.fieldOfFor(GeometryCodecsVEC3OBJECTClosure1x1),
            Codec.DOUBLE.fieldOfFor(Vec3::y),
            Codec.DOUBLE.fieldOfFor(Vec3::z)
        ).apply(it, ::Vec3)
    }
}
