/*
 * Holds a horoscope page: an optional concept whose cover is reused for articles, highlight
 * folders, and the article links under it.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.model

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.folders.model.Folder

data class Horoscope(
    val concept: Concept?,
    val highlights: List<Folder>,
    val articles: List<ArticleLink>
)
