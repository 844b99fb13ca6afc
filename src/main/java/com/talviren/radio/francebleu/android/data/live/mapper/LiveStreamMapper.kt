/*
 * Chooses the video LiveStream for an antenna or a station. A videoLiveStream, when present,
 * decides alone; only without one is the externalLink used. Both public methods share the same two
 * helpers.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.StationEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.StreamEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.live.AntennaEntity
import com.talviren.radio.francebleu.android.domain.live.model.LiveStream

class LiveStreamMapper {
    fun mapFromAntenna(input: AntennaEntity): LiveStream? {
        return if (input.videoLiveStream != null) {
            mapFromStream(input.videoLiveStream)
        } else {
            mapFromExternalLink(input.externalLink)
        }
    }

    fun mapFromStation(input: StationEntity): LiveStream? {
        // A present videoLiveStream with an unknown type or no contactLink gives null, and the
        // externalLink is not tried in that case.
        return if (input.videoLiveStream != null) {
            mapFromStream(input.videoLiveStream)
        } else {
            mapFromExternalLink(input.externalLink)
        }
    }

    internal fun mapFromStream(entity: StreamEntity?): LiveStream? {
        // Only the two recognised type strings produce a stream; any other type yields null.
        return when {
            entity == null -> null
            entity.contactLink == null -> null
            entity.type == "FtvNativePlayerId" -> LiveStream.TelroBexNative(entity.contactLink)
            entity.type == "dailymotion_live" -> LiveStream.DailymotionLink(entity.contactLink)
            else -> null
        }
    }

    internal fun mapFromExternalLink(link: String?): LiveStream? {
        // An empty string counts as no link.
        return if (link.isNullOrEmpty()) null else LiveStream.ExternalLink(link)
    }
}
