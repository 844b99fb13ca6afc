/*
 * Maps each domain AudioEvent one-to-one onto the Kirby EventType. With no else branch, an added
 * AudioEvent won't compile until it is mapped here.
 */
package com.talviren.radio.francebleu.android.data.analytic.kirby.mapper

import com.talviren.android.kirbytracker.model.EventType
import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent

fun AudioEvent.toEventType(): EventType = when (this) {
    AudioEvent.Play -> EventType.PLAY
    AudioEvent.Pause -> EventType.PAUSE
    AudioEvent.Resume -> EventType.RESUME
    AudioEvent.Stop -> EventType.STOP
    AudioEvent.Move -> EventType.MOVE
}
