/*
 * Lists the audio playback actions as fixed enum constants for the analytics model.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

enum class AudioEvent {
    Play,
    Pause,
    Stop,
    Resume,
    Move,
}
