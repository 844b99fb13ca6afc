/*
 * Draws one tappable region row: its name on the left, an optional counter, and an arrow that
 * points up or down according to property.expended. Taps go straight to property.onClick. The row
 * keeps no state, so the caller has to change expended and recompose for the arrow to turn.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.RegionProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Region(
    property: RegionProperty,
    modifier: Modifier = Modifier,
) {
    // clickable is applied before background and padding, so the whole padded, coloured area
    // reacts to taps.
    Row(
        modifier = modifier
            .clickable(
                onClick = property.onClick,
            )
            .background(colorResource(R.color.token_bg_tableview))
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(horizontal = property.marginHorizontal.toDp(), vertical = dimensionResource(R.dimen.one_unit_and_half)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the name take all spare width, which pushes the counter and the arrow
        // to the trailing edge.
        Text(
            modifier = Modifier.weight(1f),
            text = property.text,
            color = colorResource(R.color.token_text_primary),
            style = MaterialTheme.iciTypography.baseRegular,
        )
        // With a null counter, both the counter text and its spacer are left out, so the arrow
        // sits right after the name. With a value such as "3", the spacer adds one_unit between
        // the counter and the arrow.
        property.counter?.let { counter ->
            Text(
                text = counter,
                color = colorResource(R.color.token_bg_brand_primary),
                style = MaterialTheme.iciTypography.baseBold,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.one_unit)))
        }
        // expended set to true shows arrow_up and false shows arrow_down. The icon has no content
        // description, and its tint comes from token_icon_secondary.
        Icon(
            imageVector = ImageVector.vectorResource(
                id = if (property.expended) R.drawable.arrow_up else R.drawable.arrow_down,
            ),
            contentDescription = null,
            tint = colorResource(R.color.token_icon_secondary),
        )
    }
}

@Previews
@Composable
fun RegionPreview() {
    IciTheme {
    }
}
