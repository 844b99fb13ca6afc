/*
 * Models the podcasts screen as one of three states: loading, an error carrying a request-state
 * item, or success holding the podcast list.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts

import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.RequestStateItem

sealed class ScreenPodcasts {
    object Loading : ScreenPodcasts()
    data class Error(val error: RequestStateItem) : ScreenPodcasts()
    data class Success(val podcasts: List<ReplayActualityDto>) : ScreenPodcasts()
}
