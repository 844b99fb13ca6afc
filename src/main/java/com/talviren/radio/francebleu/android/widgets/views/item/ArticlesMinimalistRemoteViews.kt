/*
 * Shows only article titles, up to six, in the minimalist articles widget layout, with its own row
 * height of 75 and header allowance of 60. Each row is a single title view, so that view's
 * visibility is toggled directly instead of a container's.
 */
package com.talviren.radio.francebleu.android.widgets.views.item

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import kotlin.math.min

class ArticlesMinimalistRemoteViews(
    context: Context,
    private val availableHeight: Int
) : ArticlesRemoteViews(context, R.layout.appwidget_articles_minimalist) {

    override fun bind(widgetId: Int, articles: List<ArticleLink>) {
        // Number of rows that fit in the available widget height
        val maxRows = (availableHeight - MARGIN_AND_HEADER_SIZE_DP) / ARTICLE_SIZE_DP
        // Example: availableHeight 300 gives (300 - 60) / 75 = 3 by integer division, so at most
        // three titles show.
        val count = min(maxRows, min(articles.size, rows.size))

        for (i in 0 until count) {
            bindArticle(rows[i], articles[i])
        }

        for (i in count.coerceAtLeast(0) until rows.size) {
            setViewVisibility(rows[i], View.GONE)
        }
    }

    private fun bindArticle(@IdRes titleResId: Int, link: ArticleLink) {
        setTextViewText(titleResId, link.title)
        // Visibility is set here because the hiding loop in bind may have made this view GONE on
        // an earlier call.
        setViewVisibility(titleResId, View.VISIBLE)
        bindArticleClick(titleResId, link.articleId)
    }

    companion object {
        private const val ARTICLE_SIZE_DP = 75
        private const val MARGIN_AND_HEADER_SIZE_DP = 60

        @IdRes
        private val titleRow1 = R.id.appwidget_row1_title

        @IdRes
        private val titleRow2 = R.id.appwidget_row2_title

        @IdRes
        private val titleRow3 = R.id.appwidget_row3_title

        @IdRes
        private val titleRow4 = R.id.appwidget_row4_title

        @IdRes
        private val titleRow5 = R.id.appwidget_row5_title

        @IdRes
        private val titleRow6 = R.id.appwidget_row6_title

        private val rows = listOf(titleRow1, titleRow2, titleRow3, titleRow4, titleRow5, titleRow6)
    }
}
