/*
 * Lookups of live station data keyed by ReqStation. Three of them return synchronously, with
 * nullable results where shown.
 */
package com.talviren.radio.francebleu.android.domain.live

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.live.model.ContactDto
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowProgramDto
import com.talviren.radio.francebleu.android.domain.live.model.StationVideoLiveDto
import io.reactivex.Single

interface LiveNowRepository {

    fun stationLive(reqStation: ReqStation): StationVideoLiveDto?

    fun radioLiveNowProgram(reqStation: ReqStation): LiveNowProgramDto

    /**
     * The only Rx method. LiveMetadataDomain subscribes to it and reads delayToRefresh to schedule
     * the next call.
     */
    fun liveNowProgramNotifier(reqStation: ReqStation): Single<LiveNowMetaDataDto>

    fun stationContacts(reqStation: ReqStation): List<ContactDto>?
}
