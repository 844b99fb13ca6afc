/*
 * Three outcomes a deep-link check can yield: no action, a Success carrying an EngagePoll, or
 * NotAvailable.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.android.rfengage.domain.models.EngagePoll

sealed class EngageDeepLinkState {
    object DoNothing : EngageDeepLinkState()
    data class Success(val engagePoll: EngagePoll) : EngageDeepLinkState()
    object NotAvailable : EngageDeepLinkState()
}
