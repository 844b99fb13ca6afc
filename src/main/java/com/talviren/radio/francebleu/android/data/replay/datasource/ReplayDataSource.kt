/*
 * Declares how a station's replay response is fetched, with a force-refresh flag and an optional
 * token; failures are reported as DataException.
 */
package com.talviren.radio.francebleu.android.data.replay.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.ReplayResponse
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.domain.exception.DataException

interface ReplayDataSource {
    @Throws(DataException::class)
    suspend fun fetchReplay(
        station: FranceBleuStation,
        shouldForceRefresh: Boolean,
        token: String?
    ): ReplayResponse
}
