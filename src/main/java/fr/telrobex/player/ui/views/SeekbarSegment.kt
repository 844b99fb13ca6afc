package fr.telrobex.player.ui.views

import android.graphics.drawable.Drawable

/**
 * How one timeshift segment is drawn on the seek bar: whether it shows, where it starts (a
 * timestamp in ms), its size in pixels and its drawable.
 */
internal class SeekbarSegment(
    var enabled: Boolean = false,
    var startTime: Long = 0L,
    var width: Int = 0,
    var height: Int = 0,
    var drawable: Drawable? = null
)
