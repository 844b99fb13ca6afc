/*
 * Renders up to six article rows, each with cover, header, title, source icon and date, into the
 * full articles widget layout. bind works out how many rows fit in availableHeight, fills that
 * many from the front of the list through bindRow, and hides the rest. The view IDs for each row
 * come from the fixed rows table in the companion object. Image, date, click and source icon
 * handling go through members inherited from ArticlesRemoteViews.
 */
package com.talviren.radio.francebleu.android.widgets.views.item

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import kotlin.math.min

class ArticlesFullRemoteViews(
    private val context: Context,
    private val availableHeight: Int
) : ArticlesRemoteViews(context, R.layout.appwidget_articles_full) {

    override fun bind(widgetId: Int, articles: List<ArticleLink>) {
        // Number of rows that fit in the available widget height
        val maxRows = (availableHeight - MARGIN_AND_HEADER_SIZE_DP) / ARTICLE_SIZE_DP
        // Example: availableHeight 280 gives (280 - 67) / 70 = 3 by integer division, so with 10
        // articles count is min(3, min(10, 6)) = 3. Division truncates toward zero, so any height
        // below 137 gives 0 rows, as does an empty article list.
        val count = min(maxRows, min(articles.size, rows.size))

        for (i in 0 until count) {
            val row = rows[i]
            bindRow(row, articles[i], widgetId)
            setViewVisibility(row.containerResId, View.VISIBLE)
        }

        // Rows from count onward are hidden explicitly so that a row shown by an earlier bind does
        // not stay visible. The coercion keeps the range valid if count is negative.
        for (i in count.coerceAtLeast(0) until rows.size) {
            setViewVisibility(rows[i].containerResId, View.GONE)
        }
    }

    private fun bindRow(row: RowIds, link: ArticleLink, widgetId: Int) {
        // The same pixel size is passed for width and height, so covers are requested square. A
        // null cover URL is passed through unchanged.
        val coverSizePx = context.resources.getDimensionPixelSize(R.dimen.appwidget_article_icon_size)
        bindImages(row.coverResId, widgetId, link.cover?.url, coverSizePx, coverSizePx)
        setTextViewText(row.localizationResId, link.header)
        setTextViewText(row.titleResId, link.title)
        setImageViewResource(row.sourceResId, articleSourceMapper.mapIcon(link.source))
        bindDate(row.dateResId, link.dateInMs)
        bindArticleClick(row.titleResId, link.articleId)
    }

    data class RowIds(
        @IdRes val containerResId: Int,
        @IdRes val localizationResId: Int,
        @IdRes val titleResId: Int,
        @IdRes val sourceResId: Int,
        @IdRes val coverResId: Int,
        @IdRes val dateResId: Int
    )

    companion object {
        private const val ARTICLE_SIZE_DP = 70
        private const val MARGIN_AND_HEADER_SIZE_DP = 67

        private val ROW1 = RowIds(
            R.id.appwidget_row1, R.id.appwidget_row1_localization,
            R.id.appwidget_row1_title, R.id.appwidget_row1_source,
            R.id.appwidget_row1_cover, R.id.appwidget_row1_date
        )
        private val ROW2 = RowIds(
            R.id.appwidget_row2, R.id.appwidget_row2_localization,
            R.id.appwidget_row2_title, R.id.appwidget_row2_source,
            R.id.appwidget_row2_cover, R.id.appwidget_row2_date
        )
        private val ROW3 = RowIds(
            R.id.appwidget_row3, R.id.appwidget_row3_localization,
            R.id.appwidget_row3_title, R.id.appwidget_row3_source,
            R.id.appwidget_row3_cover, R.id.appwidget_row3_date
        )
        private val ROW4 = RowIds(
            R.id.appwidget_row4, R.id.appwidget_row4_localization,
            R.id.appwidget_row4_title, R.id.appwidget_row4_source,
            R.id.appwidget_row4_cover, R.id.appwidget_row4_date
        )
        private val ROW5 = RowIds(
            R.id.appwidget_row5, R.id.appwidget_row5_localization,
            R.id.appwidget_row5_title, R.id.appwidget_row5_source,
            R.id.appwidget_row5_cover, R.id.appwidget_row5_date
        )
        private val ROW6 = RowIds(
            R.id.appwidget_row6, R.id.appwidget_row6_localization,
            R.id.appwidget_row6_title, R.id.appwidget_row6_source,
            R.id.appwidget_row6_cover, R.id.appwidget_row6_date
        )
        private val rows = listOf(ROW1, ROW2, ROW3, ROW4, ROW5, ROW6)
    }
}
