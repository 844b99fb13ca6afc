/*
 * Pairs a cast video list with the index where playback starts, 0 by default.
 */
package fr.telrobex.player.cast

class FtvCastTunnel(val videos: List<FtvCastVideo>, val startIndex: Int = 0)
