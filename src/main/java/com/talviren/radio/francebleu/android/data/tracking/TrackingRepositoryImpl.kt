/*
 * Turns tracking on or off by forwarding the flag to KirbyConfig; nothing is stored here.
 */
package com.talviren.radio.francebleu.android.data.tracking

import com.talviren.radio.francebleu.android.data.analytic.kirby.model.KirbyConfig
import com.talviren.radio.francebleu.android.domain.tracking.TrackingRepository

class TrackingRepositoryImpl(
    private val kirbyConfig: KirbyConfig
) : TrackingRepository {

    override fun enableTracking(enable: Boolean) {
        kirbyConfig.enableTracking(enable)
    }
}
