/*
 * Transfer form of a highlight entry, read by toHighlightElement; unlike the domain type, its
 * actuality is still an ActualityDto and fallbackImageId defaults to null.
 */
package com.talviren.radio.francebleu.android.domain.highlight.model

import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import java.util.Date

data class HighlightElementDto(
    var id: String,
    var title: String? = null,
    var body: String? = null,
    var url: String? = null,
    var startTime: Date? = null,
    var endTime: Date? = null,
    var position: Int? = 0,
    var imageMain: String? = null,
    var fallbackImageId:Int? = null,
    var actualityDto: ActualityDto? = null
)
