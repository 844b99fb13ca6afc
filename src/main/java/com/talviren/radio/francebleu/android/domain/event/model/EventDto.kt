/*
 * Carries one event's content, media, places and schedule as an ActualityDto, so events can be
 * handled alongside other actuality items.
 */
package com.talviren.radio.francebleu.android.domain.event.model

import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleTagDto
import com.talviren.radio.francebleu.android.domain.actuality.model.Geopoint
import com.talviren.radio.francebleu.android.domain.actuality.model.MainResourceDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.SourceType
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ThemeDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedWebDto

import java.util.Date

/**
 * Most values are nullable, but the six lists, isLocalized and sourceEntity are not, so whoever
 * builds one must pass them, using empty lists where nothing exists. startTime and endTime sit
 * beside date and updatedTime, and being a data class it compares by value and supports copy.
 */
data class EventDto(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val imageId: String?,
    val url: String?,
    val theme: String?,
    val subtheme: String?,
    val themeBleu: String?,
    val rule: ThemeDto?,
    val markdown: String?,
    val imageEmbeds: List<EmbedImageDto>,
    val audioEmbeds: List<EmbedAudioDto>,
    val webEmbeds: List<EmbedWebDto>,
    val stations: List<String>,
    val authors: List<String>,
    val date: Date?,
    val updatedTime: Date?,
    val imageCredits: String?,
    val mainResource: MainResourceDto?,
    val tags: List<ArticleTagDto>,
    val localizationGeopoint: Geopoint?,
    val isLocalized: Boolean,
    val startTime: Date?,
    val endTime: Date?,
    val sourceEntity: SourceType
) : ActualityDto
