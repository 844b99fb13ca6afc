/*
 * Audio actions reported to trackers, mapped from MediaTracker's player states.
 */
package com.talviren.radio.francebleu.android.domain.analytic.tracker

enum class AudioEvent {
    Play,
    Pause,
    Stop,
}
