/*
 * Shows a video as a clickable preview image with a centred play icon, inside a Box kept at the
 * default image aspect ratio. A tap either calls the TelroBex playback callback or sets a
 * remembered flag. While that flag is set, Dailymotion and Youtube draw their embedded article
 * video in the same Box, while any other variant keeps showing only the placeholder.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.defaultImageAspectRatio
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownProperty
import com.talviren.radio.francebleu.android.design.proprety.components.VideoProperty

@Composable
fun Video(
    property: VideoProperty,
    modifier: Modifier = Modifier,
) {
    // The flag starts false and is only ever set to true. remember has no key, so the flag lasts
    // across recompositions, including when a different property is passed, but resets once Video
    // leaves composition.
    val mediaOpened = remember { mutableStateOf(false) }

    Box(
        modifier = modifier.defaultImageAspectRatio(),
    ) {
        VideoPlaceHolder(
            property = property.preview,
            modifier = Modifier.clickable(
                onClick = {
                    if (property is VideoProperty.TelroBex) {
                        // TelroBex hands playback to the caller and never sets mediaOpened, so
                        // nothing is embedded for it below.
                        property.onPlayVideoRequest()
                    } else {
                        mediaOpened.value = true
                    }
                },
            ),
        )
        // The embedded video is emitted after the placeholder in the Box, so it is drawn on top of
        // the placeholder rather than replacing it.
        if (mediaOpened.value) {
            // The TelroBex and else branches draw nothing, so only Dailymotion and Youtube ever
            // embed a player.
            when (property) {
                is VideoProperty.TelroBex -> Unit
                is VideoProperty.Dailymotion -> VideoBodyMarkdown(property.bodyMarkdownProperty)
                is VideoProperty.Youtube -> VideoBodyMarkdown(property.bodyMarkdownProperty)
                else -> Unit
            }
        }
    }
}

/**
 * The embedded video gets the same half_unit rounded corners as the placeholder image beneath it.
 */
@Composable
private fun VideoBodyMarkdown(video: BodyMarkdownProperty.ArticleVideo, modifier: Modifier = Modifier) {
    BodyMarkdownArticleVideo(video, modifier.clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))))
}

/**
 * The play icon is an eight_units square centred over the image and has no content description, so
 * accessibility services skip it.
 */
@Composable
private fun VideoPlaceHolder(
    property: ImageProperty,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        IciImage(
            modifier = Modifier
                .defaultImageAspectRatio()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))),
            property = property,
        )

        Image(
            modifier = Modifier
                .height(dimensionResource(R.dimen.eight_units))
                .width(dimensionResource(R.dimen.eight_units))
                .align(Alignment.Center),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_play_circle),
            contentDescription = null,
        )
    }
}

@Preview
@Composable
private fun VideoPlaceHolderPreview() {
    VideoPlaceHolder(
        ImageProperty.Remote(
            url = "",
            contentDescription = "",
            fallbackImageRes = R.drawable.ic_android_black_24dp,

        ),
    )
}
