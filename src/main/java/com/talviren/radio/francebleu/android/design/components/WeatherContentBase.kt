/*
 * Draws a labelled card: a column with a tertiary background, rounded corners and a thin border.
 * Inside it, a caption sits over a full-width divider, with a full-width box under them for the
 * caller's content. The caller's modifier is applied to the outer column, so the caller decides
 * the card's size and placement. A preview renders the card inside IciTheme with an empty content
 * slot.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun WeatherContentBase(
    label: TextProperty,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Background and border share the same corner radius, so the outline follows the filled shape
    // exactly; padding in the caller's modifier sits outside both because it comes earlier in the
    // chain.
    Column(
        modifier = modifier
            .background(
                color = colorResource(R.color.token_bg_tertiary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half))
            )
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.token_border_separator_subtle),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half))
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the text of the TextProperty is read here.
        Text(
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.one_unit),
                horizontal = dimensionResource(R.dimen.two_units)
            ),
            text = label.text,
            style = MaterialTheme.iciTypography.xsMedium,
            color = colorResource(id = R.color.token_text_secondary)
        )
        // This 1.dp spacer serves as the divider, using the same separator colour as the outer
        // border.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(id = R.color.token_border_separator_subtle))
        )

        // Unlike the caption, this box has no horizontal padding, so content must add its own side
        // insets.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(id = R.dimen.one_unit),
                    horizontal = 0.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Content runs with a BoxScope receiver, so it can call align on its children.
            content()
        }
    }
}

@FranceBleuPreview
@Composable
fun WeatherContentBasePreview() {
    IciTheme {
        // The empty trailing lambda shows just the frame, caption and divider.
        WeatherContentBase(
            label = TextProperty("Montpellier"),
        ) {

        }
    }
}
