/*
 * Turns an event DTO into a home thumbnail UI model and works out its day-related flags from a
 * given "now". Events with a null or blank id or title are dropped with a null result. Geopoint
 * localization picks the most precise place name that is available.
 */
package com.talviren.radio.francebleu.android.present.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.Geopoint
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.event.model.EventDto
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.modelui.EventUI
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import com.talviren.radio.francebleu.android.present.util.extension.getNearDay
import com.talviren.radio.francebleu.android.present.util.extension.isFuture
import com.talviren.radio.francebleu.android.present.util.extension.isNextWeekend
import com.talviren.radio.francebleu.android.present.util.extension.toCalendar
import java.util.Date

/**
 * now is passed in by the caller, so the near-day, future and weekend flags are all computed
 * against the same instant.
 */
fun EventDto.toEventUi(now: Date): EventUI? {
    val eventId = id
    if (eventId.isNullOrBlank()) return null
    val eventTitle = title
    if (eventTitle.isNullOrBlank()) return null
    // The start time is converted once and used both for startDate and for all three date checks.
    val eventDate = startTime.toCalendar()
    return EventUI(
        id = eventId,
        title = eventTitle,
        imageId = imageId,
        fallbackDrawableId = rule?.getFallbackDrawableId(),
        localization = localizationGeopoint?.getLocalization(),
        type = ActualityType.Event,
        imagePreset = ImageUrlTools.Preset.HOME_THUMBNAIL,
        startDate = eventDate,
        nearDay = now.getNearDay(eventDate),
        isFuture = now.isFuture(eventDate),
        isFutureWeekend = now.isNextWeekend(eventDate),
        sourceUi = ArticleSourceUi.valueOf(this.sourceEntity.name)
    )
}

fun Geopoint.getLocalization(): String? {
    // Returns the first non-empty value among city, department and region. An empty city falls
    // through to department, and null is returned when all three are null or empty.
    return when {
        !city.isNullOrEmpty() -> city
        !department.isNullOrEmpty() -> department
        !region.isNullOrEmpty() -> region
        else -> null
    }
}
