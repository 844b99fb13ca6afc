/*
 * Renders a vertical gap whose height is picked from dimension resources by a SpacerProperty
 * value.
 */
package com.talviren.radio.francebleu.android.design.atoms.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty

@Composable
fun IciSpacer(
    property: SpacerProperty,
) {
    // The when has no else branch, so it must cover every SpacerProperty case; a new case needs a
    // dimension here or this will not compile.
    val dimension = when (property) {
        SpacerProperty.OneUnit -> dimensionResource(R.dimen.one_unit)
        SpacerProperty.OneUnitAndHalf -> dimensionResource(R.dimen.one_unit_and_half)
        SpacerProperty.TwoUnits -> dimensionResource(R.dimen.two_units)
        SpacerProperty.ThreeUnits -> dimensionResource(R.dimen.three_units)
        SpacerProperty.FourUnits -> dimensionResource(R.dimen.four_units)
        SpacerProperty.FiveUnits -> dimensionResource(R.dimen.five_units)
    }

    // Only the height is set, so the gap adds vertical space without a width of its own.
    Spacer(
        modifier = Modifier.height(height = dimension),
    )
}
