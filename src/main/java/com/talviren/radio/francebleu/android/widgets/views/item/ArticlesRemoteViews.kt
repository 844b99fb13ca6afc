/*
 * Abstract base for home-screen widget views that show a list of articles. Each subclass
 * implements bind and fills its own layout through three protected helpers: a rounded-corner image
 * loaded by Glide straight into the widget, a date text from the injected DateFormatter, and a
 * click that opens the article's deep link. The DateFormatter and ArticleSourceMapper come from
 * Koin when first used.
 */
package com.talviren.radio.francebleu.android.widgets.views.item

import android.content.Context

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper
import com.talviren.radio.francebleu.android.widgets.views.BaseRemoteViews

import java.util.Calendar

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class ArticlesRemoteViews(
    private val context: Context,
    @LayoutRes layoutId: Int
) : BaseRemoteViews(context, layoutId), KoinComponent {

    abstract fun bind(
        widgetId: Int,
        articles: List<ArticleLink>
    )

    private val dateFormatter by inject<DateFormatter>()

    val articleSourceMapper by inject<ArticleSourceMapper>()

    /**
     * AppWidgetTarget takes these RemoteViews and the widget id, so Glide puts the loaded bitmap
     * into the image view and updates that widget itself. The bitmap is decoded at the given width
     * and height.
     */
    protected fun bindImages(@IdRes viewImage: Int, widgetId: Int, url: String?, width: Int, height: Int) {
        AppWidgetTarget(
            context.applicationContext,
            viewImage,
            this,
            widgetId
        )
            .run {
                // The corner radius is the half_unit dimension in pixels. A failed load shows
                // fallback_square instead.
                val optionsImage = RequestOptions()
                    .transform(RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.half_unit)))
                    .error(R.drawable.fallback_square)
                Glide
                    .with(context.applicationContext)
                    .asBitmap()
                    .override(width, height)
                    .load(url)
                    .apply(optionsImage)
                    .into(this)
            }
    }

    /**
     * The current time in epoch milliseconds is passed as today, so the text is relative to when
     * the widget is bound.
     */
    protected fun bindDate(@IdRes viewDate: Int, date: Long?) =
        setTextViewText(
            viewDate,
            dateFormatter.generateWhenDateText(
                date = date,
                today = Calendar.getInstance().time.time
            )
        )

    protected fun bindArticleClick(@IdRes viewArticle: Int, id: String?) = setOnClickPendingIntent(
        viewArticle,
        buildPendingIntent(
            "francebleu://article?id=$id"
        )
    )
}
