/*
 * Renders a Glance home-screen widget that shows a header and a list of articles. Each time
 * content is requested it asks the injected view model to load, then collects the view model's
 * state and redraws whenever that state changes. Removing a widget instance is reported to the
 * same view model. The layout adapts to three breakpoint sizes declared in the companion object.
 */
package com.talviren.radio.francebleu.android.widgets.articles

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.widgets.articles.model.ArticlesAppWidgetProperty

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ArticlesAppWidget : GlanceAppWidget(), KoinComponent {

    private val viewModel: ArticlesAppWidgetViewModel by inject()

    /**
     * Responsive mode renders the content once for each listed size, and the host picks the best
     * fit for the widget's current cell size.
     */
    override val sizeMode = SizeMode.Responsive(
        setOf(MINIMALIST, LIGHT, FULL),
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Called before provideContent, so loading is requested before any content is composed.
        viewModel.request()
        provideContent {
            GlanceTheme {
                val property by viewModel.state.collectAsState()
                Content(property)
            }
        }
    }

    override suspend fun onDelete(context: Context, id: GlanceId) {
        super.onDelete(context, id)
        viewModel.onDeleted()
    }

    @Composable
    internal fun Content(property: ArticlesAppWidgetProperty) {
        val size = LocalSize.current
        val modifier = GlanceModifier
            .fillMaxSize()
            .background(imageProvider = ImageProvider(R.drawable.appwidget_background))
            .padding(16.dp)
        Column(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header uses its minimalist form only when the width is at most 100 dp, as at the
            // MINIMALIST size; LIGHT at 200 dp and FULL at 300 dp get the full header.
            AppWidgetHeader(
                minimalist = size.width <= MINIMALIST.width,
                departmentCode = property.departmentCode
            )
            WidgetArticleList(property.articles)
        }
    }

    companion object {
        val MINIMALIST = DpSize(100.dp, 100.dp)
        val LIGHT = DpSize(200.dp, 100.dp)
        val FULL = DpSize(300.dp, 100.dp)
    }
}
