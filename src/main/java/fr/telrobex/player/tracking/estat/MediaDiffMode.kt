/*
 * Lists three media modes: live, TVOD and timeshifting playback.
 */
package fr.telrobex.player.tracking.estat

internal enum class MediaDiffMode {
    LIVE,
    TVOD,
    TIMESHIFTING
}
