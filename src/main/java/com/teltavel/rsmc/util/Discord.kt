/*
 * Sends a chat message to the webhook from the config without making the caller wait. The JSON
 * body is built on the calling thread, and a separate thread then posts it. That thread only logs
 * answers outside 200 to 299 and any exceptions, so the caller never sees a failure.
 */
package com.teltavel.rsmc.util

import com.google.gson.JsonObject
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.RSMCConfig
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Posts the message to the Discord webhook set in the server config ("null" sends nothing), off the game thread.
 */
fun sendDiscordMessage(message: String) {
    val webhook = RSMCConfig.dropsWebhook.get()
    // A blank setting also sends nothing and starts no thread.
    if (webhook.isBlank() || webhook == "null") return
    val body = JsonObject().apply { addProperty("content", message) }.toString().toByteArray()
    // The thread is a daemon, so an unfinished post does not keep the JVM from exiting.
    thread(name = "RSMC Discord", isDaemon = true) {
        try {
            val connection = URL(webhook).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("User-Agent", "RSMC")
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            if (code !in 200..299) LOGGER.warn("discord webhook answered $code")
            connection.disconnect()
        } catch (e: Exception) {
            LOGGER.warn("could not send discord message: ${e.message}")
        }
    }
}
