/*
 * Converts the article detail DTOs of the domain layer into UI items for the article details
 * screen. The top-level mapper calls the smaller mappers for the image, the content and its
 * embeds, and it reuses toActualityItem for the related articles. A nested DTO that is null stays
 * null in the result.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails.mapper

import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleContentDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleDetailsDto
import com.talviren.radio.francebleu.android.domain.proximity.models.EmbedWebDtoNew
import com.talviren.radio.francebleu.android.domain.proximity.models.EmbedsDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ImageDto
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ArticleContentItem
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ArticleDetailsItem
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.EmbedWebItem
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.EmbedsItem
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ImageItem
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ThemeColorItem
import com.talviren.radio.francebleu.android.present.screen.home.live.mapper.toActualityItem
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleTypeUi

/**
 * Most fields are copied straight across. The source name goes through ArticleSourceUi.valueOf,
 * which throws IllegalArgumentException when no constant has that exact name. The type is set to
 * NATIONAL whatever the DTO holds.
 */
fun ArticleDetailsDto.toArticleDetailsItem() = ArticleDetailsItem(
    id = id,
    url = url,
    imageInfo = imageInfo?.toImageItem(),
    theme = theme,
    themeColor = theme?.let {
        // Inside find, it is the enum constant and not the theme. The first constant whose id
        // equals theme is used, and an unknown theme gives a null themeColor.
        ThemeColorItem.values().find { theme == it.id }
    },
    title = title,
    formattedAuthors = formattedAuthors,
    formattedDate = formattedDate,
    standFirst = standFirst,
    content = content?.toArticleContentItem(),
    sameTheme = sameTheme?.toActualityItem(),
    nextArticle = nextArticle?.toActualityItem(),
    footerWebview = footerWebview,
    source = source?.name?.let { ArticleSourceUi.valueOf(it) },
    type = ArticleTypeUi.NATIONAL,
    localization = localization,
)

fun ArticleContentDto.toArticleContentItem() = ArticleContentItem(
    body = body,
    embeds = embeds?.toEmbedsItem()
)

fun ImageDto.toImageItem() = ImageItem(
    url = url,
    copyright = copyright,
    legend = legend
)

/**
 * Image and audio embeds are always empty lists here. Only web embeds are mapped, and a null web
 * list stays null.
 */
fun EmbedsDto.toEmbedsItem() = EmbedsItem(
    imageEmbeds = listOf(),
    audioEmbeds = listOf(),
    webEmbeds = webEmbeds?.map { it.toEmbedWebItem() }
)

fun EmbedWebDtoNew.toEmbedWebItem() = EmbedWebItem(
    id = id,
    type = type,
    url = url,
    html = html,
    didomiVendorId = didomiVendorId,
    didomiPurposes = didomiPurposes,
    queryType = queryType
)
