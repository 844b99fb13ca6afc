// Stand-in for AT Internet's SmartTag Tracker (com.atinternet:Tracker, not served here). No
// collection server: each hit the code sends (screen, gesture, audio) is built as a map of its
// parameters, with the persistent and one-hit properties, kept in [Tracker.hits] and logged.
package com.atinternet.tracker

import android.util.Log
import android.util.SparseIntArray

class Tracker(@Suppress("UNUSED_PARAMETER") context: android.content.Context) {

    /** Hits sent so far, oldest first. */
    val hits: MutableList<Map<String, Any?>> = mutableListOf()

    val config: MutableMap<String, Any> = mutableMapOf()

    private val persistentProps = mutableMapOf<String, String>()
    private val nextHitProps = mutableMapOf<String, String>()
    private val customObjects = mutableListOf<Map<String, Any>>()
    private val context = com.atinternet.tracker.Context()

    fun setConfig(config: HashMap<String, Any>, callback: SetConfigCallback?) {
        this.config.putAll(config)
        callback?.setConfigEnd()
    }

    fun setProp(key: String, value: String, persistent: Boolean) {
        if (persistent) persistentProps[key] = value else nextHitProps[key] = value
    }

    fun Screens() = com.atinternet.tracker.Screens(this)

    fun Gestures() = com.atinternet.tracker.Gestures(this)

    fun Context() = context

    fun CustomObjects() = com.atinternet.tracker.CustomObjects(customObjects)

    fun Players() = com.atinternet.tracker.Players(this)

    /**
     * Hits are only logged and kept in hits here, unlike AT Internet's Tracker, which sends them
     * to its collection server.
     */
    internal fun send(type: String, params: Map<String, Any?>) {
        val hit = LinkedHashMap<String, Any?>()
        hit["type"] = type
        hit["level2"] = context.level2
        hit.putAll(persistentProps)
        hit.putAll(nextHitProps)
        if (customObjects.isNotEmpty()) hit["stc"] = customObjects.toList()
        hit.putAll(params)
        nextHitProps.clear()
        customObjects.clear()
        Log.d("ATInternet", hit.toString())
        synchronized(hits) { hits.add(hit) }
    }
}

class Context {
    var level2: Int = 0
        @JvmName("assignLevel2") set

    fun setLevel2(level2: Int) {
        this.level2 = level2
    }
}

interface SetConfigCallback {
    fun setConfigEnd()
}

class CustomObjects internal constructor(private val objects: MutableList<Map<String, Any>>) {
    fun add(customObject: Map<String, Any>) {
        objects.add(customObject)
    }
}

class Screens internal constructor(private val tracker: Tracker) {
    fun add(name: String?, chapter1: String?, chapter2: String?, chapter3: String?) =
        Screen(tracker, name, chapter1, chapter2, chapter3)
}

class Screen internal constructor(
    private val tracker: Tracker,
    private val name: String?,
    private val chapter1: String?,
    private val chapter2: String?,
    private val chapter3: String?,
) {
    private var level2: Int? = null
    private val customVars = com.atinternet.tracker.CustomVars()

    fun setLevel2(level2: Int): Screen = apply { this.level2 = level2 }

    fun CustomVars() = customVars

    fun sendView() = tracker.send(
        "screen",
        mapOf("p" to listOfNotNull(chapter1, chapter2, chapter3, name).joinToString("::"), "s2" to level2) +
            customVars.values,
    )
}

class CustomVar {
    enum class CustomVarType { App, Screen }
}

class CustomVars {
    internal val values = mutableMapOf<String, Any?>()

    fun add(id: Int, value: String, type: CustomVar.CustomVarType) {
        values[(if (type == CustomVar.CustomVarType.App) "x" else "f") + id] = value
    }
}

class Gestures internal constructor(private val tracker: Tracker) {
    fun add(name: String?) = Gesture(tracker, name)
}

