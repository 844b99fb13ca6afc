/*
 * Draws a rounded card for picking a traffic-info route: a left column stacks the origin icon, a
 * dotted connector and the destination icon, and a right column stacks two tappable fields split
 * by a thin rule. All content and callbacks come from InfoTrafficEditProperty, and each field gets
 * its label from a string resource plus the property's optional text, accessibility label and
 * click handler. The code keeps no state of its own; taps are only forwarded to the caller's
 * lambdas. A field whose text is null shows a greyed hint instead of a value.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficEditProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun InfoTrafficEdit(
    property: InfoTrafficEditProperty,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then fillMaxWidth, then the background, so the
    // rounded secondary colour fills the whole width the row ends up with.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.token_bg_secondary),
                shape = RoundedCornerShape(10.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The top padding is a fixed 15.dp rather than a dimension resource. Centring the column
        // horizontally keeps the narrower dots image lined up under the origin and destination
        // icons.
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.two_units),
                    top = 15.dp,
                    end = dimensionResource(R.dimen.one_unit),
                    bottom = dimensionResource(R.dimen.one_unit_and_half)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All three icons pass a null contentDescription, so screen readers skip them; the two
            // fields carry the spoken labels instead.
            Image(
                painter = painterResource(id = R.drawable.ic_traffic_info_origin),
                contentDescription = null
            )
            Image(
                painter = painterResource(id = R.drawable.ic_traffic_info_dots),
                contentDescription = null,
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.half_unit),
                    bottom = dimensionResource(id = R.dimen.half_unit),
                )
            )

            Image(
                painter = painterResource(id = R.drawable.ic_traffic_info_destination),
                contentDescription = null
            )
        }
        // The separator inside this column uses fillMaxWidth, so it spans only this column and
        // starts to the right of the icons rather than under them.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The arguments are positional and must follow EditTrafficInfoField's order: title,
            // text, accessibility label, click handler.
            EditTrafficInfoField(
                stringResource(id = R.string.edit_traffic_info_origin),
                property.origin,
                property.originAccessibilityLabel,
                property.onOriginClick
            )

            Spacer(
                Modifier
                    .height(0.5.dp)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.token_border_separator_subtle))
            )

            EditTrafficInfoField(
                stringResource(id = R.string.edit_traffic_info_destination),
                property.destination,
                property.destinationAccessibilityLabel,
                property.onDestinationClick
            )
        }
    }
}

/**
 * Builds one tappable row: a fixed title, then either the value text or, when textField is null, a
 * hint string in the inactive colour.
 */
@Composable
private fun EditTrafficInfoField(
    title: String,
    textField: TextProperty?,
    accessibilityLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // clickable comes before clearAndSetSemantics, and the latter replaces the semantics of the
    // child Texts. A screen reader therefore hears only accessibilityLabel with a Button role,
    // never the visible title or value, so the caller's label must describe both.
    Row(
        modifier = modifier
            .clickable(
                onClick = onClick
            )
            .clearAndSetSemantics {
                contentDescription = accessibilityLabel
                role = Role.Button
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // title - label
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.one_unit_and_half),
                    end = dimensionResource(id = R.dimen.half_unit),
                    bottom = dimensionResource(R.dimen.one_unit_and_half)
                ),
            color = colorResource(id = R.color.token_text_primary),
            style = MaterialTheme.getIciTypography().baseRegular
        )

        // Both branches give the second Text weight(1f), so it takes whatever width is left after
        // the title. Both also use the same padding, so switching between hint and value does not
        // shift the layout horizontally.
        if (textField == null) { // hint
            Text(
                text = stringResource(id = R.string.edit_traffic_info_hint),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(id = R.dimen.half_unit),
                        top = dimensionResource(R.dimen.one_unit_and_half),
                        end = dimensionResource(id = R.dimen.two_units),
                        bottom = dimensionResource(R.dimen.one_unit_and_half)
                    ),
                color = colorResource(id = R.color.token_text_inactive),
                style = MaterialTheme.getIciTypography().baseRegular
            )
        } else {
            // maxLines = 1 with Ellipsis cuts a long place name to one line ending in an ellipsis;
            // the hint branch sets no line limit, so only the value is kept to a single line.
            Text(
                text = textField.text,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(id = R.dimen.half_unit),
                        top = dimensionResource(R.dimen.one_unit_and_half),
                        end = dimensionResource(id = R.dimen.two_units),
                        bottom = dimensionResource(R.dimen.one_unit_and_half)
                    ),
                color = colorResource(id = R.color.token_text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.getIciTypography().baseRegular
            )
        }
    }

}

@Preview
@Composable
fun InfoTrafficEditPreview() {
    IciTheme {
    }
}
