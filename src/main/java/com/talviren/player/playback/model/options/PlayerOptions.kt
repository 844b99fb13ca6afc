/*
 * Carries optional per-request playback settings and converts them to and from an Android Bundle
 * under fixed string keys. A caller sets values through Builder's chained setters and calls
 * buildExtras to get a Bundle. The receiving side calls fromExtras to rebuild PlayerOptions from
 * it. Each field is nullable, so an option that was never set is left out of the Bundle instead of
 * being written with a default.
 */
package com.talviren.player.playback.model.options

import android.os.Bundle

class PlayerOptions(
    val startPositionInMillis: Long?,
    val autoNextInPlaylist: Boolean?,
    val skipSilence: Boolean?,
    val speed: Float?,
    val pitch: Float?,
) {

    /**
     * Only non-null fields are written, so a round trip through fromExtras gives null back for
     * anything left unset.
     */
    private fun toBundle(): Bundle = Bundle().also { bundle ->
        startPositionInMillis?.let { bundle.putLong(EXTRA_KEY_START_POSITION_IN_MILLIS, it) }
        autoNextInPlaylist?.let { bundle.putBoolean(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST, it) }
        skipSilence?.let { bundle.putBoolean(EXTRA_KEY_SKIP_SILENCE, it) }
        speed?.let { bundle.putFloat(EXTRA_KEY_SPEED, it) }
        pitch?.let { bundle.putFloat(EXTRA_KEY_PITCH, it) }
    }

    /**
     * Builder to help creating the Player Extras
     */
    data class Builder(
        var startPositionInMillis: Long? = null,
        var autoNextInPlaylist: Boolean? = null,
        var skipSilence: Boolean? = null,
        var speed: Float? = null,
        var pitch: Float? = null,
    ) {
        fun startPositionInMillis(value: Long) = apply { startPositionInMillis = value }
        fun autoNextInPlaylist(enabled: Boolean) = apply { autoNextInPlaylist = enabled }
        fun skipSilence(enabled: Boolean) = apply { skipSilence = enabled }
        fun speed(value: Float) = apply { speed = value }
        fun pitch(value: Float) = apply { pitch = value }

        /**
         * toBundle is private, so code outside PlayerOptions can only produce extras through this
         * method.
         */
        fun buildExtras(): Bundle = build().toBundle()

        // Only keys present in the bundle are read; missing ones stay null.
        fun fromExtras(bundle: Bundle?): PlayerOptions = PlayerOptions(
            startPositionInMillis = bundle?.let {
                // The containsKey check matters because getLong returns 0 for a missing key.
                // Without it, a missing start position could not be told apart from an explicit
                // start at 0 ms.
                it.takeIf { it.containsKey(EXTRA_KEY_START_POSITION_IN_MILLIS) }
            }?.getLong(EXTRA_KEY_START_POSITION_IN_MILLIS),
            autoNextInPlaylist = bundle?.let {
                it.takeIf { it.containsKey(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST) }
            }?.getBoolean(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST),
            skipSilence = bundle?.let { it.takeIf { it.containsKey(EXTRA_KEY_SKIP_SILENCE) } }
                ?.getBoolean(EXTRA_KEY_SKIP_SILENCE),
            speed = bundle?.let { it.takeIf { it.containsKey(EXTRA_KEY_SPEED) } }
                ?.getFloat(EXTRA_KEY_SPEED),
            pitch = bundle?.let { it.takeIf { it.containsKey(EXTRA_KEY_PITCH) } }
                ?.getFloat(EXTRA_KEY_PITCH),
        )

        /**
         * fromExtras reads only the bundle and never this Builder's fields, so values set through
         * the setters do not affect its result.
         */
        fun build(): PlayerOptions = PlayerOptions(
            startPositionInMillis = startPositionInMillis,
            autoNextInPlaylist = autoNextInPlaylist,
            skipSilence = skipSilence,
            speed = speed,
            pitch = pitch,
        )
    }

    companion object {
        private const val EXTRA_KEY_START_POSITION_IN_MILLIS = "playback.option.start_position_in_millis"
        private const val EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST = "playback.option.auto_next_in_playlist"
        private const val EXTRA_KEY_SKIP_SILENCE = "playback.option.skip_silence"
        private const val EXTRA_KEY_SPEED = "playback.option.speed"
        private const val EXTRA_KEY_PITCH = "playback.option.pitch"
    }
}
