/*
 * Converts a web radio details response into the domain model. The station itself is mapped by
 * LiveStationWebRadioMapper, and the next title comes from the first upcoming item. Previous items
 * are kept only when they have a title, and external links only when they have both a URL and a
 * visual. Items or links that are incomplete are logged as errors through timberProvider and
 * dropped, so the rest of the mapping still goes ahead.
 */
package com.talviren.radio.francebleu.android.data.webradio.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.live.ExternalLinks
import com.talviren.radio.francebleu.android.data.access.proximity.entity.live.PlaylistItem
import com.talviren.radio.francebleu.android.data.access.proximity.response.live.WebRadioDetailsResponse
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.data.live.mapper.LiveStationWebRadioMapper
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.webradio.model.ExternalLink
import com.talviren.radio.francebleu.android.domain.webradio.model.WebRadioDetails
import com.talviren.radio.francebleu.android.domain.webradio.model.WebRadioPrevious

class WebRadioDetailsMapper(
    private val liveStationWebRadioMapper: LiveStationWebRadioMapper,
    private val timberProvider: TimberProvider
) {

    /**
     * A missing delayToRefresh becomes -1. Next is the title of the first upcoming item only, or
     * null when that list is empty or absent. Previous falls back to an empty list.
     */
    fun map(response: WebRadioDetailsResponse): WebRadioDetails = WebRadioDetails(
        webRadio = liveStationWebRadioMapper.map(response),
        delayToRefresh = response.delayToRefresh ?: -1,
        next = response.next?.items?.firstOrNull()?.title,
        previous = response.prev?.items?.mapNotNull(::mapWebRadioPrevious) ?: emptyList()
    )

    /**
     * For an item without a title, this logs the item and returns null, so mapNotNull drops it.
     * The broadcast date is converted from seconds to milliseconds.
     */
    private fun mapWebRadioPrevious(item: PlaylistItem): WebRadioPrevious? =
        item.title?.let {
            WebRadioPrevious(
                title = it,
                subtitle = item.subtitle,
                broadcastDateMs = item.broadcastDate?.fromSecondsToMilliSeconds(),
                cover = item.cover?.toCover(),
                externalLink = item.externalLinks?.mapNotNull(::mapExternalLink) ?: emptyList()
            )
        } ?: timberProvider.e(RequireFieldNullException("PlaylistItem field null : $this")).let { null }

    private fun mapExternalLink(links: ExternalLinks): ExternalLink? {
        val cover = links.visual?.toCover()
        val url = links.url

        // A link is kept only when both the URL and the mapped cover exist; otherwise it is logged
        // and skipped.
        return if (url != null && cover != null) {
            ExternalLink(url, cover)
        } else {
            timberProvider.e(RequireFieldNullException("PlaylistItem field null : $this"))
            null
        }
    }
}
