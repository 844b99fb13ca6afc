/*
 * Defines the closed set of tracking events the player can report, with one subclass per kind.
 * Each subclass carries its own action or event type plus any extra values that kind needs. Every
 * event also inherits a video and a position, which fill the FtvPlayerTrackEventContext contract.
 * Both start as null and stay mutable, so they can be attached after the event is built, and a
 * consumer must cope with either still being unset.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class FtvPlayerTrackEvent: FtvPlayerTrackEventContext {
    /**
     * This is per-instance state: each event object holds its own value, and it stays null until
     * something assigns it.
     */
    override var video: FtvVideo? = null
    override var position: Int? = null

    class VideoInitEvent(val eventType: VideoInitEventType): FtvPlayerTrackEvent()

    class MediaEvent(val action: MediaEventType): FtvPlayerTrackEvent()

    class EcoModeEvent(val evenType: EcoModeEventType): FtvPlayerTrackEvent()

    class AdsPlayerEvent(val eventType: AdsPlayerEventType): FtvPlayerTrackEvent()

    class ComingNextEvent(val action: ComingNextAction): FtvPlayerTrackEvent()

    /**
     * This is a class rather than an object even though it has no payload, so each emitted
     * instance keeps its own video and position instead of sharing one mutable singleton.
     */
    class PreviousEvent(): FtvPlayerTrackEvent()

    class NextEvent(): FtvPlayerTrackEvent()

    /**
     * Only the action is required; clicked and programTransition default to null when not
     * supplied.
     */
    class ZappingEvent(val action: ZappingAction, val clicked: FtvVideo? = null, val programTransition: String? = null): FtvPlayerTrackEvent()

    class ErrorEvent(val action: ErrorAction, val exception: FtvPlayerException?): FtvPlayerTrackEvent()

    /**
     * The code is nullable yet defaults to -1, so an omitted code reads as -1 while an explicit
     * null is still passed through.
     */
    class DownloadErrorEvent(val errorCode: Int? = -1): FtvPlayerTrackEvent()

    class ReloadEvent(val eventType: ReloadType): FtvPlayerTrackEvent()

    class FullScreenEvent(val displayMode: DisplayMode, val fullScreenCauseBy: FullScreenCauseBy, val onFirstImpression: Boolean): FtvPlayerTrackEvent()

    class PlayerStartEvent(val startPlayerAction: StartPlayerAction): FtvPlayerTrackEvent()

    class SeekEvent(val action: SeekAction, val seekPosition: Int): FtvPlayerTrackEvent()

    // Accessibility
    class AccessibilityEvent(val action: AccessibilityAction): FtvPlayerTrackEvent()

    //Midroll
    class MidrollEvent(val action: MidrollAction): FtvPlayerTrackEvent()

    //Dai
    class DaiEvent(val action: DaiAction): FtvPlayerTrackEvent()

    // Settings event
    class SettingsEvent(val action: SettingsAction, val currentValue: String? = null, val selectedValue: String? = null): FtvPlayerTrackEvent()

    // Timeshift event
    class TimeshiftEvent(val action: TimeshiftAction): FtvPlayerTrackEvent()

    // Highlight event
    class HighlightEvent(val action: HighlightAction): FtvPlayerTrackEvent()

    // PiP event
    class PiPEvent(val action: PiPAction): FtvPlayerTrackEvent()

    // Skip Intro event
    class SkipIntroEvent(val action: SkipIntroAction): FtvPlayerTrackEvent()

    // Skip Recap event
    class SkipRecapEvent(val action: SkipRecapAction): FtvPlayerTrackEvent()

    // Buffer event
    class BufferEvent(val action: BufferType): FtvPlayerTrackEvent()

    // Tunnel event
    class TunnelEvent(val action: TunnelAction): FtvPlayerTrackEvent()

    // TvTunnel Zapping event
    class TvTunnelZappingEvent(val action: TvTunnelZappingAction): FtvPlayerTrackEvent()

    // Zoom event
    class ZoomEvent(val action: ZoomAction): FtvPlayerTrackEvent()

    // Recommendation event
    class RecommendationEvent(val action: RecommendationAction): FtvPlayerTrackEvent()
}
