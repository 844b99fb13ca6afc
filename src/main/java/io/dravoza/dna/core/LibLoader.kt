/*
 * Defines native library loading, plus a process-wide object that loads WebRTC until one attempt
 * succeeds.
 */
package io.dravoza.dna.core

import android.content.Context
import io.dravoza.dna.core.utils.RelinkerLibraryLoader

/**
 * Loads the native library the SDK needs; true when it is loaded.
 */
interface LibLoader {
    fun loadNativeIfNeeded(context: Context): Boolean
}

/**
 * Loads the WebRTC shared library once per process through ReLinker.
 */
object WebrtcSharedLibBinder : LibLoader {
    private const val WEBRTC_LIB_NAME = "jingle_peerconnection_so"

    @Volatile
    private var loaded = false

    @Synchronized
    override fun loadNativeIfNeeded(context: Context): Boolean {
        if (!loaded) {
            // A failed load leaves loaded false, so a later call tries again; Synchronized keeps
            // two threads from loading at the same time.
            loaded = RelinkerLibraryLoader(context).load(WEBRTC_LIB_NAME)
        }
        return loaded
    }
}
