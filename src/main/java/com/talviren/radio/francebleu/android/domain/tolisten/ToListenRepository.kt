/*
 * Contract for fetching a station's audios that match a query. GetToListenUseCase catches the
 * DataException it may throw.
 */
package com.talviren.radio.francebleu.android.domain.tolisten

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.replay.model.Audios
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

interface ToListenRepository {
    @Throws(DataException::class)
    fun fetch(
        station: RadioStation,
        query: String,
    ): Audios
}
