/*
 * Draws a tappable alert banner from an AlertProperty: a title row with a warning icon, a message
 * below it, and an action label at the trailing edge. Tapping anywhere on the banner calls the
 * property's onAlertClick. The property's horizontal margin is converted to dp and passed to both
 * fillWidthOfParent and the inner horizontal padding, so the content inset matches that margin.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.AlertProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Alert(
    property: AlertProperty,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clickable comes before background and padding, so the whole
    // tinted area, padding included, reacts to taps. Background comes before padding, so the
    // negative tint also fills the padded edges.
    Row (
        modifier = modifier
            .clickable { property.onAlertClick() }
            .background(colorResource(id = R.color.token_bg_negative_subtle))
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(R.dimen.two_units)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives this column whatever width is left after the trailing label is
        // measured. A long title or message then wraps inside it instead of pushing the label off
        // the row.
        Column(
            modifier = Modifier
                .weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon has a null content description because the title text next to it
                // carries the meaning. Its top padding drops it to line up with the title's first
                // line.
                Icon(
                    painter = painterResource(id = R.drawable.alert),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.half_unit),
                        end = dimensionResource(R.dimen.half_unit)
                    ),
                    tint = colorResource(id = R.color.token_icon_negative)
                )
                Text(
                    text = property.title.text,
                    color = colorResource(id = R.color.token_text_primary),
                    style = MaterialTheme.iciTypography.baseSemiBoldPoppins
                )
            }
            // The message sits outside the icon row, so it starts at the column's left edge under
            // the icon rather than under the title.
            Text(
                text = property.message.text,
                color = colorResource(id = R.color.token_text_primary),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.half_unit),
                ),
                style = MaterialTheme.iciTypography.sRegular
            )
        }
        // This label has no click handler of its own. Taps on it reach the row's clickable and
        // call onAlertClick, the same as a tap anywhere else on the banner.
        Text(
            text = property.button.text,
            color = colorResource(id = R.color.token_icon_negative),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.one_unit),
            ),
            style = MaterialTheme.iciTypography.baseMedium
        )
    }
}

@Preview
@Composable
fun AlertPreview() {
    IciTheme {
    }
}
