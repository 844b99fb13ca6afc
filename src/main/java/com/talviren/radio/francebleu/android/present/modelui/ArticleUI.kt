/*
 * Mutable UI model of an article that implements ActualityUI and is open for subclassing. Only id
 * is fixed at construction. Every other property starts as an empty string, null, an empty list or
 * a default value, and is then assigned one by one after the object is built. A reader therefore
 * cannot assume any field has been filled in.
 */
package com.talviren.radio.francebleu.android.present.modelui

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleTagDto
import com.talviren.radio.francebleu.android.domain.actuality.model.MainResourceDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedWebDto
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import java.util.Date

open class ArticleUI(val id: String) : ActualityUI {
    var title: String = ""
    var subtitle: String? = null
    var localization: String? = null
    var imageCredits: String? = null
    var imageId: String? = null
    var url: String? = null
    /**
     * Both dates default to the moment this object is created, not to an epoch value, until they
     * are overwritten.
     */
    var date: Date = Date()
    var updatedTime: Date = Date()
    var type: ActualityType? = null
    var subtheme: String? = null
    var theme: String? = null
    var themeBleu: String? = null
    var imageEmbeds: List<EmbedImageDto>? = null
    var audioEmbeds: List<EmbedAudioDto>? = null
    var webEmbeds: List<EmbedWebDto>? = null
    var tags: List<ArticleTagDto>? = null
    var mainResource: MainResourceDto? = null
    var markdown: String? = null
    var stationId: String = ""
    var stations: List<String> = emptyList()
    var isLocalized = false
    var imagePreset: ImageUrlTools.Preset = ImageUrlTools.Preset.HOME_THUMBNAIL
    var authors: List<String>? = null
    var sourceUi: ArticleSourceUi = ArticleSourceUi.FRANCE_BLEU
    var fallbackDrawableId: Int? = null
    /**
     * 0 is not a valid Android resource id, so it means no colour has been chosen until this is
     * set.
     */
    var themeColorId:Int = 0
}
