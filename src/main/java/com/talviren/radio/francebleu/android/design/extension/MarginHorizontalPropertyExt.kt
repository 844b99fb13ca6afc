/*
 * Turns each horizontal margin case into a Dp. Every case except None reads a dimension resource,
 * so its value can change with device configuration, while None is always zero.
 */
package com.talviren.radio.francebleu.android.design.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

/**
 * This has to be composable because dimensionResource reads the current resources from the
 * composition.
 */
@Composable
fun MarginHorizontalProperty.toDp(): Dp {
    // The when has no else branch, so a new margin case will not compile until it gets a mapping
    // here.
    return when(this) {
        MarginHorizontalProperty.None ->0.dp
        MarginHorizontalProperty.PageContent ->dimensionResource(id = R.dimen.horizontal_margin_page_content)
        MarginHorizontalProperty.Grid ->dimensionResource(id = R.dimen.horizontal_margin_grid)
        MarginHorizontalProperty.Page -> dimensionResource(id = R.dimen.horizontal_margin_page)
    }
}
