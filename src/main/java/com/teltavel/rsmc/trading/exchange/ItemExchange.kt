package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.value
import net.minecraft.server.MinecraftServer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import java.io.File
import java.sql.Connection
import java.sql.DriverManager
import java.util.Date

/**
 * The item exchange: players sell items to it for their value in coins. It keeps the record of the trades made,
 * saved with the world in the database `rsmc/item_exchange.db` of the server directory, a row a trade.
 */
object ItemExchange {
    private const val FILE = "rsmc/item_exchange.db"
    private const val CREATE = "CREATE TABLE IF NOT EXISTS trades (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "item TEXT NOT NULL, tag BLOB, count INTEGER NOT NULL, value INTEGER NOT NULL, time INTEGER NOT NULL)"
    private const val INSERT = "INSERT INTO trades (item, tag, count, value, time) VALUES (?, ?, ?, ?, ?)"
    private const val SELECT = "SELECT * FROM trades ORDER BY id"

    private val trades = mutableListOf<Trade>()
    // The trades before this index are in the database
    private var saved = 0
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

    private fun connect(file: File): Connection = DriverManager.getConnection("jdbc:sqlite:${file.path}").also { connection ->
        connection.createStatement().use { it.execute(CREATE) }
    }

    // Reads the record of this server once
    private fun load(server: MinecraftServer) {
        if (this.server === server) return
        this.server = server
        trades.clear()
        saved = 0
        val file = file(server)
        if (!file.exists()) return
        try {
            connect(file).use { connection ->
                connection.createStatement().use { statement ->
                    statement.executeQuery(SELECT).use { results ->
                        while (results.next()) Trade.readSQL(results)?.let { trades += it }
                    }
                }
            }
        } catch (e: Exception) {
            LOGGER.warn("could not read the item exchange: ${e.message}")
        }
        saved = trades.size
    }

    /** Adds the trades made since the last save to the database. */
    fun save(server: MinecraftServer) {
        load(server)
        if (saved == trades.size) return
        try {
            val file = file(server)
            file.parentFile?.mkdirs()
            connect(file).use { connection ->
                connection.prepareStatement(INSERT).use { statement ->
                    trades.subList(saved, trades.size).forEach {
                        it.writeSQL(statement)
                        statement.executeUpdate()
                    }
                }
            }
            saved = trades.size
        } catch (e: Exception) {
            LOGGER.warn("could not save the item exchange: ${e.message}")
        }
    }
}
