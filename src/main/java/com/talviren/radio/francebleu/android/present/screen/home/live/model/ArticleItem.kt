/*
 * Holds one ActualityItem article entry built around a title; only id is required.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import java.util.Date

/**
 * Equality spans all eight fields, not just id.
 */
data class ArticleItem(
    val id: String,
    val title: String? = null,
    val imageUrl: String? = null,
    val imageCopy: String? = null,
    val imageLegend: String? = null,
    val date: Date? = null,
    val isMEA: Boolean = false,
    val source: ArticleSourceUi? = null
) : ActualityItem
