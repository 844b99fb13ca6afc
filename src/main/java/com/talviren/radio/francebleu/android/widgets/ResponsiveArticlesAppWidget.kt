/*
 * Loads articles on a background coroutine and pushes RemoteViews to each home-screen widget id,
 * showing either an articles layout or an error layout. System update broadcasts, retry broadcasts
 * and resize events all end in updateAppWidget, which turns the Result into a view. The articles
 * layout depends on device orientation and the widget's size options. The retry PendingIntent from
 * the companion carries widget ids under a private extra key, which onReceive recognises and
 * routes straight to onUpdate. The use cases get install, update and delete notifications, and the
 * final view updates are switched to the main dispatcher.
 */
package com.talviren.radio.francebleu.android.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import com.talviren.radio.francebleu.android.domain.articles.models.WidgetArticles
import com.talviren.radio.francebleu.android.domain.articles.usecase.WidgetArticlesUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.AppWidgetInstallUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.widgets.model.WidgetErrorType
import com.talviren.radio.francebleu.android.widgets.views.error.ArticlesErrorRemoteViews
import com.talviren.radio.francebleu.android.widgets.views.item.ArticlesFullRemoteViews
import com.talviren.radio.francebleu.android.widgets.views.item.ArticlesLightRemoteViews
import com.talviren.radio.francebleu.android.widgets.views.item.ArticlesMinimalistRemoteViews
import com.talviren.radio.francebleu.android.widgets.views.item.ArticlesRemoteViews

import kotlin.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ResponsiveArticlesAppWidget is an App Widget that displays articles.
 * 3 modes can be displayed :
 * - minimalist mode is the smallest one
 * - light mode
 * - full mode
 */
class ResponsiveArticlesAppWidget : AppWidgetProvider(), KoinComponent {

