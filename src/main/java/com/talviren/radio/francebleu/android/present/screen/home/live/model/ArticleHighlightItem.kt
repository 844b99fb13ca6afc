/*
 * Holds one ActualityItem article entry; only id is required, and every other field defaults to
 * null or false.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleTypeUi
import java.util.Date

/**
 * Unlike ArticleItem, it has location, description and type instead of a title.
 */
data class ArticleHighlightItem(
    val id: String,
    val location: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val imageCopy: String? = null,
    val imageLegend: String? = null,
    val date: Date? = null,
    val isMEA: Boolean = false,
    val source: ArticleSourceUi? = null,
    val type: ArticleTypeUi? = null
) : ActualityItem
