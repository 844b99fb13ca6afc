package com.talviren.radio.francebleu.android.screen.imageviewer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.talviren.radio.francebleu.android.design.R

/**
 * Singleton composable lambdas used by the image viewer route.
 */
internal object ImageViewerRouteComposables {
  /** Close icon of the image viewer. */
  internal val closeIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = stringResource(id = R.string.back_default),
      tint = colorResource(R.color.token_icon_primary_to_primary)
    )
  }

  /** Image viewer screen with an empty image and a no-op close action. */
  internal val emptyScreen: @Composable () -> Unit = {
    ImageViewerScreen(
      imageUrl = "",
      navigateUp = {},
    )
  }
}
