// Stand-in for the Dailymotion legacy player SDK (com.dailymotion.android.player.sdk, not served): a WebView
// that loads the video's embed page and keeps the player state the project reads (video id, position,
// volume, paused), telling its listener of "play", "pause" and "seeked" events. Only the members the
// project calls.
package com.dailymotion.android.player.sdk

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import java.util.concurrent.TimeUnit

class PlayerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    class PlayerEvent(val name: String)

    fun interface EventListener {
        fun onEvent(event: PlayerEvent)
    }

    private var eventListener: EventListener? = null
    private var fullscreenButton = false

    var videoId: String? = null
        private set

    /** Playback position in milliseconds. */
    var position: Long = 0L
        private set

    var volume: Float = 1f
        private set

    var videoPaused: Boolean = true
        private set

    fun setEventListener(listener: EventListener) {
        eventListener = listener
    }

    fun load(params: Map<String, Any?>) {
        videoId = params["video"]?.toString()
        position = 0L
        videoPaused = true
        videoId?.let { loadUrl("$EMBED_URL$it") }
    }

    /**
     * play and pause only set videoPaused and notify the listener, and position never advances,
     * unlike Dailymotion's player, which commands the embedded video and reports its events.
     */
    fun play() {
        videoPaused = false
        eventListener?.onEvent(PlayerEvent("play"))
    }

    fun pause() {
        videoPaused = true
        eventListener?.onEvent(PlayerEvent("pause"))
    }

    /** Seeks to the given time in seconds. */
    fun seek(seconds: Long) {
        position = TimeUnit.SECONDS.toMillis(seconds)
        eventListener?.onEvent(PlayerEvent("seeked"))
    }

    fun setVolume(volume: Float) {
        this.volume = volume
    }

    fun setFullscreenButton(visible: Boolean) {
        fullscreenButton = visible
    }

    companion object {
        private const val EMBED_URL = "https://www.dailymotion.com/embed/video/"
    }
}
