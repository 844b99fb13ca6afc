package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.GameItemProperty

/**
 * The logo is the fallback_square resource with a null second argument, and onClick is empty,
 * so clicks have no side effects.
 */
private val GameItemContent: @Composable () -> Unit = {
    GameItem(
        property = GameItemProperty(
            logo = ImageProperty.Resource(
                R.drawable.fallback_square,
                null,
            ),
            title = TextProperty("Title"),
            description = TextProperty("Description"),
            onClick = { },
        ),
    )
}
