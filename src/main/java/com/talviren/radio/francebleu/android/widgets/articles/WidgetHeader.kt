/*
 * Draws the header row of the article widget. The logo at fixed size is always shown. When the
 * header is not minimalist, a "Voir plus" button is added and pushed to the right edge. Tapping
 * the button starts MainActivity on a news deep link. The link carries the department code as a
 * query parameter when one is given and otherwise points at the plain news route.
 */
package com.talviren.radio.francebleu.android.widgets.articles

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.screen.main.MainActivity

@Composable
fun AppWidgetHeader(minimalist: Boolean, departmentCode: String?) {
    // The row fills the full width so that the weighted Spacer has free space to take up.
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
    ) {
        // The logo keeps its size of 90 by 20 dp whatever the widget size is, and it has no
        // content description.
        Image(
            provider = ImageProvider(R.drawable.ici_logo_boarding),
            contentDescription = null,
            modifier = GlanceModifier
                .size(width = 90.dp, height = 20.dp),
        )
        // In a minimalist header the Spacer and the button are both left out, so only the logo
        // remains.
        if (!minimalist) {
            // defaultWeight makes the Spacer take all remaining width, which places the button at
            // the end of the row.
            Spacer(modifier = GlanceModifier.defaultWeight())
            // The button's background drawable and its primary text colour come from the app
            // module's R, not from the design R imported above.
            Text(
                text = "Voir plus",
                modifier = GlanceModifier
                    .background(ImageProvider(com.talviren.radio.francebleu.android.R.drawable.background_appwidget_button))
                    .padding(start = 8.dp, top = 4.dp, bottom = 4.dp, end = 8.dp)
                    .clickable(
                        actionStartActivity(
                            Intent(LocalContext.current, MainActivity::class.java).apply {
                                data =
                                    if (departmentCode == null) {
                                        Uri.parse("francebleu://news")
                                    } else {
                                        Uri.parse("francebleu://news?departmentCode=$departmentCode")
                                    }
                            },
                        ),
                    ),
                style = TextStyle(
                    color = ColorProvider(
                        Color(
                            ContextCompat.getColor(
                                LocalContext.current,
                                com.talviren.radio.francebleu.android.R.color.primary,
                            ),
                        ),
                    ),
                ),
            )
        }
    }
}
