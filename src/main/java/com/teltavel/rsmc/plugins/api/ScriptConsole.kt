package com.teltavel.rsmc.plugins.api

import org.apache.logging.log4j.Logger

/** The `console` object that scripts see; writes to the mod's log. */
class ScriptConsole(private val logger: Logger) {
    fun log(vararg args: Any?) = logger.info(join(args))

    fun info(vararg args: Any?) = logger.info(join(args))

    fun warn(vararg args: Any?) = logger.warn(join(args))

    fun error(vararg args: Any?) = logger.error(join(args))

    private fun join(args: Array<out Any?>) = args.joinToString(" ")
}
