/*
 * Holds one recorded trade and moves it to and from SQL. The row holds the item's registry name,
 * its compound tag as bytes, count, value and the timestamp in milliseconds. writeSQL binds
 * parameters 1 to 5, and readSQL reads columns 2 to 6 in the same order, so the two must change
 * together.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.getItem
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtIo
import net.minecraft.world.item.ItemStack
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.Date

class Trade(
    val item: ItemStack,
    val count: Int,
    val value: Int,
    val timestamp: Date
) {
    companion object {
        @Suppress("DEPRECATION")
        fun readSQL(results: ResultSet): Trade? {
            // A row whose item name getItem cannot resolve yields null instead of a Trade.
            val item = getItem(results.getString(2)) ?: return null
            return Trade(
                item.stack(tag = getCompound(results, 3)),
                results.getInt(4),
                results.getInt(5),
                Date(results.getLong(6))
            )
        }

        private fun setCompound(statement: PreparedStatement, index: Int, value: CompoundTag?) {
            // A null tag is stored as SQL NULL, which getCompound turns back into a null tag.
            if (value == null) {
                statement.setObject(index, null)
                return
            }

            statement.setBytes(index,
                ByteArrayOutputStream().use { bos ->
                    DataOutputStream(bos).use {
                        NbtIo.m_128941_(value, it)
                    }
                    // toByteArray runs after the inner stream is closed, so its buffered bytes
                    // have already reached bos.
                    bos.toByteArray()
                }
            )
        }

        private fun getCompound(results: ResultSet, index: Int): CompoundTag? {
            return ByteArrayInputStream(results.getBytes(index) ?: return null).use {
                DataInputStream(it).use {
                    NbtIo.m_128928_(it)
                }
            }
        }
    }

    fun writeSQL(statement: PreparedStatement) {
        statement.setString(1, item.m_41720_().registryName.toString())
        setCompound(statement, 2, item.m_41783_())
        statement.setInt(3, count)
        statement.setInt(4, value)
        // Stores Date.time in epoch milliseconds, the value readSQL passes back to the Date
        // constructor.
        statement.setLong(5, timestamp.time)
    }
}
