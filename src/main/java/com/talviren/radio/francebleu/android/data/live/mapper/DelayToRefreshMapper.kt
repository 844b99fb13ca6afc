/*
 * Turns the refresh delay suggested in either live response into a delay in milliseconds. The
 * value is clamped to at least one second and defaults to ten seconds when the now block or its
 * delay is missing.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.HomeLiveEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.LiveTalviRenEntity
import kotlin.math.max

class DelayToRefreshMapper {
    fun map(input: LiveTalviRenEntity): Long {
        return input.now?.delayToRefreshInMs.mapToDelayToRefresh()
    }

    fun map(input: HomeLiveEntity): Long {
        return input.now?.delayToRefreshInMs.mapToDelayToRefresh()
    }

    /**
     * Examples: 250 gives 1000, 30000 stays 30000, and null gives 10000.
     */
    private fun Long?.mapToDelayToRefresh(): Long {
        return if (this != null) {
            max(this, MINIMAL_DELAY_TO_REFRESH)
        } else {
            DEFAULT_DELAY_TO_REFRESH
        }
    }

    private companion object {
        const val DEFAULT_DELAY_TO_REFRESH = 10000L
        const val MINIMAL_DELAY_TO_REFRESH = 1000L
    }
}
