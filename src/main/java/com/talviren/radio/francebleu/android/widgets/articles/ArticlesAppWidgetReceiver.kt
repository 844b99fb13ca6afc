/*
 * Broadcast receiver that connects the system's app widget updates to one ArticlesAppWidget
 * instance.
 */
package com.talviren.radio.francebleu.android.widgets.articles

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class ArticlesAppWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ArticlesAppWidget()
}
