/*
 * Maps diffusion DTOs to list items one by one, using the same timeshift for every item.
 */
package com.talviren.radio.francebleu.android.domain.show.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.show.models.DiffusionItem
import java.util.concurrent.TimeUnit

fun List<DiffusionDto>.toDiffusionItems(timeshift: Long) =
    map {
        it.toDiffusionItem(timeshift)
    }

fun DiffusionDto.toDiffusionItem(timeshift: Long): DiffusionItem {

    // Seconds since the item started. For example, with the clock at 1000 s and startTime at 400 s
    // this is 600.
    val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - startTime

    // The play button shows if there is an mp3 manifestation or if the elapsed time is within the
    // timeshift. At 600 s elapsed, a timeshift of 3600 shows it and a timeshift of 300 does not.
    return DiffusionItem(
        id = this.id,
        title = this.title,
        airtime = this.airtime,
        duration = this.duration,
        airDate = this.airDate,
        showButtonPlay = manifestations.find { it.mediaType == "mp3" } != null || currentTime < timeshift
    )
}
