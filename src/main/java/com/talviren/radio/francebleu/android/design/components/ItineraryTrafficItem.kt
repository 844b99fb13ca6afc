/*
 * Draws one selectable route option in a traffic itinerary list, with an animated selection
 * indicator above the route details, all driven by a single ItineraryTrafficItemProperty. The
 * property's selected flag picks the card background and shows or hides the indicator, and onClick
 * fires when the card is tapped. The details column shows duration, an optional label, the
 * itinerary line and an optional traffic line, and screen readers hear them as one description. A
 * divider closes each item, and two previews render the same data selected and unselected.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.separator.SeparatorLine as Divider
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.ItineraryTrafficItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Stateless: selection lives in the property, so the caller must rebuild the property with a new
 * selected value, typically from onClick, for the background and indicator to change.
 */
@Composable
fun ItineraryTrafficItem(
    property: ItineraryTrafficItemProperty,
    modifier: Modifier = Modifier
) {
    // The background switches instantly between the two color tokens, while the indicator below
    // animates, so only the indicator visibly transitions.
    val cardBackgroundColor =
        if (property.selected) colorResource(R.color.token_bg_selected)
        else colorResource(R.color.token_bg_primary)

    // Background and clickable come first in the chain, so the tint and the touch target both
    // cover the whole card, indicator and divider included. The horizontal margin is converted
    // with toDp before it is passed to fillWidthOfParent.
    Column(
        modifier = modifier
            .background(cardBackgroundColor)
            .clickable { property.onClick() }
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {

            // The enter and exit slides each run for 250 ms. The offset lambda receives the
            // indicator's full width, so a 40 px wide indicator starts at -40 and slides to 0.
            // Once the exit ends, AnimatedVisibility removes its content, so this column collapses
            // to no height and the details move up.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Negative offsets make the indicator slide in and out from the start edge
                AnimatedVisibility(
                    visible = property.selected,
                    enter = fadeIn() + slideInHorizontally(
                        animationSpec = tween(250, easing = LinearOutSlowInEasing)
                    ) { number -> number * -1 },
                    exit = fadeOut() + slideOutHorizontally(
                        animationSpec = tween(250, easing = FastOutLinearInEasing)
                    ) { number -> number * -1 }
                ) {
                    ArrowArcView()
                }
            }
        }

        // clearAndSetSemantics drops the semantics of every child text and icon and exposes only
        // cardAccessibility. That string must therefore describe duration, label, itinerary and
        // traffic itself, or screen readers lose them.
        Column(
            modifier = Modifier
                .clearAndSetSemantics {
                    contentDescription = property.cardAccessibility
                }
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.two_units),
                    vertical = dimensionResource(id = R.dimen.two_units)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            // The duration text takes weight 1f and so fills the leftover width, which pushes the
            // label to the end edge of the row.
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = property.duration.text,
                    style = MaterialTheme.iciTypography.mSemiBoldPoppins,
                    color = colorResource(R.color.token_text_primary),
                    modifier = Modifier.weight(1f)
                )

                // With no label, the row holds only the duration text.
                property.label?.let { label ->
                    Text(
                        text = label.text, style = MaterialTheme.iciTypography.sMedium,
                        color = colorResource(R.color.token_text_current),
                    )
                }
            }
            Text(
                text = property.itinerary.text,
                style = MaterialTheme.iciTypography.sRegular,
                color = colorResource(R.color.token_text_current),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.half_unit))
            )

            // When traffic is null, the whole row, icon and its top padding included, is left out,
            // so the card ends right after the itinerary text.
            property.traffic?.let { traffic ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.half_unit))
                ) {
                    // The null contentDescription leaves the icon without a spoken label of its
                    // own; the card's merged description covers the row.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.traffic),
                        tint = colorResource(id = R.color.token_icon_negative),
                        contentDescription = null
                    )
                    Text(
                        text = traffic.text,
                        style = MaterialTheme.iciTypography.sRegular,
                        color = colorResource(id = R.color.token_text_negative),
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.half_unit)
                        )
                    )
                }
            }
        }
        // Divider is SeparatorLine imported under another name. It sits inside the clickable
        // column, so tapping it also selects the item.
        Divider()
    }
}

/**
 * All optional fields are filled and selected is true, so this preview shows the tinted background
 * with the indicator visible.
 */
@Preview
@Composable
fun ItineraryTrafficItemSelectedPreview() {
    IciTheme {
        ItineraryTrafficItem(
            property = ItineraryTrafficItemProperty(
                duration = TextProperty("25 min"),
                label = TextProperty("Le plus rapide"),
                itinerary = TextProperty("Par A48"),
                traffic = TextProperty("Trafic fluide"),
                selected = true,
                cardAccessibility = "Par A48, 25 min",
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = {},
            ),
        )
    }
}

/**
 * Same data as the selected preview, except selected is false, so the two previews differ only in
 * background and indicator.
 */
@Preview
@Composable
fun ItineraryTrafficItemUnselectedPreview() {
    IciTheme() {
        ItineraryTrafficItem(
            property = ItineraryTrafficItemProperty(
                duration = TextProperty("25 min"),
                label = TextProperty("Le plus rapide"),
                itinerary = TextProperty("Par A48"),
                traffic = TextProperty("Trafic fluide"),
                selected = false,
                cardAccessibility = "Par A48, 25 min",
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = {},
            ),
        )
    }
}
