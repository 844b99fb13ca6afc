/*
 * Converts domain actuality objects into ItemInFolderPageUi rows for the folder list. The public
 * function picks a private mapper by runtime type, and diffusions and articles fill the same UI
 * fields from different sources. Unsupported input throws, and inside the data source's loads such
 * a throw ends in the ERROR_SERVER state.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.SourceType
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.present.mapper.getFallbackDrawableId
import com.talviren.radio.francebleu.android.present.mapper.getThemeColorId
import com.talviren.radio.francebleu.android.present.screen.folders.inner.ItemInFolderPageUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi

fun ActualityDto.toItemInFolderPageUi(): ItemInFolderPageUi {
    // Only DiffusionDto and ArticleDto are handled; any other ActualityDto subtype throws
    // DataException.
    return when (this) {
        is DiffusionDto -> this.toItemInFolderPageUi()
        is ArticleDto -> this.toItemInFolderPageUi()
        else -> throw DataException("Object not parsed")
    }
}

/**
 * A diffusion always gets the France Bleu source and a null date, and a null fallbackDrawableId
 * becomes 0.
 */
private fun DiffusionDto.toItemInFolderPageUi(): ItemInFolderPageUi = ItemInFolderPageUi(
    id = id,
    title = title,
    subtitle = showTitle,
    cover = imageId,
    coverFallback = fallbackDrawableId ?: 0,
    isBleu = themeBleu,
    themeColor = themeColorId,
    type = type,
    authors = authors,
    duration = duration,
    articleSource = ArticleSourceUi.FRANCE_BLEU,
    date = null,
)

/**
 * Fallback drawable and theme color both come from rule. Authors and duration are not passed, so
 * the constructor's defaults apply.
 */
private fun ArticleDto.toItemInFolderPageUi(): ItemInFolderPageUi = ItemInFolderPageUi(
    id = id,
    title = title,
    subtitle = subtitle,
    cover = imageId,
    coverFallback = rule.getFallbackDrawableId() ?: 0,
    isBleu = themeBleu,
    themeColor = rule.getThemeColorId(),
    type = type,
    articleSource = when (articleSource) {
        SourceType.FRANCE_BLEU -> ArticleSourceUi.FRANCE_BLEU
        SourceType.FRANCE_TV -> ArticleSourceUi.FRANCE_TV
        else -> throw Exception("Error convertArticlesDto")
    },
    date = date.time
)
