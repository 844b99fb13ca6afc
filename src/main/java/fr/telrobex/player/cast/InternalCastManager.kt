/*
 * Extends the public cast manager with hooks the player uses internally: the cast overlay, a media
 * route view and a notice when a video is set. It also adds a PlayerListener through which the
 * cast side asks for playback position, preferred tracks, the current video and auto-start, and
 * reports connection changes and overlay text.
 */
package fr.telrobex.player.cast

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.util.InternalApi

@InternalApi
interface InternalCastManager : CastManager {
    var playerListener: PlayerListener?

    fun getCastOverlayLayout(parentContext: Context): CastOverlay

    fun provideMediaRoute(context: Context, drawableChromeCastTint: ColorStateList? = null): View

    fun onVideoSet(video: FtvVideo)

    /**
     * Interface to communicate with the player
     */
    interface PlayerListener {
        fun getPlaybackPosition(): Int?

        fun onCastConnected()

        fun onCastDisconnected(video: FtvVideo?)

        fun getUserPrefTracks(): Pair<TrackFormat?, TrackFormat?>

        fun getFtvVideo(): FtvVideo?
        fun updateOverlay(text: String, showCastOverlay: Boolean)
        fun isAutoStart(): Boolean
    }
}