class Gesture internal constructor(private val tracker: Tracker, private val name: String?) {
    private var chapter1: String? = null
    private var chapter2: String? = null
    private var chapter3: String? = null

    fun setChapter1(chapter: String?): Gesture = apply { chapter1 = chapter }
    fun setChapter2(chapter: String?): Gesture = apply { chapter2 = chapter }
    fun setChapter3(chapter: String?): Gesture = apply { chapter3 = chapter }

    fun sendTouch() = send("A")
    fun sendNavigation() = send("N")
    fun sendExit() = send("S")
    fun sendSearch() = send("IS")
    fun sendDownload() = send("T")

    private fun send(clickType: String) = tracker.send(
        "click",
        mapOf("click" to clickType, "p" to listOfNotNull(chapter1, chapter2, chapter3, name).joinToString("::")),
    )
}

class Players internal constructor(private val tracker: Tracker) {
    fun add() = MediaPlayer(tracker)
}

class MediaPlayer internal constructor(private val tracker: Tracker) {
    fun Audios() = AudioList()
    fun LiveAudios() = LiveAudioList()

    inner class AudioList {
        fun add(name: String?, chapter1: String?, chapter2: String?, chapter3: String?, duration: Int) =
            Audio(tracker, name, listOfNotNull(chapter1, chapter2, chapter3), duration)
    }

    inner class LiveAudioList {
        fun add(name: String?, chapter1: String?, chapter2: String?, chapter3: String?) =
            LiveAudio(tracker, name, listOfNotNull(chapter1, chapter2, chapter3))
    }
}

abstract class RichMedia internal constructor(
    private val tracker: Tracker,
    private val name: String?,
    private val chapters: List<String>,
    private val broadcastMode: String,
    private val duration: Int?,
) {
    private var mediaLevel2: Int = 0

    open fun setMediaLevel2(level2: Int): RichMedia = apply { mediaLevel2 = level2 }

    fun sendPlay(refresh: Int) = send("play", refresh)

    /**
     * Only the duration stored under key 0 is used here, unlike AT Internet, which applies the
     * whole table of refresh durations as playback goes on.
     */
    fun sendPlay(refreshDurations: SparseIntArray) = send("play", refreshDurations.get(0))

    fun sendPause() = send("pause", null)

    fun sendStop() = send("stop", null)

    private fun send(action: String, refresh: Int?) = tracker.send(
        "audio",
        mapOf(
            "a" to action,
            "m5" to broadcastMode,
            "s2" to mediaLevel2,
            "p" to (chapters + listOfNotNull(name)).joinToString("::"),
            "m1" to duration,
            "refresh" to refresh,
        ),
    )
}

class Audio internal constructor(tracker: Tracker, name: String?, chapters: List<String>, duration: Int) :
    RichMedia(tracker, name, chapters, "clip", duration) {
    override fun setMediaLevel2(level2: Int): Audio = apply { super.setMediaLevel2(level2) }
}

class LiveAudio internal constructor(tracker: Tracker, name: String?, chapters: List<String>) :
    RichMedia(tracker, name, chapters, "live", null) {
    override fun setMediaLevel2(level2: Int): LiveAudio = apply { super.setMediaLevel2(level2) }
}

object Privacy {
    enum class VisitorMode { OptIn, OptOut, Exempt, None }

    var visitorMode: VisitorMode = VisitorMode.None
        private set

    @JvmStatic
    fun setVisitorMode(mode: VisitorMode) {
        visitorMode = mode
    }
}

object Debugger {
    /**
     * Debugger calls do nothing here, unlike AT Internet's Debugger, which shows an on-screen
     * viewer of the hits sent.
     */
    @JvmStatic
    fun create(context: android.content.Context, tracker: Tracker) = Unit

    @JvmStatic
    fun setViewerVisibility(visible: Boolean) = Unit

    @JvmStatic
    fun remove() = Unit
}