    /**
     * Resolved lazily through Koin and invoked as a function that returns a Result of
     * WidgetArticles, so failures arrive as values rather than as thrown exceptions.
     */
    private val articleUseCase: WidgetArticlesUseCase by inject()
    private val appWidgetInstallUseCase: AppWidgetInstallUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts built by retryPendingIntent carry this key, so they skip the base dispatch
        // and call onUpdate with the ids from the extra. If the key is present but holds no int
        // array, nothing is updated.
        if (intent.hasExtra(WIDGET_IDS_KEY)) {
            intent.extras?.getIntArray(WIDGET_IDS_KEY)?.let { ids ->
                val appWidgetManager = AppWidgetManager.getInstance(context)
                onUpdate(
                    context = context,
                    appWidgetManager = appWidgetManager,
                    appWidgetIds = ids
                )
            }
        } else {
            // Any intent without the key, such as the system's own widget broadcasts, goes to the
            // base provider, which dispatches to onUpdate, onDeleted or onAppWidgetOptionsChanged.
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Articles are fetched once per call and reused for every id in the batch. Each id is
        // reported to the install use case before its views are rendered.
        GlobalScope.launch(Dispatchers.IO) {
            val articles = articleUseCase()
            for (appWidgetId in appWidgetIds) {
                appWidgetInstallUseCase.notifyAppWidgetUpdate(appWidgetId)
                updateAppWidget(
                    context = context,
                    manager = appWidgetManager,
                    appWidgetId = appWidgetId,
                    result = articles
                )
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each deleted id is reported on the IO dispatcher after the base handling has run.
        GlobalScope.launch(Dispatchers.IO) {
            appWidgetIds.forEach { id ->
                appWidgetInstallUseCase.notifyAppWidgetDeleted(id)
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // A resize can change the chosen layout, so the articles are fetched again and the layout
        // is rebuilt from the new options. The launch does not wait, so super runs before the
        // update finishes.
        GlobalScope.launch(Dispatchers.IO) {
            val articles = articleUseCase()
            updateAppWidget(
                context = context,
                manager = appWidgetManager,
                appWidgetId = appWidgetId,
                result = articles
            )
        }
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
    }

    private suspend fun updateAppWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        result: Result<WidgetArticles>
    ) {
        // A ConnectionException maps to the CONNECTIVITY error, and any other failure maps to
        // SERVER.
        val exception = result.exceptionOrNull()
        if (exception == null) {
            // getOrThrow cannot throw here, because exceptionOrNull returned null, which means the
            // result is a success.
            updateArticlesAppWidget(context, manager, appWidgetId, result.getOrThrow())
        } else {
            updateErrorAppWidget(
                context,
                manager,
                appWidgetId,
                if (exception is ConnectionException) WidgetErrorType.CONNECTIVITY
                else WidgetErrorType.SERVER
            )
        }
    }

    private suspend fun updateErrorAppWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        type: WidgetErrorType
    ) {
        val remoteViews = ArticlesErrorRemoteViews(context).apply {
            bind(type)
            // The retry button rebroadcasts for this widget id only. The see-more button is bound
            // with null because there is no department code on the error path.
            bindRetryButton(retryPendingIntent(context, appWidgetId))
            bindSeeMoreButtonClick(null)
        }
        withContext(Dispatchers.Main) {
            // we force the Main thread here for the widget update
            manager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    private suspend fun updateArticlesAppWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        articles: WidgetArticles
    ) {
        // The options bundle holds the widget's current size bounds, which getRemoteViews reads to
        // pick a layout.
        val options: Bundle = manager.getAppWidgetOptions(appWidgetId)
        val remoteViews = getRemoteViews(context, options).apply {
            bind(
                appWidgetId = appWidgetId,
                articles = articles.articles.links,
            )
            // The see-more action uses the department code that came with the loaded articles.
            bindSeeMoreButtonClick(articles.departmentCode)
        }
        withContext(Dispatchers.Main) {
            // we force the Main thread here for the widget update
            manager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    private fun isLandscape(context: Context) =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun getRemoteViews(
        context: Context,
        bundle: Bundle
    ) = if (isLandscape(context)) {
        // In landscape the full layout is always used, sized by the minimum height.
        getLandscapeRemoteViews(context, bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT))
    } else {
        // In portrait the minimum width chooses the mode and the maximum height is passed to the
        // chosen layout.
        getPortraitRemoteViews(
            context,
            bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
            bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        )
    }

    private fun getLandscapeRemoteViews(context: Context, height: Int) : ArticlesRemoteViews =
        ArticlesFullRemoteViews(context, height)

    /**
     * Worked widths: 150 gives minimalist, 200 and 250 give light, 300 is still light because the
     * check is strictly greater, and 301 gives full.
     */
    private fun getPortraitRemoteViews(context: Context, width: Int, height: Int) : ArticlesRemoteViews = when {
        width < MAX_SIZE_MINIMALIST_MODE -> ArticlesMinimalistRemoteViews(context, height)
        width > MIN_SIZE_FULL_MODE -> ArticlesFullRemoteViews(context, height)
        else -> ArticlesLightRemoteViews(context, height)
    }

    companion object {
        private const val WIDGET_IDS_KEY = "ResponsiveArticlesAppWidget.WIDGET_IDS_KEY"
        /**
         * These bounds are compared with the option widths, in the same units as the
         * AppWidgetManager size options.
         */
        private const val MAX_SIZE_MINIMALIST_MODE = 200
        private const val MIN_SIZE_FULL_MODE = 300

        /**
         * Creates a PendingIntent to update the articles widget
         *
         * @param context - context
         * @param appWidgetId - the ID of the widget
         * @return PendingIntent to update content of the given widget
         */
        fun retryPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
            // This is an explicit intent to this provider with the standard update action, so
            // onReceive sees the private key and handles it.
            val intent = Intent(context, ResponsiveArticlesAppWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(WIDGET_IDS_KEY, intArrayOf(appWidgetId))
            // one request code per widget, so each widget keeps its own extras
            return PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 the PendingIntent is immutable. Older versions use
                    // FLAG_UPDATE_CURRENT, which replaces the extras of a matching PendingIntent
                    // that already exists.
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }
    }
}
