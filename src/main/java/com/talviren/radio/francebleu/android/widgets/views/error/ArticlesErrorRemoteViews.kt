/*
 * Fills the articles error widget layout according to a WidgetErrorType. bind writes the title,
 * message and button label, and bindRetryButton attaches whatever click action the caller
 * supplies. The two calls are independent, and a working retry button needs both.
 */
package com.talviren.radio.francebleu.android.widgets.views.error

import android.app.PendingIntent
import android.content.Context
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.widgets.model.WidgetErrorType
import com.talviren.radio.francebleu.android.widgets.views.BaseRemoteViews

class ArticlesErrorRemoteViews(
    private val context: Context
) : BaseRemoteViews(context, R.layout.appwidget_articles_error) {

    fun bind(errorType: WidgetErrorType) {
        when (errorType) {
            WidgetErrorType.CONNECTIVITY -> bindNetworkError()
            WidgetErrorType.SERVER -> bindServerError()
            else -> {
                // Other error types leave the views untouched
            }
        }
    }

    /**
     * Only the click target is set here; the button's label comes from bind.
     */
    fun bindRetryButton(pendingIntent: PendingIntent) {
        setOnClickPendingIntent(R.id.appwidget_error_button, pendingIntent)
    }

    private fun bindNetworkError() {
        setTextViewText(R.id.appwidget_error_title, context.getString(R.string.error_widget_title))
        setTextViewText(R.id.appwidget_error_message, context.getString(R.string.error_network_message))
        setTextViewText(R.id.appwidget_error_button, context.getString(R.string.error_action_retry))
    }

    /**
     * Differs from bindNetworkError only in the message string; the title and retry label are
     * shared.
     */
    private fun bindServerError() {
        setTextViewText(R.id.appwidget_error_title, context.getString(R.string.error_widget_title))
        setTextViewText(R.id.appwidget_error_message, context.getString(R.string.error_unavailable_message))
        setTextViewText(R.id.appwidget_error_button, context.getString(R.string.error_action_retry))
    }
}
