/*
 * Shows one article as a small bold grey title, or nothing at all when the title or its text is
 * null. Tapping the title starts MainActivity with a francebleu article deep link that carries the
 * article id, so the activity can open that article.
 */
package com.talviren.radio.francebleu.android.widgets.articles

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.padding
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleAppWidgetProperty
import com.talviren.radio.francebleu.android.screen.main.MainActivity

@Composable
fun WidgetArticleMinimalist(property: ArticleAppWidgetProperty) {
    // Because let wraps the whole Text, its click action is also skipped when the title is
    // missing, so no blank tappable row is left. The grey_900 colour is read once from the design
    // resources and wrapped in a fixed ColorProvider.
    property.title?.text?.let { title ->
        Text(
            text = title,
            modifier = GlanceModifier
                .padding(bottom = 8.dp)
                .clickable(
                    actionStartActivity(
                        Intent(LocalContext.current, MainActivity::class.java).apply {
                            data = Uri.parse("francebleu://article?id=${property.articleId}")
                        },
                    ),
                ),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = ColorProvider(Color(ContextCompat.getColor(LocalContext.current, R.color.grey_900))),
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }
}
