package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty

/**
 * Uses the same fixed data as the tablet preview, so the phone and tablet layouts can be compared
 * side by side. The thumbnail is a Remote image with a fallback drawable, and onClick is an empty
 * lambda.
 */
@Preview(showBackground = true)
@Composable
private fun ReplayItemPhonePreview() = ReplayItemPhone(
    property = ReplayItemProperty(
        thumbnail = ImageProperty.Remote(
            null,
            url = "",
            fallback = R.drawable.ic_android_black_24dp
        ),
        tag = TagProperty.Duration(duration = TextProperty(text = "26:21")),
        title = TextProperty(text = "Paname"),
        summary = TextProperty(text = "Rue François Miron"),
        date = TextProperty(text = "7 juin 2023"),
        margin = MarginHorizontalProperty.Grid,
        onClick = {}
    )
)
