/*
 * A single shared policy through INSTANCE; the private constructor prevents other instances.
 */
package com.talviren.player.playback.device.exoplayer

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

/**
 * Load error policy of the HLS sources: the default one, with more retries for a live playlist
 * that is briefly unavailable.
 */
class CustomLoadErrorHandlingPolicy private constructor() : DefaultLoadErrorHandlingPolicy(MIN_LOADABLE_RETRY_COUNT) {

    companion object {
        /**
         * Passed to DefaultLoadErrorHandlingPolicy as its minimum loadable retry count.
         */
        private const val MIN_LOADABLE_RETRY_COUNT = 6

        /**
         * JvmField exposes INSTANCE to Java as a static field with no getter.
         */
        @JvmField
        val INSTANCE = CustomLoadErrorHandlingPolicy()
    }
}
