package com.talviren.radio.francebleu.android

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric empties the main looper between tests. Compose's main dispatcher posts its
 * dispatch once and waits for it to run before it posts again; a dispatch still queued when the
 * previous test ended (a player's state written at its very end) is lost with the queue, and no
 * composition of a later test would recompose. As the looper of a device would, this delivers it.
 */
internal object ComposeMainDispatcher {
    fun deliverLost() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val callback = field("dispatchCallback")
        synchronized(field("lock")) {
            if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }
}
