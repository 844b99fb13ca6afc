/*
 * Draws a route card showing an origin line and a destination line with a thin rule between them,
 * an optional travel-time block on the right, and a separate invert button beside the card. All
 * text and callbacks come from InfoTrafficInfoProperty. Taps on the card go to onCardClick, and
 * taps on the button go to onInvertClick. The button's half-turn rotation comes from a local
 * boolean that flips on each tap and is not read from the property. Two previews render the same
 * route with and without the perturbed styling.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficInfoProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * The outer Row holds the weighted card and the fixed-size invert button, so the card takes
 * whatever width the button leaves.
 */
@Composable
fun InfoTrafficInfo(
    property: InfoTrafficInfoProperty,
    modifier: Modifier = Modifier,
) {
    // Toggled by the invert button; drives the rotation of its icon
    val state = remember { mutableStateOf(false) }
    // Each toggle flips the target between 0 and -180 degrees over 500 ms. The icon turns back and
    // forth rather than spinning further: the first tap animates 0 to -180, and the second
    // animates -180 back to 0. A tap mid-animation retargets from the current angle.
    val rotation: Float by animateFloatAsState(
        targetValue = if (state.value) -180f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing,
        ),
    )
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order matters here. Clip comes before clickable, so the ripple stays inside the
        // rounded corners. Padding comes after clickable, so the padded edge is still tappable.
        // Only start padding is set, because the duration block supplies its own horizontal
        // padding.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit)))
                .border(
                    1.dp,
                    colorResource(R.color.token_border_separator_subtle),
                    RoundedCornerShape(dimensionResource(R.dimen.one_unit)),
                )
                .background(
                    colorResource(R.color.token_bg_tableview),
                    RoundedCornerShape(dimensionResource(R.dimen.one_unit)),
                )
                .clickable(onClick = property.onCardClick)
                .padding(start = dimensionResource(R.dimen.one_unit_and_half))
                .weight(1F)
                .clearAndSetSemantics {
                    // clearAndSetSemantics discards every child's semantics, so the origin,
                    // destination and duration texts are not announced separately. Screen readers
                    // get one button, and cardContentDescription must carry the route information
                    // itself.
                    role = Role.Button
                    contentDescription = property.cardContentDescription
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weighting this column gives the two route lines all width left after the duration
            // block. Long place names are ellipsized rather than pushing the duration off the
            // card.
            Column(
                modifier = Modifier.weight(1F),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_traffic_info_origin),
                        contentDescription = null,
                        modifier = Modifier.padding(end = dimensionResource(R.dimen.one_unit)),
                    )
                    // With maxLines = 1 and ellipsis, the origin row stays one line high
                    // regardless of name length, keeping both rows the same height.
                    Text(
                        text = property.origin.text,
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.one_unit_and_half)),
                        color = colorResource(R.color.token_text_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.getIciTypography().sRegular,
                    )
                }
                // Spacer drawn as a 0.5 dp rule. The start padding is applied before background,
                // so the coloured line starts three units in from the column's start instead of
                // running under the leading icons.
                Spacer(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.three_units))
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .background(colorResource(R.color.token_border_separator_subtle)),
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_traffic_info_destination),
                        contentDescription = null,
                        modifier = Modifier.padding(end = dimensionResource(R.dimen.one_unit)),
                    )
                    Text(
                        text = property.destination.text,
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.one_unit_and_half)),
                        color = colorResource(R.color.token_text_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.getIciTypography().sRegular,
                    )
                }
            }

            // A null duration renders nothing, and the route column fills the card. When a
            // duration is present, perturbed chooses between a stacked traffic icon with
            // negative-coloured text and plain primary-coloured text.
            property.duration?.let { duration ->
                if (property.perturbed) {
                    // The perturbed layout centres the icon over the duration text; the icon's
                    // null description leaves the meaning to the card's own description.
                    Column(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.one_unit_and_half)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.traffic),
                            contentDescription = null,
                            tint = colorResource(R.color.token_icon_negative),
                        )
                        Text(
                            text = duration.text,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.half_unit)),
                            color = colorResource(R.color.token_text_negative),
                            style = MaterialTheme.getIciTypography().baseSemiBoldPoppins,
                        )
                    }
                } else {
                    Text(
                        text = duration.text,
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.one_unit_and_half)),
                        color = colorResource(R.color.token_text_primary),
                        style = MaterialTheme.getIciTypography().baseSemiBoldPoppins,
                    )
                }
            }
        }

        // The invert button sits outside the card's clickable Row, so tapping it never fires
        // onCardClick. Its contentDescription stays available because only this element's role is
        // added, not cleared.
        Image(
            painter = painterResource(R.drawable.invert),
            contentDescription = property.invertButtonContentDescription,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.one_unit_and_half))
                .size(dimensionResource(R.dimen.three_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .rotate(rotation)
                .semantics { role = Role.Button }
                .clickable {
                    // The caller's callback runs before the local flag flips. The rotation
                    // therefore reflects only how many times the button was tapped, not the
                    // current order of origin and destination in the property.
                    property.onInvertClick.invoke()
                    state.value = !state.value
                },
        )
    }
}

/**
 * Unperturbed case: the duration shows as plain text, with no traffic icon.
 */
@Preview
@Composable
fun InfoTrafficInfoPreview() {
    IciTheme {
        InfoTrafficInfo(
            property = InfoTrafficInfoProperty(
                origin = TextProperty("Mulhouse"),
                destination = TextProperty("Bâle"),
                duration = TextProperty("+03 min"),
                perturbed = false,
                onInvertClick = {},
                onCardClick = {},
                invertButtonContentDescription = "Inverser Mulhouse et Bâle",
                cardContentDescription = "Aller vers la carte de situation de : Mulhouse et Bâle",
            ),
        )
    }
}

/**
 * Perturbed case with the same route and duration: the traffic icon appears above the duration,
 * both in the negative colour.
 */
@Preview
@Composable
fun InfoTrafficInfoPerturbedPreview() {
    IciTheme {
        InfoTrafficInfo(
            property = InfoTrafficInfoProperty(
                origin = TextProperty("Mulhouse"),
                destination = TextProperty("Bâle"),
                duration = TextProperty(text = "+03 min"),
                perturbed = true,
                onInvertClick = {},
                onCardClick = {},
                invertButtonContentDescription = "Inverser Mulhouse et Bâle",
                cardContentDescription = "Aller vers la carte de situation de : Mulhouse et Bâle",
            ),
        )
    }
}
