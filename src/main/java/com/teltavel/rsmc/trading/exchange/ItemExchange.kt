package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.value
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.NbtIo
import net.minecraft.nbt.Tag
import net.minecraft.server.MinecraftServer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import java.io.File
import java.util.Date

/**
 * The item exchange: players sell items to it for their value in coins. It keeps the record of the trades made,
 * saved with the world in `rsmc/item_exchange.dat` of the server directory.
 */
object ItemExchange {
    private const val FILE = "rsmc/item_exchange.dat"
    private const val KEY_TRADES = "trades"

    private val trades = mutableListOf<Trade>()
    private var server: MinecraftServer? = null

    /** The trades made, oldest first. */
    val history: List<Trade> get() = trades

    /** Sells [stack] for its value in coins; false (and nothing sold) when it has no value. */
    fun sell(player: Player, stack: ItemStack): Boolean {
        val each = stack.value
        if (stack.isEmpty || each <= 0) return false
        player.m_20194_()?.let(::load)
        val total = each * stack.count
        trades += Trade(stack.copy(), stack.count, total, Date())
        player.rsmc.addGoldPieces(player, total)
        stack.count = 0
        return true
    }

    private fun file(server: MinecraftServer): File = server.getFile(FILE)

    // Reads the record of this server once
    private fun load(server: MinecraftServer) {
        if (this.server === server) return
        this.server = server
        trades.clear()
        val file = file(server)
        if (!file.exists()) return
        try {
            val list = NbtIo.readCompressed(file).m_128437_(KEY_TRADES, Tag.TAG_COMPOUND.toInt())
            for (i in 0 until list.size) {
                val tag = list.m_128728_(i)
                trades += Trade(ItemStack.of(tag.m_128469_("item")), tag.m_128451_("count"), tag.m_128451_("value"), Date(tag.getLong("time")))
            }
        } catch (e: Exception) {
            LOGGER.warn("could not read the item exchange: ${e.message}")
        }
    }

    fun save(server: MinecraftServer) {
        load(server)
        val list = ListTag()
        trades.forEach {
            list.add(CompoundTag().apply {
                m_128365_("item", it.item.save(CompoundTag()))
                m_128405_("count", it.count)
                m_128405_("value", it.value)
                putLong("time", it.timestamp.time)
            })
        }
        try {
            val file = file(server)
            file.parentFile?.mkdirs()
            NbtIo.writeCompressed(CompoundTag().apply { m_128365_(KEY_TRADES, list) }, file)
        } catch (e: Exception) {
            LOGGER.warn("could not save the item exchange: ${e.message}")
        }
    }
}
