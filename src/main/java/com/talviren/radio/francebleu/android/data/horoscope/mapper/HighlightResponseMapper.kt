/*
 * Converts a HoroscopeResponse into a Horoscope domain model. The optional highlight becomes at
 * most one horoscope Folder, article links go through ArticleListMapper, and the concept goes
 * through ConceptMapper. Missing optional parts give an empty list or a null concept instead of an
 * error.
 */
package com.talviren.radio.francebleu.android.data.horoscope.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HoroscopeResponse
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleListMapper
import com.talviren.radio.francebleu.android.data.concept.mapper.ConceptMapper
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.horoscope.model.Horoscope

class HighlightResponseMapper(
    private val articleListMapper: ArticleListMapper,
    private val conceptMapper: ConceptMapper,
) {
    /**
     * useAzureForImages reaches only the concept mapping, as its colorized flag; highlights and
     * articles ignore it.
     */
    fun toEntity(input: HoroscopeResponse, useAzureForImages: Boolean): Horoscope {
        return Horoscope(
            highlights = listOfNotNull(input.highlight?.toHighlight()),
            articles = input.articleLinks?.items?.mapNotNull {
                // mapNotNull drops every link that toArticleLink maps to null. A null articleLinks
                // or items gives an empty list.
                articleListMapper.toArticleLink(it)
            } ?: emptyList(),
            concept = input.concept?.run {
                conceptMapper.map(entity = this, colorized = useAzureForImages)
            },
        )
    }

    /**
     * A null title returns null, which listOfNotNull turns into empty highlights.
     */
    private fun HighlightEntity.toHighlight(): Folder? {
        if (title == null) {
            return null
        }
        // Once a title is present, id must be too; requireNotNull throws IllegalArgumentException
        // otherwise. The highlight folder is the horoscope one.
        return Folder(
            id = requireNotNull(id),
            title = title,
            description = description,
            cover = visual?.toCover(),
            fallbackId = 0,
            election = false,
            horoscope = true,
        )
    }
}
