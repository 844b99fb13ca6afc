/*
 * Holds everything needed to display one article as a single value: texts, image data, theme
 * colour, markdown body with its image, audio and web embeds, the main resource and the location.
 * Most fields are nullable; only id, isLocalized and stationId are not.
 */
package com.talviren.radio.francebleu.android.present.screen.article.model

import com.talviren.radio.francebleu.android.domain.actuality.model.MainResourceDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedWebDto
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ThemeColorItem

/**
 * As a data class, equality and copy cover every constructor field, including imageLegend and
 * stationId, which are var and can change after construction.
 */
data class ArticleDetailDto(
    val id: String,
    val imageId: String?,
    var imageLegend: String?,
    val title: String?,
    val url: String?,
    val subtitle: String?,
    val authors: String?,
    val date: String?,
    val theme: String?,
    val subthemeUuid: String?,
    val themeColor: ThemeColorItem?,
    val fallBackDrawableId: Int?,
    val imageCredits: String?,
    val markdown: String?,
    val imageEmbeds: List<EmbedImageDto>?,
    val audioEmbeds: List<EmbedAudioDto>?,
    val webEmbeds: List<EmbedWebDto>?,
    val type: ActualityType?,
    val mainResource: MainResourceDto?,
    val localization: String?,
    val eventPeriod: String? = null,
    val isLocalized: Boolean = false,
    var stationId: String = ""
) {
    /**
     * Returns true only when type is ActualityType.Event, so a null type gives false.
     */
    fun isEvent() = type == ActualityType.Event
}
