/*
 * Shadows AudioTrack so that the playback head advances with the clock instead of jumping to
 * everything written. play and pause open and close a playing window, marked by playingSince,
 * which is -1 while not playing. Each of them first calls catchUp so that frames from the window
 * that ends are counted. flush resets the played count, and getPlaybackHeadPosition reports that
 * count after catching up.
 */
package com.talviren.radio.francebleu.android

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's audio output plays as a device's does: while the track plays, the frames written are
 * played at its sample rate as the clock moves. Robolectric's track counts every frame as played
 * the moment it is written, so ExoPlayer's audio clock runs to the end of what it has buffered in
 * one step and the player falls back to buffering, live after live. Registered for every test in
 * src/test/resources/robolectric.properties.
 */
@Implements(AudioTrack::class)
class DeviceAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var playingSince = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int = catchUp().toInt()

    @Implementation
    override fun play() {
        super.play()
        // catchUp runs before the new start time is stamped, so a play while already playing first
        // counts the frames up to now.
        catchUp()
        playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun pause() {
        catchUp()
        playingSince = -1
        Shadow.directlyOn<Unit, AudioTrack>(track, AudioTrack::class.java, "pause")
    }

    @Implementation
    override fun flush() {
        super.flush()
        // Restarts the played count at 0 after the parent's flush.
        played = 0
    }

    /** The frames played by now: those written, as far as the time played since the last look reaches. */
    private fun catchUp(): Long {
        val now = SystemClock.uptimeMillis()
        if (playingSince >= 0) {
            // For example, 30 ms of play at 44100 Hz gives 30 * 44100 / 1000 = 1323 frames.
            val frames = (now - playingSince) * track.sampleRate / 1000
            // The count is capped at the frames written so far, which the parent's head position
            // gives, so the head never passes the end of what was written.
            played = minOf(super.getPlaybackHeadPosition().toLong(), played + frames)
            // Moves the window start by the time the counted frames cover, 1323 * 1000 / 44100 =
            // 30 ms in the example above; coerceAtLeast(1) keeps a zero sample rate from dividing
            // by zero.
            playingSince += frames * 1000 / track.sampleRate.coerceAtLeast(1)
        }
        return played
    }
}
