/*
 * Holds the diffusions, articles and taxonomy folder of one horoscope page; unlike the list page,
 * it also carries diffusions.
 */
package com.talviren.radio.francebleu.android.domain.horoscope

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto

data class HoroscopePage(
    val diffusions: List<DiffusionDto>,
    val articles: List<ArticleDto>,
    val folder: TaxonomyDto
)
