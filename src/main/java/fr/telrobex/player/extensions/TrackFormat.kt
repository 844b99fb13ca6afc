/*
 * Maps a track's language code to a selector drawable: two codes share one icon, a third has its
 * own, and any other code yields null.
 */
package fr.telrobex.player.extensions

import androidx.annotation.DrawableRes
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.ui.R

@DrawableRes
internal fun TrackFormat.getIcon(): Int? {
    return when (this.lang) {
        "qad", "qtz" -> R.drawable.ftv_player_ic_ad_selector
        "qsm" -> R.drawable.ftv_player_ic_sme_selector
        else -> null
    }
}
