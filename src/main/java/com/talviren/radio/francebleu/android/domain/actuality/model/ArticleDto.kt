/*
 * Mutable holder for one article. Only id is fixed at construction, and every other field has a
 * default, so a mapper can build it from id alone and fill fields one by one. As a plain class
 * rather than a data class, two instances with the same id compare unequal.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.SourceType
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ThemeDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedWebDto
import java.util.Date

class ArticleDto(val id: String) : ActualityDto {
    var startTimeMs: Long = 0
    var endTimeMs: Long = 0
    var stations: List<String> = ArrayList()
    /**
     * date and updatedTime default to the moment the object is created, not to a value from the
     * source, until overwritten.
     */
    var date: Date = Date()
    var rule: ThemeDto = ThemeDto.UNKNOWN
    var updatedTime: Date = Date()
    var type: ActualityType? = null
    var mainResource: MainResourceDto? = null
    var subthemeUuid: String? = null
    var stationId: String = ""
    var imageId: String? = null
    var imageEmbeds: List<EmbedImageDto>? = null
    var themeBleu: String? = null
    var isLocalized: Boolean = false
    var subtheme: String? = null
    var markdown: String? = null
    var imageCredits: String? = null
    var subtitle: String? = null
    var webEmbeds: List<EmbedWebDto>? = null
    var theme: String? = null
    var authors: List<String>? = null
    var audioEmbeds: List<EmbedAudioDto>? = null
    var tags: List<ArticleTagDto>? = null
    var title: String? = null

    var localization: String? = null
    var localizationGeopoint: Geopoint? = null
    var url: String? = null
    /**
     * Defaults to FRANCE_BLEU, so an article whose source is never set counts as that source.
     */
    var articleSource: SourceType = SourceType.FRANCE_BLEU
}
