/*
 * Renders a dismissible banner from an InfoProperty as a rounded, brand-coloured row. The row
 * holds an optional leading icon, the message text and a close button. The icon is a looping
 * Lottie asset, a tinted drawable resource, or nothing, depending on the icon's type. The row and
 * the close button both call the same property.onClick, so tapping anywhere on the banner does the
 * same as tapping the close icon.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.iciShape
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Info(
    property: InfoProperty,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The first vertical padding sits outside clickable and outside
    // the background, so that margin is neither tappable nor painted. The background comes after
    // the clip, so it takes the large shape's rounded corners. The last padding then insets the
    // content inside the coloured area.
    Row(
        modifier = modifier
            .padding(
                vertical = dimensionResource(R.dimen.two_units),
            )
            .clickable(onClick = property.onClick)
            .clip(shape = MaterialTheme.iciShape.large)
            .background(color = colorResource(R.color.token_bg_brand_primary))
            .padding(
                horizontal = dimensionResource(R.dimen.two_units),
                vertical = dimensionResource(R.dimen.one_unit_and_half),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Remote images and any other ImageProperty subtype draw nothing here, so in those cases
        // the text starts at the row's leading edge.
        when (val icon = property.icon) {
            is ImageProperty.Lottie -> {
                // The asset path follows the system dark setting through isSystemInDarkTheme, not
                // any setting of IciTheme. The composition loads asynchronously and is null until
                // it is ready.
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.Asset(
                        if (isSystemInDarkTheme()) {
                            icon.pathAnimationDark
                        } else {
                            icon.pathAnimationLight
                        },
                    ),
                )
                // The animation loops with no end. Its progress is passed as a lambda so that each
                // frame's value is read when drawn.
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                )

                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                )
            }
            is ImageProperty.Remote -> {}
            is ImageProperty.Resource -> {
                Icon(
                    painter = painterResource(icon.imageRes),
                    contentDescription = null,
                    tint = colorResource(R.color.token_icon_invert),
                )
            }
            else -> {}
        }
        // weight(1f) gives the text all the width left after the icon and the close button, which
        // keeps the close button pinned to the end of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.one_unit)),
            text = property.message.text,
            color = colorResource(R.color.token_icon_invert),
            style = MaterialTheme.iciTypography.sBold,
        )
        // The button is sized to the three-unit dimension, overriding IconButton's default size.
        IconButton(
            modifier = Modifier.size(dimensionResource(R.dimen.three_units)),
            onClick = property.onClick,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close_regular_iso),
                contentDescription = null,
                tint = colorResource(R.color.token_icon_invert),
            )
        }
    }
}

/**
 * The preview exercises the Resource icon branch with a no-op click handler.
 */
@Preview
@Composable
fun InfoPreview() {
    IciTheme {
        Info(
            modifier = Modifier,
            property = InfoProperty(
                message = TextProperty("Une erreur est survenue"),
                icon = ImageProperty.Resource(R.drawable.icon_exclamation_circle_iso),
                onClick = {},
            ),
        )
    }
}
