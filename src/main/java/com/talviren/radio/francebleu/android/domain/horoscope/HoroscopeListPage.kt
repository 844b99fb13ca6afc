/*
 * Holds the articles and taxonomy folder that together make up one horoscope list page.
 */
package com.talviren.radio.francebleu.android.domain.horoscope

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto

data class HoroscopeListPage(
    val articles: List<ArticleDto>,
    val folder: TaxonomyDto
)
