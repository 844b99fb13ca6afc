/*
 * Holds one ActualityItem article entry with a location and a description; only id is required.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import java.util.Date

/**
 * It has the same fields as ArticleHighlightItem, except that it has no type.
 */
data class ArticleLocalizedItem(
    val id: String,
    val location: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val imageCopy: String? = null,
    val imageLegend: String? = null,
    val date: Date? = null,
    val isMEA: Boolean = false,
    val source: ArticleSourceUi? = null
) : ActualityItem
