/*
 * Supplies ad identifiers from string resources; because isInDebugMode is always false, the
 * release app id is the one returned.
 */
package com.talviren.radio.francebleu.android.application

import android.content.Context
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.ads.AdConfig

/**
 * ad config for app
 */
class AppAdConfig(private val context: Context) : AdConfig {
    override fun getAppId(): String {
        return if (isInDebugMode()) context.getString(R.string.madvertise_app_id_debug)
        else context.getString(R.string.madvertise_app_id_release)
    }

    override fun getPlacementId(): String {
        // With app id X, this gives "/X/interstitial".
        return "/${getAppId()}/interstitial"
    }

    override fun isInDebugMode(): Boolean = false
}
