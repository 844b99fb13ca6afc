/*
 * Converts proximity article entities from the data layer into their domain DTOs. The article
 * details mapper calls the list, image and content mappers for its nested fields, and the content
 * mapper calls the embeds mapper. A null nested entity stays null in the DTO. Enum fields are
 * converted by constant name with `valueOf`, which throws `IllegalArgumentException` when the
 * domain enum has no constant of that name.
 */
package com.talviren.radio.francebleu.android.data.proximity.models.mapper

import com.talviren.radio.francebleu.android.data.proximity.models.ArticleContentEntity
import com.talviren.radio.francebleu.android.data.proximity.models.ArticleDetailsEntity
import com.talviren.radio.francebleu.android.data.proximity.models.ArticleListEntity
import com.talviren.radio.francebleu.android.data.proximity.models.EmbedItemEntity
import com.talviren.radio.francebleu.android.data.proximity.models.EmbedsEntity
import com.talviren.radio.francebleu.android.data.proximity.models.ImageEntity
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleContentDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleDetailsDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleListDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleSourceDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleTypeDto
import com.talviren.radio.francebleu.android.domain.proximity.models.EmbedWebDtoNew
import com.talviren.radio.francebleu.android.domain.proximity.models.EmbedsDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ImageDto

/**
 * The same mapper also converts the details' `sameTheme` and `nextArticle` entries, so any change
 * to it affects those fields too.
 */
fun ArticleListEntity.toArticleListDto() = ArticleListDto(
    image = image?.toImageDto(),
    header = header,
    body = body,
    date = date,
    type = type?.let { ArticleTypeDto.valueOf(it.name) },
    isHighlight = isHighlight,
    idArticle = idArticle,
    articleSource = articleSource?.let { ArticleSourceDto.valueOf(it.name) }
)

fun ImageEntity.toImageDto() = ImageDto(
    url = url,
    copyright = copyright,
    legend = legend
)

fun ArticleContentEntity.toArticleContentDto() = ArticleContentDto(
    body = body,
    embeds = embeds?.toEmbedsDto()
)

/**
 * Both `source` and `type` go through `valueOf`, so every constant of the entity enums needs a
 * same-named constant in `ArticleSourceDto` and `ArticleTypeDto`.
 */
fun ArticleDetailsEntity.toArticleDetailsDto() = ArticleDetailsDto(
    id = id,
    url = url,
    imageInfo = imageInfo?.toImageDto(),
    theme = theme,
    title = title,
    formattedAuthors = formattedAuthors,
    formattedDate = formattedDate,
    standFirst = standFirst,
    content = content?.toArticleContentDto(),
    sameTheme = sameTheme?.toArticleListDto(),
    nextArticle = nextArticle?.toArticleListDto(),
    footerWebview = footerWebview,
    source = source?.let { ArticleSourceDto.valueOf(it.name) },
    type = type?.let { ArticleTypeDto.valueOf(it.name) },
    localization = localization
)

// Flattens the web embeds, grouped by category, into a single list
fun EmbedsEntity.toEmbedsDto() = EmbedsDto(
    emptyList(),
    emptyList(),
    buildList {
        // For example, web = {"video": {"a": A, "b": B}, "social": null} gives two entries, (a,
        // video) and (b, video), in map iteration order. A null category map adds nothing, a null
        // `web` gives an empty list, and the first two lists are always empty. The category is
        // passed both as the second and as the last argument.
        web
            ?.forEach { (category: String, data: Map<String, EmbedItemEntity>?) ->
                data?.forEach { (key, item) ->
                    add(
                        EmbedWebDtoNew(
                            key,
                            category,
                            item.url,
                            item.html,
                            item.didomiVendorId,
                            item.didomiPurposes,
                            category
                        )
                    )
                }
            }
    }
)
