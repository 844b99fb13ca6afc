/*
 * Holds one article as an ActualityItem; only id is required, the other fields default to null or
 * false, and equality compares every field.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import java.util.Date

data class ArticleEventItem(
    val id: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val imageCopy: String? = null,
    val imageLegend: String? = null,
    val date: Date? = null,
    val isMEA: Boolean = false,
    val source: ArticleSourceUi? = null
) : ActualityItem
