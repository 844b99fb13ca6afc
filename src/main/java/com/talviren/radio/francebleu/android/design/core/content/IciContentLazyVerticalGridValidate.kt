/*
 * Lays a lazy vertical grid and a validate button in one full-size Box, with the button pinned
 * over the bottom of the grid. The grid gets the caller's modifier and extra bottom content
 * padding, and the button gets its own modifier chain.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.core.lazy.IciLazyVerticalGrid
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridValidateProperty

@Composable
fun IciContentLazyVerticalGridValidate(
    property: IciContentLazyVerticalGridValidateProperty,
    modifier: Modifier = Modifier
) {
    // The Box always fills the available space with a fresh Modifier, so the caller's modifier
    // affects only the grid.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The six-unit bottom content padding leaves room after the last grid items so they can
        // scroll clear of the button overlaid below.
        IciLazyVerticalGrid(
            property = property.lazyVerticalGrid,
            modifier = modifier.padding(),
            contentPaddingBottom = dimensionResource(id = R.dimen.six_units)
        )
        // Declared after the grid, so it is drawn on top of it. Background comes before padding in
        // the chain, so the primary colour also fills the side and bottom margins.
        IciButton(
            property = property.validateButton, modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(colorResource(id = R.color.token_bg_primary))
                .padding(
                    start = dimensionResource(id = R.dimen.horizontal_margin_page),
                    end = dimensionResource(id = R.dimen.horizontal_margin_page),
                    bottom = dimensionResource(id = R.dimen.two_units)
                )
        )
    }
}
