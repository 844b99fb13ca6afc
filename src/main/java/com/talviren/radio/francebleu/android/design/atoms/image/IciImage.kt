/*
 * Renders an ImageProperty as a Compose image by branching on its subtype. Remote URLs load
 * through Coil with a fallback resource on error, resource ids draw through painterResource, and
 * Lottie assets loop forever. The caller's scale, alignment and filter reach only the remote and
 * resource branches; the Lottie branch gets only the modifier.
 */
package com.talviren.radio.francebleu.android.design.atoms.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

@Composable
fun IciImage(
    property: ImageProperty,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    colorFilter: ColorFilter? = null,
) {
    // Any other ImageProperty subtype draws nothing and takes no layout space beyond what the
    // modifier imposes.
    when (property) {
        is ImageProperty.Remote -> ImageRemote(
            remote = property,
            modifier = modifier,
            scale = contentScale,
            alignment = alignment,
            filter = colorFilter
        )

        is ImageProperty.Resource -> Image(
            painter = painterResource(id = property.imageRes),
            contentDescription = property.contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter
        )

        is ImageProperty.Lottie -> {
            // Only the modifier is forwarded, so ImageLottie always uses its default Fit scale and
            // ignores the alignment and color filter.
            ImageLottie(
                lottie = property,
                modifier = modifier
            )
        }

        else -> {
            // Nothing
        }
    }
}

@Composable
private fun ImageRemote(
    remote: ImageProperty.Remote,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    filter: ColorFilter? = null,
) {
    val context = LocalContext.current
    // The URL is used as the data and as both cache keys, so two requests for the same URL share
    // cached entries; the request is rebuilt on every recomposition.
    val request = ImageRequest.Builder(context)
        .data(remote.url)
        .memoryCacheKey(remote.url)
        .diskCacheKey(remote.url)
        .crossfade(true)
        .build()

    // If loading fails, the fallback resource is painted in place of the remote image.
    AsyncImage(
        model = request,
        contentDescription = remote.contentDescription,
        modifier = modifier,
        error = painterResource(remote.fallbackImageRes),
        alignment = alignment,
        contentScale = scale,
        colorFilter = filter
    )
}

@Composable
private fun ImageLottie(
    lottie: ImageProperty.Lottie,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
) {
    // The dark or light asset path is chosen from the system theme at composition time.
    val compositionResult: LottieCompositionResult =
        rememberLottieComposition(
            LottieCompositionSpec.Asset(
                if (isSystemInDarkTheme()) lottie.pathAnimationDark
                else lottie.pathAnimationLight
            )
        )

    // The composition is null until the asset loads, so progress has nothing to animate before
    // then.
    val progress by animateLottieCompositionAsState(
        compositionResult.value,
        iterations = LottieConstants.IterateForever,
    )

    // Progress is passed as a lambda, so the animated value is read by LottieAnimation rather than
    // in this function's body.
    LottieAnimation(
        composition = compositionResult.value,
        progress = { progress },
        modifier = modifier,
        contentScale = scale,
    )
}
