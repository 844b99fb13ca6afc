/*
 * Chooses a tablet or phone layout for a replay item according to isLargeScreen(). Only the phone
 * branch changes the caller's modifier, adding width and horizontal padding steps that are driven
 * by the property's margin.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.ReplayItemProperty

@Composable
fun ReplayItem(
    property: ReplayItemProperty,
    modifier: Modifier = Modifier,
) {
    if (isLargeScreen()) {
        ReplayItemTablet(
            property = property,
            modifier = modifier,
        )
    } else {
        // The margin, converted by toDp, is passed to fillWidthOfParent and then used as
        // horizontal padding, so both steps rely on one value.
        ReplayItemPhone(
            property = property,
            modifier = modifier
                .fillWidthOfParent(property.marginHorizontal.toDp())
                .padding(horizontal = property.marginHorizontal.toDp()),
        )
    }
}
