/*
 * Holds one slayer assignment (a task id, the kills still remaining and its reward points) and
 * moves it to and from NBT or a Codec, resolving the task through SlayerTasks by id.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec
import net.minecraft.nbt.CompoundTag

class SlayerAssignment(val taskId: String, var remaining: Int, val rewardPoints: Int) {
    /**
     * This is looked up on every access, so it is null whenever SlayerTasks has no entry for
     * taskId.
     */
    val slayerTask get(): SlayerTask? = SlayerTasks[taskId]

    fun writeToNBT(nbt: CompoundTag) {
        nbt.m_128359_(KEY_TASK, this.taskId)
        nbt.m_128405_(KEY_REMAINING, this.remaining)
        nbt.m_128405_(KEY_REWARD_POINTS, this.rewardPoints)
    }

    companion object {
        /**
         * Only the task field passes its key explicitly, and unlike readFromNBT, decoding through
         * CODEC does not check the id against SlayerTasks.
         */
        val CODEC: Codec<SlayerAssignment> = recordCodec {
            it.group(
                Codec.STRING.fieldOfFor(SlayerAssignment::taskId, KEY_TASK),
                Codec.INT.fieldOfFor(SlayerAssignment::remaining),
                Codec.INT.fieldOfFor(SlayerAssignment::rewardPoints)
            ).apply(it, ::SlayerAssignment)
        }

        fun readFromNBT(nbt: CompoundTag): SlayerAssignment? {
            val taskId = nbt.m_128461_(KEY_TASK)
            // An unknown id gives null rather than an assignment whose slayerTask would be null.
            SlayerTasks[taskId] ?: return null
            val remaining = nbt.m_128451_(KEY_REMAINING)
            val rewardPoints = nbt.m_128451_(KEY_REWARD_POINTS)

            return SlayerAssignment(taskId, remaining, rewardPoints)
        }

        const val KEY_TASK = "slayerTask"
        const val KEY_REMAINING = "remaining"
        const val KEY_REWARD_POINTS = "rewardPoints"
    }
}
