/*
 * Declares how a station's replay content is loaded. The call suspends until a Replay is built and
 * signals failure with DataException.
 */
package com.talviren.radio.francebleu.android.domain.replay

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.replay.model.Replay
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

interface ReplayRepository {
    @Throws(DataException::class)
    suspend fun fetchReplay(
        station: RadioStation,
        isRefreshData: Boolean,
        refId: String
    ): Replay
}
