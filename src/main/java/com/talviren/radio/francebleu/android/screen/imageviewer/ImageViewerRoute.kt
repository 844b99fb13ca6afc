/*
 * Shows a full-screen, zoomable image from a URL on a black backdrop, and leaves the screen when
 * the user asks or when loading fails. The route gets the URL and the back action from a view
 * model supplied by Koin and passes them to a stateless screen, which the preview also uses. The
 * screen stacks a loader, a BigImageView hosted through AndroidView, and a close button. The image
 * view is drawn over the loader, and its load callback uses the same navigateUp action as the
 * button.
 */
package com.talviren.radio.francebleu.android.screen.imageviewer

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.viewinterop.AndroidView
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import com.talviren.radio.francebleu.android.design.components.Loading
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import org.koin.androidx.compose.koinViewModel
import java.io.File

/**
 * Calls model.imageUrl() on each composition and passes navigateUp as a method reference, so the
 * screen itself holds no state.
 */
@Composable
fun ImageViewerRoute(
    modifier: Modifier = Modifier,
    model: AndroidImageViewerViewModel = koinViewModel(),
) {
    ImageViewerScreen(
        imageUrl = model.imageUrl(),
        navigateUp = model::navigateUp,
        modifier = modifier,
    )
}

@Composable
fun ImageViewerScreen(
    imageUrl: String,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // Display loader when image is loading
        Loading(modifier = Modifier.fillMaxSize())

        // The factory builds the view once, but update runs after creation and again on each
        // recomposition. Every run replaces the callback and calls showImage again with the
        // current URL.
        AndroidView(
            factory = { context ->
                BigImageView(context)
            },
            modifier = Modifier.fillMaxSize(),
            update = { bigImageView ->
                bigImageView.setImageLoaderCallback(
                    object : ImageLoader.Callback {
                        // The zoom limit is applied only after a successful load, on the view's
                        // ssiv.
                        override fun onSuccess(image: File) {
                            bigImageView.ssiv.setMinimumDpi(MINIMUM_DPI)
                        }

                        // A failed load closes the viewer through the same navigateUp as the close
                        // button.
                        override fun onFail(error: Exception) {
                            navigateUp.invoke()
                        }

                        // The remaining callbacks do nothing, so load progress is shown only by
                        // the static loader behind the view.
                        override fun onCacheHit(imageType: Int, image: File) {}

                        override fun onCacheMiss(imageType: Int, image: File) {}

                        override fun onStart() {}

                        override fun onProgress(progress: Int) {}

                        override fun onFinish() {}
                    },
                )
                bigImageView.setOptimizeDisplay(false)
                bigImageView.showImage(Uri.parse(imageUrl))
            },
        )

        // Declared last so it is drawn above the image view. Its own TopEnd alignment overrides
        // the box's TopStart default.
        IconButton(
            onClick = navigateUp,
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }
    }
}

/**
 * Renders the screen in light, dark and dynamic-color variants, with a navigateUp that does
 * nothing.
 */
@Composable
@PreviewLightDark
@PreviewDynamicColors
fun ImageViewerScreenPreview() {
    IciTheme {
        ImageViewerScreen(
            imageUrl = "",
            navigateUp = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

// Density-aware limit on how far the image can be zoomed in
private const val MINIMUM_DPI = 10
