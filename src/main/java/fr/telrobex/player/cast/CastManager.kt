package fr.telrobex.player.cast

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import fr.telrobex.player.core.init.FtvVideo

interface CastManager {
    interface Listener {
        /**
         * Builds the video list and start index to cast from one video and an optional start
         * position.
         */
        fun getTunnel(videoProtected: FtvVideo, startPosition: Int?) : FtvCastTunnel
    }

    var listener: Listener?

    fun isCastConnected(): Boolean
    /**
     * startIndex selects which entry of videos plays first.
     */
    fun castVideos(videos: List<FtvCastVideo>, startIndex: Int = 0)

    /**
     * Prepare a connection to the Cast Receiver Application (CRApp) and prepare the media router button.
     */
    fun init(context: Context, receiverAppId: String? = null)
    fun onCreateOptionsMenu(inflater: MenuInflater, menu: Menu)
}
