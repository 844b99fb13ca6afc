/*
 * Holds the fields needed to point at a following article, with no location and a FRANCE_BLEU
 * source unless given.
 */
package com.talviren.radio.francebleu.android.present.screen.main

import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi

data class NextArticle(
    val id: String,
    val title: String?,
    val theme: String?,
    val idImage: String?,
    val startTime: Long?,
    val location: String? = null,
    val sourceUi: ArticleSourceUi = ArticleSourceUi.FRANCE_BLEU
)
