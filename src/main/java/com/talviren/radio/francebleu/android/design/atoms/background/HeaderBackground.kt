/*
 * Draws a header backdrop. The image at url is loaded through Coil and blurred, with the
 * errorFallback drawable shown if loading fails. The image fades in once loading ends, and a white
 * vertical gradient is laid over it. Box stacks its children in order, so the gradient column is
 * drawn on top of the image.
 */
package com.talviren.radio.francebleu.android.design.atoms.background

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.talviren.radio.francebleu.android.design.atoms.image.BlurTransformation
import kotlin.collections.listOf

@Composable
fun HeaderBackground(
    url: String?,
    @DrawableRes errorFallback: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The blur is set as a transformation on the request, so it is applied to the loaded image
        // rather than at draw time.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(url)
                .transformations(listOf(BlurTransformation(LocalContext.current)))
                .error(errorFallback)
                .build()
        )
        val state = painter.state
        // The target is 1 for Error as well as Success, so the fallback drawable fades in too;
        // while the state is Empty or Loading, alpha stays 0 and nothing shows.
        val alphaState by animateFloatAsState(
            targetValue = if (state is AsyncImagePainter.State.Success || state is AsyncImagePainter.State.Error) 1f else 0f,
            label = ""
        )
        // Crop fills the whole Box and keeps the aspect ratio, trimming whatever overflows.
        Image(
            painter,
            "",
            modifier = Modifier
                .fillMaxSize()
                .alpha(alphaState),
            contentScale = ContentScale.Crop
        )

        // The column has no children; it only paints HeaderBrush over the full size, and it covers
        // the image because it comes later in the Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(HeaderBrush()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

        }
    }
}
