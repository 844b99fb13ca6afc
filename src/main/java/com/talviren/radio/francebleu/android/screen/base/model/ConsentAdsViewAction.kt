/*
 * Closed set of three actions; only Ads carries data, an AdConfig, so an exhaustive when needs no
 * else.
 */
package com.talviren.radio.francebleu.android.screen.base.model

import com.talviren.radio.francebleu.android.domain.ads.AdConfig

sealed interface ConsentAdsViewAction {
    data object Init : ConsentAdsViewAction
    data object Consent : ConsentAdsViewAction
    data class Ads(val config: AdConfig) : ConsentAdsViewAction
}
