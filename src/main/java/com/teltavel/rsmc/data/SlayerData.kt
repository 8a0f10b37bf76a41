package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.library.item.kits.GemKits
import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.util.translate
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.world.entity.LivingEntity

/**
 * The slayer assignment of an entity, its slayer points and the tasks each slayer gem offers it.
 */
class SlayerData {
    var currentAssignment: SlayerAssignment? = null
    var points = 0

    private val offeredTasks = HashMap<String, List<String>>()

    /** The tasks the slayer gem [gem] offers, as chosen by the last [updateTasks]. */
    fun getOfferedTasks(gem: String): List<String> = offeredTasks[gem] ?: emptyList()

    /** Fills the offer of the slayer gem [gem] up to [OFFERED_TASKS] tasks the entity may do. */
    fun updateTasks(gem: String, entity: LivingEntity) {
        val gemData = GemKits[gem]?.slayerGemData ?: return
        val kept = getOfferedTasks(gem).filter { SlayerTasks[it]?.isValidTask(entity) == true }
        val added = gemData.getPared(entity, kept.toTypedArray()).shuffled(entity.random).take(OFFERED_TASKS - kept.size)
        offeredTasks[gem] = kept + added
    }

    /** Takes the offered task [taskId] of the slayer gem [gem] as the new assignment. */
    fun assign(gem: String, taskId: String, entity: LivingEntity): Boolean {
        if (taskId !in getOfferedTasks(gem)) return false
        val gemData = GemKits[gem]?.slayerGemData ?: return false
        val task = SlayerTasks[taskId] ?: return false
        val assignment = gemData.generateAssignment(taskId, task.killCount, entity.random)
        currentAssignment = assignment
        offeredTasks.remove(gem)
        entity.sendRemoteStatus(translate("info.slayer.assigned", assignment.remaining, task.displayName))
        return true
    }

    /** Counts the kill of [killed] towards the assignment; the points are given once it is complete. */
    fun onEntitySlain(attacker: LivingEntity, killed: LivingEntity) {
        val assignment = currentAssignment ?: return
        val task = assignment.slayerTask ?: return
        if (!task.matches(killed)) return
        assignment.remaining--
        if (assignment.remaining > 0) return
        points += assignment.rewardPoints
        currentAssignment = null
        attacker.sendRemoteStatus(translate("info.slayer.complete", assignment.rewardPoints, points))
    }

    fun writeToNBT(nbt: CompoundTag) {
        currentAssignment?.let { nbt.put(KEY_ASSIGNMENT, CompoundTag().also(it::writeToNBT)) }
        nbt.putInt(KEY_POINTS, points)
        nbt.put(KEY_OFFERED, CompoundTag().also { tag ->
            offeredTasks.forEach { (gem, tasks) ->
                tag.put(gem, ListTag().also { list -> tasks.forEach { list.add(StringTag.valueOf(it)) } })
            }
        })
    }

    fun readFromNBT(nbt: CompoundTag) {
        currentAssignment = if (nbt.contains(KEY_ASSIGNMENT)) SlayerAssignment.readFromNBT(nbt.getCompound(KEY_ASSIGNMENT)) else null
        points = nbt.getInt(KEY_POINTS)
        offeredTasks.clear()
        val offered = nbt.getCompound(KEY_OFFERED)
        offered.getAllKeys().forEach { gem ->
            val list = offered.getList(gem, 8)
            offeredTasks[gem] = (0 until list.size).map { list.getString(it) }
        }
    }

    companion object {
        const val OFFERED_TASKS = 3
        private const val KEY_ASSIGNMENT = "assignment"
        private const val KEY_POINTS = "points"
        private const val KEY_OFFERED = "offered"
    }
}
