/*
 * Turns a domain TrackingEvent into a feedback BatchEvent stamped with the current station title.
 * Only the reactions listed in map produce an event; every other TrackingEvent yields null.
 */
package com.talviren.radio.francebleu.android.data.analytic.batch.mapper

import com.talviren.radio.francebleu.android.data.analytic.batch.model.BatchEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent

class BatchEventMapper {
    /**
     * Calling the station, sending a message, answering a poll and reacting to the live stream
     * each give a BatchEvent.Feedback with its own fixed label plus stationTitle. Any other event,
     * including subtypes added later, falls to else and returns null, so callers must skip a null
     * result. For example, Engage.Poll with station title "X" gives
     * Feedback(BATCH_LABEL_FEEDBACK_POLL, "X").
     */
    fun map(event: TrackingEvent, stationTitle: String): BatchEvent? =
        when (event) {
            is TrackingEvent.Home.CallStation ->
                BatchEvent.Feedback(BATCH_LABEL_FEEDBACK_CALL, stationTitle)
            is TrackingEvent.Engage.Message ->
                BatchEvent.Feedback(BATCH_LABEL_FEEDBACK_MESSAGE, stationTitle)
            is TrackingEvent.Engage.Poll ->
                BatchEvent.Feedback(BATCH_LABEL_FEEDBACK_POLL, stationTitle)
            is TrackingEvent.Engage.ReactToLive ->
                BatchEvent.Feedback(BATCH_LABEL_FEEDBACK_REACT_TO_LIVE, stationTitle)
            else -> null
        }

    /**
     * Each value is the literal label on its Feedback, so editing one changes what every matching
     * event carries.
     */
    companion object {
        private const val BATCH_LABEL_FEEDBACK_CALL = "clicked_reagir_telephone"
        private const val BATCH_LABEL_FEEDBACK_MESSAGE = "clicked_reagir_vocal"
        private const val BATCH_LABEL_FEEDBACK_POLL = "clicked_reagir_sondage"
        private const val BATCH_LABEL_FEEDBACK_REACT_TO_LIVE = "clicked_reagir"
    }
}
