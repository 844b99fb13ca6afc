/*
 * Contract for the UI shown during ad playback: ad-specific updates such as the countdown,
 * click-through and first impression, plus playback and buffering callbacks and the listener that
 * receives UI events.
 */
package fr.telrobex.player.ui

import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.ui.display.DisplayMode

interface AdsUiManager : BaseUiManager {
    fun onCountdownUpdated(remainingDuration: Int)
    fun displayClickThrough(visible: Boolean)
    fun onDisplayModeChanged(mode: DisplayMode)
    fun onFirstImpression(adsType: AdsType, video: FtvVideo?, adNumber: Int?)
    fun onMediaPlaying()
    fun onMediaPaused(cause: PauseCause? = null)
    fun onMediaStop()
    fun onBufferingStart()
    fun onBufferingEnd()

    fun setUiListener(listener: UiManager.Listener)
}
