/*
 * Converts one replay item from a response into a FtvReplayItem, or returns null when id or title
 * is missing. That case is logged through timberProvider instead of thrown, so callers that use
 * mapNotNull just drop the item.
 */
package com.talviren.radio.francebleu.android.data.ftvreplay.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplayItemResponse
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem

class FtvReplayItemMapper(private val timberProvider: TimberProvider) {
    /**
     * The response duration goes through fromSecondsToMilliSeconds into durationMs, and stays null
     * when absent.
     */
    fun toFtvReplayItem(response: FtvReplayItemResponse): FtvReplayItem? = when {
        (response.id == null || response.title == null) -> {
            // Logging and returning null keeps one malformed item from failing the whole detail
            // page or home section it belongs to.
            timberProvider.e(RequireFieldNullException("FtvReplayDetail field null : $this"))
            null
        }

        else -> FtvReplayItem(
            id = response.id,
            title = response.title,
            conceptTitle = response.conceptTitle,
            region = response.region,
            publicationDate = response.publicationDate,
            durationMs = response.duration?.fromSecondsToMilliSeconds(),
            visual = response.visual?.toCover(),
            category = response.category,
        )
    }
}
