package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.IciTheme

private const val NB_LIST_ITEMS = 5

@Composable
fun CardPlaysShimmer() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(NB_LIST_ITEMS) {
            CardPlayShimmer()
            // A spacer follows every placeholder, including the fifth, so the row ends with
            // trailing space. The gap is one_unit_and_half, not the one_unit used between cards in
            // CardPlays.
            Spacer(Modifier.width(dimensionResource(id = R.dimen.one_unit_and_half)))
        }
    }
}

@Preview()
@Composable
fun CardPlaysShimmerPreview() {
    // IciTheme wraps the preview so it renders with the theme's values.
    IciTheme {
        CardPlaysShimmer()
    }
}
