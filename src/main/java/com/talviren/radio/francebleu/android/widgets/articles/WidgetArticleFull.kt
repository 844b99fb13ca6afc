/*
 * Renders an article widget row with Glance: a text column showing the optional localization,
 * title and source, and an optional thumbnail on the right. Tapping anywhere on the row starts
 * MainActivity with a deep-link URI that carries the article id. The thumbnail is loaded by Coil
 * into a remembered bitmap state. Writing that state triggers recomposition, and only then is the
 * image drawn.
 */
package com.talviren.radio.francebleu.android.widgets.articles

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleAppWidgetProperty
import com.talviren.radio.francebleu.android.screen.main.MainActivity

@Composable
fun WidgetArticleFull(
    property: ArticleAppWidgetProperty,
    withImage: Boolean,
    modifier: GlanceModifier = GlanceModifier,
) {
    val context = LocalContext.current
    val deepLinkIntent = Intent(context, MainActivity::class.java).apply {
        data = Uri.parse("francebleu://article?id=${property.articleId}")
    }

    Row(modifier = modifier.clickable(onClick = actionStartActivity(deepLinkIntent))) {
        // defaultWeight lets the text column fill whatever width remains after the thumbnail and
        // its 8dp start padding.
        Column(modifier = GlanceModifier.defaultWeight()) {
            // Each optional part (localization, title, source) is emitted only when its property
            // is non-null, so missing parts leave no empty line.
            property.localization?.let { localization ->
                Text(
                    text = localization.text,
                    style = TextStyle(
                        color = ColorProvider(
                            Color(ContextCompat.getColor(context, R.color.primary))
                        ),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }
            property.title?.let { title ->
                Text(
                    text = title.text,
                    style = TextStyle(
                        color = ColorProvider(
                            Color(ContextCompat.getColor(context, R.color.grey_900))
                        ),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 2
                )
            }

            property.source?.let { source ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        provider = ImageProvider(source.icon.imageRes),
                        contentDescription = null,
                        modifier = GlanceModifier
                            .width(16.dp)
                            .height(16.dp)
                            .cornerRadius(4.dp)
                    )
                    // When info is null, the source row shows only the 16dp icon.
                    source.info?.let {
                        Text(
                            it.text,
                            modifier = GlanceModifier.padding(horizontal = 4.dp),
                            style = TextStyle(
                                color = ColorProvider(
                                    Color(ContextCompat.getColor(context, R.color.grey_500))
                                ),
                                fontSize = 12.sp,
                                fontFamily = FontFamily.SansSerif
                            )
                        )
                    }
                }
            }
        }

        // When withImage is false, the thumbnail and its padding are left out entirely, and the
        // text column takes the full width.
        if (withImage) {
            // A null image url is passed on as an empty string rather than skipping the image
            // call.
            GlanceImage(url = property.image.url ?: "", modifier = GlanceModifier.padding(start = 8.dp))
        }
    }
}

@Composable
private fun GlanceImage(
    url: String,
    modifier: GlanceModifier,
) {
    val context = LocalContext.current
    // The bitmap is held in remembered state, so it survives recomposition. Assigning it from the
    // Coil callbacks causes this composable to run again and draw the image.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }

    // remember keeps one ImageLoader for this composition instead of building a new one on every
    // recomposition.
    val imageLoader = remember { ImageLoader(context) }

    // Using mutable to enable compose refresh
    if (bitmapState.value == null) {
        // A request is enqueued whenever this runs while the state is still null. Once a bitmap is
        // stored, later recompositions skip loading.
        imageLoader.enqueue(
            ImageRequest.Builder(context).data(url)
                .allowHardware(false)
                .error(R.drawable.fallback_square)
                .target(object : Target {

                    override fun onStart(placeholder: Drawable?) {}

                    override fun onSuccess(result: Drawable) {
                        bitmapState.value = result.toBitmap()
                    }

                    // This receives the fallback drawable configured by error(). If it is null,
                    // the state stays null and no thumbnail appears.
                    override fun onError(error: Drawable?) {
                        error?.let {
                            bitmapState.value = it.toBitmap()
                        }
                    }
                }).build()
        )
    }
    // Until a bitmap exists, nothing is emitted here, so the row shows only the text column.
    bitmapState.value?.also {
        Image(
            provider = ImageProvider(it),
            contentDescription = "",
            modifier = modifier
                .width(70.dp)
                .height(70.dp)
                .cornerRadius(10.dp),
            contentScale = ContentScale.Crop
        )
    }
}
