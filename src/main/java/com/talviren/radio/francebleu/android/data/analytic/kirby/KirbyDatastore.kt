/*
 * Passes audio events straight to KirbyDatasource with no filtering or change, so the Clip and
 * Live routing and the payload building happen there.
 */
package com.talviren.radio.francebleu.android.data.analytic.kirby

import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData

class KirbyDatastore(private val kirbyDatasource: KirbyDatasource) {
    fun trackAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData, index: Int) {
        kirbyDatasource.trackAudioEvent(audioEvent, mediaTrackingData, index)
    }
}
