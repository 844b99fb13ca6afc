/*
 * Provides a composable lambda that draws one ContestItem with a bundled cover drawable, a fixed
 * French title and description, and an empty click handler, so the item can be displayed without
 * any data source.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ContestItemProperty

internal val contestItemSample: @Composable () -> Unit = @Composable {
    // As in the other samples, the logo resource passes null as its second argument.
    ContestItem(
        ContestItemProperty(
            logo = ImageProperty.Resource(R.drawable.game_cover, null),
            title = TextProperty("Jeux et concours"),
            description = TextProperty("Participez à nos jeux concours et amusez-vous avec le sudoku."),
            onClick = { }
        )
    )
}
