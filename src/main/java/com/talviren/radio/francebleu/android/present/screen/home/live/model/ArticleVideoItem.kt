/*
 * Holds one article or video entry as an ActualityItem; only id is required, and every other field
 * defaults to null or false.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import java.util.Date

data class ArticleVideoItem(
    val id: String,
    val title: String? = null,
    val imageUrl: String? = null,
    val imageCopy: String? = null,
    val imageLegend: String? = null,
    val date: Date? = null,
    val isMEA: Boolean = false,
    val source: ArticleSourceUi? = null
) : ActualityItem
