/*
 * Holds a list of pending block-state changes as level saved data. addData queues a position,
 * state and tick count. Each tick call counts every entry down and applies the ones that are due.
 * m_7176_ and load carry the list through a compound list under the "data" key.
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.util.getCompoundOrNull
import com.teltavel.rsmc.util.getListOrNull
import com.teltavel.rsmc.util.getLongOrNull
import com.teltavel.rsmc.util.plusAssign
import com.teltavel.rsmc.util.toCompoundList
import com.teltavel.rsmc.util.toCompoundListTag
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.saveddata.SavedData

class BlockReplacements : SavedData() {

    /**
     * Pending replacements in insertion order; several entries for one position are each applied
     * in turn.
     */
    private val data: MutableList<Data> = mutableListOf()

    override fun m_7176_(tag: CompoundTag): CompoundTag {
        tag.m_128365_(DATA, data.map(Data::tag).toCompoundListTag())
        return tag
    }

    fun tick(level: Level) {
        if (data.isEmpty()) return
        val remove = mutableListOf<Data>()
        data.forEach {
            val ticks = it.ticks
            it.ticks = ticks.dec()
            // Tests the count from before the decrement. An entry added with ticks 1 sees 1 and
            // then 0, so it is applied on the second call; a count of zero or below applies on the
            // first.
            if (ticks <= 0) {
                val pos = it.pos
                val state = it.state
                // The state is placed only when m_60710_ returns true here; otherwise the due
                // entry is still dropped, unplaced.
                if (state.m_60710_(level, pos)) {
                    // flag 2: send the change to clients
                    level.m_7731_(pos, state, 2)
                }
                remove.add(it)
            }
        }
        // Removal waits until after forEach, since removing from data during its own iteration
        // would fail.
        data.removeAll(remove)
        // Runs on every call that finds entries, because each call changes their counts.
        m_77762_()
    }

    fun addData(pos: BlockPos, state: BlockState, ticks: Long): Boolean {
        m_77762_()
        return data.add(Data(pos, state, ticks))
    }
    companion object {
        private const val DATA = "data"
        fun load(tag: CompoundTag): BlockReplacements {
            // A missing list gives no entries, and entries that Data.read rejects are skipped.
            val listMap = tag.getListOrNull(DATA)?.toCompoundList()?.mapNotNull { Data.read(it) } ?: emptyList()
            return BlockReplacements().apply {
                data.addAll(listMap)
            }
        }
    }

    data class Data(
        val pos: BlockPos,
        val state: BlockState,
        var ticks: Long,
    ) {
        /**
         * Built anew on each access from the current fields, so a save records the remaining tick
         * count.
         */
        val tag: CompoundTag
            get() {
                return CompoundTag().also {
                    it.plusAssign(POS, NbtUtils.m_129224_(pos))
                    it.plusAssign(STATE, NbtUtils.m_129202_(state))
                    it.plusAssign(TICKS, ticks)
                }
            }

        companion object {
            private const val POS = "pos"
            private const val STATE = "state"
            private const val TICKS = "ticks"
            /**
             * Returns null when any of the three keys is missing, so load drops that whole entry.
             */
            fun read(tag: CompoundTag): Data? {
                val pos = tag.getCompoundOrNull(POS)?.let { NbtUtils.m_129239_(it) } ?: return null
                val state = tag.getCompoundOrNull(STATE)?.let { NbtUtils.m_129241_(it) } ?: return null
                val ticks = tag.getLongOrNull(TICKS) ?: return null
                return Data(pos, state, ticks)
            }
        }
    }
}
