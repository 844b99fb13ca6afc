package com.talviren.radio.francebleu.android.domain.show.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.show.models.Show

/**
 * Converts the [ShowDto] object to [Show]
 *
 * @receiver [ShowDto] to convert
 * @return [Show]
 */
fun ShowDto.toShow() =
    Show(
        id = id,
        title = title,
        description = standFirst,
        airtime = airtime,
        authors = authors?.map { it.name },
        showMainImageId = mainImage,
        showMainLegend = mainLegend
    )
