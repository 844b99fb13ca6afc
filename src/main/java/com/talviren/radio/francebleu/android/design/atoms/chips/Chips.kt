/*
 * Draws a pill-shaped, clickable chip whose fill, border and label colours switch on the selected
 * flag of a ChipsItemProperty, and offers two previews of the same label, selected and unselected,
 * inside IciTheme. The Surface supplies the shape, background and border, and the Text inside
 * supplies the padded label. A tap anywhere on the clipped surface calls the property's onClick.
 */
package com.talviren.radio.francebleu.android.design.atoms.chips

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun Chips(
    property: ChipsItemProperty,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by the Surface and the clip, so the click ripple and the drawn border
    // follow the same rounded outline.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_oval))
    // When the chip is unselected, the border uses the same token as the fill, so only a selected
    // chip shows a visible outline; both elevations are zero so that no tonal tint or shadow
    // alters the token colours.
    Surface(
        shape = shape,
        modifier = modifier
            .clip(shape)
            .clickable { property.onClick() },
        color = if (property.selected) colorResource(R.color.token_bg_brand_secondary) else colorResource(
            R.color.token_bg_secondary
        ),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(
            dimensionResource(R.dimen.quarter_unit),
            if (property.selected) colorResource(R.color.token_bg_brand_primary) else colorResource(
                R.color.token_bg_secondary
            )
        ),

        ) {
        // Selected text reuses the brand-primary token of the selected border, which ties the
        // label to the outline; otherwise the current text token is used.
        Text(
            text = property.label.text,
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.two_units),
                vertical = dimensionResource(R.dimen.one_unit),
            ),
            color = if (property.selected) colorResource(R.color.token_bg_brand_primary) else colorResource(
                R.color.token_text_current
            ),
            style = MaterialTheme.getIciTypography().baseMedium
        )
    }
}

@DayNightPreview
@Composable
internal fun DaySelectedPreview() {
    IciTheme {
        Chips(
            property = ChipsItemProperty(
                label = TextProperty("Lundi"),
                selected = true,
                onClick = {},
            )

        )
    }
}

@DayNightPreview
@Composable
internal fun DayUnselectedPreview() {
    IciTheme {
        Chips(
            property = ChipsItemProperty(
                label = TextProperty("Lundi"),
                selected = false,
                onClick = {},
            )

        )
    }
}
