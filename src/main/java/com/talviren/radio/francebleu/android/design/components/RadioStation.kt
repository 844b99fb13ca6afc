package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioStationProperty

/**
 * Design-time preview only; being private, nothing outside this file can call it. Both onClick
 * lambdas, for the row and for the small action button, are empty, so taps in interactive preview
 * do nothing. AnimateProperty.None is passed by position as the first argument.
 */
@Preview(showBackground = true)
@Composable
private fun RadioStationPreview() =
    RadioStation(
        property = RadioStationProperty(
            thumbnail = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            title = TextProperty(text = "France Bleu Pays de Savoie"),
            town = TextProperty(text = "Chambery"),
            actionButton = RoundedButtonProperty(
                AnimateProperty.None,
                icon = ImageProperty.Resource(resourceId = R.drawable.ic_video, null),
                size = RoundedButtonSizeProperty.SMALL,
                onClick = {}
            ),
            margin = MarginHorizontalProperty.Grid,
            onClick = {}
        )
    )
