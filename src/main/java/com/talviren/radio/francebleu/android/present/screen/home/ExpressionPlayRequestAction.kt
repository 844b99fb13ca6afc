/*
 * Forwards an audio item and its tracking event to the view model's expression play handler when
 * invoked.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.articles.models.Audio

class ExpressionPlayRequestAction(
    private val viewModel: HomeViewModel
) : (Audio, TrackingEvent) -> Unit {
    /**
     * Both arguments pass through unchanged, with no checks here.
     */
    override fun invoke(audio: Audio, trackingEvent: TrackingEvent) {
        viewModel.onExpressionPlayRequest(audio, trackingEvent)
    }
}
