/*
 * Mutable holder for one diffusion, built from its id and then filled field by field, since every
 * other property has a default. Equality is by reference because it is not a data class.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedWebDto
import java.util.Date

class DiffusionDto(val id: String) : ActualityDto {
    /**
     * startTime and endTime start at 0 and, unlike ArticleDto's fields, carry no unit in their
     * names.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * stations and manifestations each start as a fresh empty ArrayList per instance, so no two
     * objects share one list.
     */
    var stations: List<String> = ArrayList()
    var duration: Long? = null
    var airDate: Date? = null
    var mediaUrl: String? = null
    var isVideoDiffusion: Boolean = false
    var businessReference: String? = null
    var fallbackDrawableId: Int? = null
    var imageId: String? = null
    var imageEmbeds: List<EmbedImageDto>? = null
    var themeColorId: Int = 0
    var themeBleu: String? = null
    var isHoroscope: Boolean = false
    var isMea: Boolean = false
    var subtheme: String? = null
    var markdown: String? = null
    var imageCredits: String? = null
    var subtitle: String? = null
    var webEmbeds: List<EmbedWebDto>? = null
    var authors: List<String>? = null
    var audioEmbeds: List<EmbedAudioDto>? = null
    var tags: List<ArticleTagDto>? = null
    var title: String? = null
    var show: DiffusionShowUi? = null
    /**
     * type is non-null and starts as Diffusion, whereas ArticleDto leaves its type null until set.
     */
    var type: ActualityType = ActualityType.Diffusion
    var station: Station? = null
    var airtime: String? = null
    var showTitle: String? = null
    var theme: String? = null
    var url: String? = null
    var subthemeUuid: String? = null
    var manifestations: List<ManifestationDto> = ArrayList()
}
