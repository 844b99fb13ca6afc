/*
 * Renders the article widget as a scrolling column whose layout depends on the widget's current
 * size. At or below the MINIMALIST width, each article shows only its title. Wider widgets show
 * full items, and images appear only when the width goes above the LIGHT width.
 */
package com.talviren.radio.francebleu.android.widgets.articles

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding

import com.talviren.radio.francebleu.android.design.proprety.components.ArticleAppWidgetProperty

@Composable
fun WidgetArticleList(property: List<ArticleAppWidgetProperty>) {

    val localSize = LocalSize.current

    // The comparison is inclusive, so a width exactly equal to the MINIMALIST width still gets the
    // title-only layout.
    val minimalist = when {
        localSize.width <= ArticlesAppWidget.MINIMALIST.width -> true
        else -> false
    }

    if (minimalist) {
        LazyColumn {
            // Rows are built by index, so each one reads property[it]; an empty list gives an
            // empty column.
            items(property.size) {
                WidgetArticleMinimalist(property[it])
            }
        }
    } else {
        val displayImage = when {
            // This comparison is strict, so a width exactly equal to the LIGHT width shows full
            // items without images.
            localSize.width > ArticlesAppWidget.LIGHT.width -> true
            else -> false
        }
        LazyColumn {
            items(property.size) {
                WidgetArticleFull(
                    property = property[it],
                    withImage = displayImage,
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                )
            }
        }

    }
}
