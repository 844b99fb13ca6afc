/*
 * Kinds of ad break: PREROLL before the video, MIDROLL during it.
 */
package fr.telrobex.player.ads

enum class AdsType {
    PREROLL, MIDROLL
}
