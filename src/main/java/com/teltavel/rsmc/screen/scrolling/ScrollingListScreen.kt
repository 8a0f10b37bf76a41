package com.teltavel.rsmc.screen.scrolling

import com.teltavel.rsmc.util.translate

/** What screens with scrolling lists share. */
object ScrollingListScreen {
    val SCROLL_HELP = translate("gui.scroll.help")
}
