package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.util.InternalApi

/**
 * SHOW -> nbr audio/subtitles options display
 * AUDIO -> audio option choice
 * SUBTITLE -> subtitle option choice
 */
@InternalApi
sealed class AccessibilityAction {
    /**
     * Carries only the number of audio and subtitle options shown, not the tracks themselves.
     */
    class SHOW(val audioTrackNb: Int, val subtitleTrackNb: Int): AccessibilityAction()
    /**
     * track is nullable here and in SUBTITLE, so consumers must handle a null choice.
     */
    class AUDIO(val track: TrackFormat?, val actionOrigin: ActionOrigin): AccessibilityAction()
    class SUBTITLE(val track: TrackFormat?, val actionOrigin: ActionOrigin): AccessibilityAction()
    /**
     * Singleton with no payload.
     */
    object SETTINGS: AccessibilityAction()
}
