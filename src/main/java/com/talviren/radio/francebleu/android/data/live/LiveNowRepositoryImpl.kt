/*
 * Turns the live metadata that LiveNowDatastore returns for a station into domain models. Every
 * method calls getLiveMetadata again, so the datastore is queried once per call. The first three
 * methods read only the now entry and fall back to null or an empty list when it is absent.
 * liveNowProgramNotifier maps the whole response inside a Single.
 */
package com.talviren.radio.francebleu.android.data.live

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.data.live.datastore.LiveNowDatastore
import com.talviren.radio.francebleu.android.data.live.mapper.toLiveNowMetaDataDto
import com.talviren.radio.francebleu.android.data.live.mapper.toLiveNowProgramDto
import com.talviren.radio.francebleu.android.data.live.mapper.toContactDtoList
import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository
import com.talviren.radio.francebleu.android.domain.live.model.ContactDto
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowProgramDto
import com.talviren.radio.francebleu.android.domain.live.model.StationVideoLiveDto

import io.reactivex.Single

class LiveNowRepositoryImpl(
    private val liveNowDatastore: LiveNowDatastore
) : LiveNowRepository {

    override fun radioLiveNowProgram(station: ReqStation): LiveNowProgramDto? = liveNowDatastore.getLiveMetadata(station).now
        ?.toLiveNowProgramDto()

    /**
     * Gives an empty list, not null, when the response has no now entry.
     */
    override fun stationContacts(station: ReqStation): List<ContactDto> = liveNowDatastore.getLiveMetadata(station).now
        ?.toContactDtoList() ?: emptyList()

    /**
     * Only the first contact whose type is TYPE_LIVE_VIDEO is used. If that contact has no url the
     * result is null, even when a later matching contact has one. The description comes from the
     * now entry's firstLine, not from the contact.
     */
    override fun stationLive(station: ReqStation): StationVideoLiveDto? = liveNowDatastore.getLiveMetadata(station).now?.let {
        it.contacts?.find { it.type == TYPE_LIVE_VIDEO }?.url?.let { url ->
            StationVideoLiveDto(
                url = url,
                contentDescription = it.firstLine
            )
        }
    }

    /**
     * The metadata is fetched when the Single is subscribed, not when this method is called.
     * Anything the datastore or mapper throws inside create reaches the subscriber as an error.
     */
    override fun liveNowProgramNotifier(station: ReqStation): Single<LiveNowMetaDataDto> = Single.create<LiveNowMetaDataDto> {
        it.onSuccess(liveNowDatastore.getLiveMetadata(station).toLiveNowMetaDataDto())
    }

    companion object {
        private const val TYPE_LIVE_VIDEO = "dailymotion_live"
    }
}
