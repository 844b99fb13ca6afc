/*
 * Loads a station's live metadata from the CruiserLive API, keyed by station id and
 * FRANCE_BLEU_RULE, and maps it to a LiveResponseEntity.
 */
package com.talviren.radio.francebleu.android.data.live.datasource

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.data.access.webservice.CruiserLive
import com.talviren.radio.francebleu.android.data.live.mapper.toLiveResponseDto
import com.talviren.radio.francebleu.android.data.live.model.LiveResponseEntity
import com.talviren.radio.francebleu.android.domain.exception.DataException

class CruiserLiveDatastore(
    private val cruiser: CruiserLive
) {
    /**
     * A null API response is turned into a DataException, so callers receive either a non-null
     * entity or an exception.
     */
    fun getLiveMetadata(station: ReqStation): LiveResponseEntity = cruiser.api.getLiveMetadata(
        station.id,
        FRANCE_BLEU_RULE
    )
        ?.toLiveResponseDto()
        ?: throw DataException("LiveMetadata is null")

    companion object {
        private const val FRANCE_BLEU_RULE = "bleu_player"
    }
}
