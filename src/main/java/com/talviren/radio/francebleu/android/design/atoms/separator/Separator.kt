/*
 * Draws a section separator: a thin line from SeparatorLine, imported here under the alias
 * Divider, stacked above a full-width band filled with the secondary background color. The
 * horizontal margin comes from SeparatorProperty and, after toDp conversion, is passed to
 * slicePaddingParent together with the caller's modifier to build the Column's modifier.
 */
package com.talviren.radio.francebleu.android.design.atoms.separator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.separator.SeparatorLine as Divider
import com.talviren.radio.francebleu.android.design.common.slicePaddingParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Presents a separator.
 *
 * @param property the property of the component
 * @param modifier the modifier of the component
 */
@Composable
@Suppress("detekt:UnusedPrivateMember")
fun Separator(
    property: SeparatorProperty = SeparatorProperty(),
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = slicePaddingParent(modifier, property.marginHorizontal.toDp()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The line gets a fresh Modifier, so the caller's modifier only reaches the outer Column
        // and not the line itself.
        Divider(Modifier.fillMaxWidth())
        // The band height is the one_unit_and_half dimension, and fillMaxWidth makes it span the
        // Column's full width.
        Spacer(
            Modifier
                .height(dimensionResource(R.dimen.one_unit_and_half))
                .fillMaxWidth()
                .background(colorResource(R.color.token_bg_secondary)),
        )
    }
}

@Preview(showBackground = false)
@Composable
fun SeparatorPreview() {
    IciTheme {
        // The preview renders the default SeparatorProperty inside IciTheme.
        Separator()
    }
}
