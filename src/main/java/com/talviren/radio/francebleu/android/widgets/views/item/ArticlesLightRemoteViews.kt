/*
 * Renders up to six article rows with header, title, source icon and date, but no cover, into the
 * light articles widget layout. bind sizes the row count to availableHeight with the same 70 and
 * 67 constants as the full variant. It fills rows from the front of the list and hides the
 * remaining containers. context is only handed to the superclass.
 */
package com.talviren.radio.francebleu.android.widgets.views.item

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import kotlin.math.min

class ArticlesLightRemoteViews(
    context: Context,
    private val availableHeight: Int
) : ArticlesRemoteViews(context, R.layout.appwidget_articles_light) {

    override fun bind(widgetId: Int, articles: List<ArticleLink>) {
        // Number of rows that fit in the available widget height
        val maxRows = (availableHeight - MARGIN_AND_HEADER_SIZE_DP) / ARTICLE_SIZE_DP
        // Example: availableHeight 400 gives (400 - 67) / 70 = 4. With 2 articles, count is min(4,
        // min(2, 6)) = 2, so rows 3 to 6 are hidden below.
        val count = min(maxRows, min(articles.size, rows.size))

        for (i in 0 until count) {
            val row = rows[i]
            bindArticle(row, articles[i])
            setViewVisibility(row.containerResId, View.VISIBLE)
        }

        // Hiding every unused container on each bind stops rows from a previous, longer list from
        // lingering. The coercion guards the range against a negative count.
        for (i in count.coerceAtLeast(0) until rows.size) {
            setViewVisibility(rows[i].containerResId, View.GONE)
        }
    }

    private fun bindArticle(row: RowIds, link: ArticleLink) {
        setTextViewText(row.localizationResId, link.header)
        setTextViewText(row.titleResId, link.title)
        setImageViewResource(row.sourceResId, articleSourceMapper.mapIcon(link.source))
        bindDate(row.dateResId, link.dateInMs)
        // The click is attached to the title view only, not to the whole row container.
        bindArticleClick(row.titleResId, link.articleId)
    }

    data class RowIds(
        @IdRes val containerResId: Int,
        @IdRes val localizationResId: Int,
        @IdRes val titleResId: Int,
        @IdRes val sourceResId: Int,
        @IdRes val dateResId: Int
    )

    companion object {
        private const val ARTICLE_SIZE_DP = 70
        private const val MARGIN_AND_HEADER_SIZE_DP = 67

        private val ROW1 = RowIds(
            R.id.appwidget_row1, R.id.appwidget_row1_localization,
            R.id.appwidget_row1_title, R.id.appwidget_row1_source,
            R.id.appwidget_row1_date
        )
        private val ROW2 = RowIds(
            R.id.appwidget_row2, R.id.appwidget_row2_localization,
            R.id.appwidget_row2_title, R.id.appwidget_row2_source,
            R.id.appwidget_row2_date
        )
        private val ROW3 = RowIds(
            R.id.appwidget_row3, R.id.appwidget_row3_localization,
            R.id.appwidget_row3_title, R.id.appwidget_row3_source,
            R.id.appwidget_row3_date
        )
        private val ROW4 = RowIds(
            R.id.appwidget_row4, R.id.appwidget_row4_localization,
            R.id.appwidget_row4_title, R.id.appwidget_row4_source,
            R.id.appwidget_row4_date
        )
        private val ROW5 = RowIds(
            R.id.appwidget_row5, R.id.appwidget_row5_localization,
            R.id.appwidget_row5_title, R.id.appwidget_row5_source,
            R.id.appwidget_row5_date
        )
        private val ROW6 = RowIds(
            R.id.appwidget_row6, R.id.appwidget_row6_localization,
            R.id.appwidget_row6_title, R.id.appwidget_row6_source,
            R.id.appwidget_row6_date
        )
        private val rows = listOf(ROW1, ROW2, ROW3, ROW4, ROW5, ROW6)
    }
}
