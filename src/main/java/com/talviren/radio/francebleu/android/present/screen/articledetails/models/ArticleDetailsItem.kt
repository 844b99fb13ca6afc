/*
 * Holds the mutable UI model that the article details screen reads. Every field is nullable, so a
 * missing DTO value carries through as null.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails.models

import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleTypeUi

/**
 * This is not a data class, so equality compares references, and it has no copy or generated
 * toString.
 */
class ArticleDetailsItem(
    var id: String?,
    var url: String?,
    var imageInfo: ImageItem?,
    var theme: String?,
    var themeColor: ThemeColorItem?,
    var title: String?,
    var formattedAuthors: String?,
    var formattedDate: String?,
    var standFirst: String?,
    var content: ArticleContentItem?,
    var sameTheme: ActualityItem?,
    var nextArticle: ActualityItem?,
    var footerWebview: String?,
    var source: ArticleSourceUi?,
    var type: ArticleTypeUi?,
    var localization: String?,
)
