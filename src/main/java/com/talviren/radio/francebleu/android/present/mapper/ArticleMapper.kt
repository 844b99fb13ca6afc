/*
 * Turns article and tag DTOs into UI models. An article with a blank id or a null or blank title
 * is rejected with a null result. Otherwise every field is copied, and a theme color, a fallback
 * image and a source enum are derived from it.
 */
package com.talviren.radio.francebleu.android.present.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleTagDto
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.screen.home.live.model.LiveArticleTagDto
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi

fun ArticleDto.toArticleUI(): ArticleUI? {
    // A blank id, such as "  ", makes the result null.
    if (id.isBlank()) return null
    // The title is copied into a local val so it is smart-cast to non-null after the check.
    val articleTitle = title
    if (articleTitle.isNullOrBlank()) return null
    // The constructor only takes the id. The other fields are set inside apply, and
    // this@toArticleUI points at the DTO because ArticleUI has properties with the same names.
    return ArticleUI(id).apply {
        title = articleTitle
        subtitle = this@toArticleUI.subtitle
        imageId = this@toArticleUI.imageId
        url = this@toArticleUI.url
        themeBleu = this@toArticleUI.themeBleu
        theme = this@toArticleUI.theme
        subtheme = this@toArticleUI.subtheme
        markdown = this@toArticleUI.markdown
        imageEmbeds = this@toArticleUI.imageEmbeds
        audioEmbeds = this@toArticleUI.audioEmbeds
        webEmbeds = this@toArticleUI.webEmbeds
        stations = this@toArticleUI.stations
        authors = this@toArticleUI.authors
        imageCredits = this@toArticleUI.imageCredits
        date = this@toArticleUI.date
        // The theme color and fallback image both come from rule. With the ThemeDto mappings in
        // this package, an INFO rule gives R.color.info and a null fallback.
        themeColorId = this@toArticleUI.rule.getThemeColorId()
        fallbackDrawableId = this@toArticleUI.rule.getFallbackDrawableId()
        type = this@toArticleUI.type
        mainResource = this@toArticleUI.mainResource
        updatedTime = this@toArticleUI.updatedTime
        tags = this@toArticleUI.tags
        stationId = this@toArticleUI.stationId
        localization = this@toArticleUI.localization
        isLocalized = this@toArticleUI.isLocalized
        // The enum is matched by constant name, so a source name with no matching ArticleSourceUi
        // constant makes valueOf throw IllegalArgumentException.
        sourceUi = ArticleSourceUi.valueOf(this@toArticleUI.articleSource.name)
    }
}

/**
 * Copies id, name and path for each element in order, and an empty list gives an empty list.
 */
fun List<LiveArticleTagDto>.toArticleTagDtoList(): List<ArticleTagDto> {
    return map { ArticleTagDto(id = it.id, name = it.name, path = it.path) }
}
