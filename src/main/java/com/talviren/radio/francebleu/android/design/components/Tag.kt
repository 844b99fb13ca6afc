/*
 * Renders a small badge in Compose, picking one of five looks from the subtype of the TagProperty
 * passed in. Tag is the public entry: it dispatches to a private composable for that subtype and
 * forwards the caller's modifier, so any outer layout the caller adds applies before the tag's own
 * background and padding. Primary and Secondary lay out an optional icon and an optional label in
 * a fixed-height row. Live, New and Duration each draw a single Text and put their background and
 * padding on its modifier. Sizes and colours come from design resources, except for the zero
 * vertical padding in the row styles.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty.Duration
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty.Live
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty.New
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty.Primary
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty.Secondary
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * Small component to label a section. Can contains texts and/or icons.
 */

@Composable
fun Tag(
    property: TagProperty,
    modifier: Modifier = Modifier
) {
    // Each branch smart-casts property to its subtype before passing it to the matching renderer,
    // so a new TagProperty subtype needs its own branch here to be drawn.
    when (property) {
        is Primary -> TagPrimary(property, modifier)
        is Secondary -> TagSecondary(property, modifier)
        is Live -> TagLive(property, modifier)
        is Duration -> TagDuration(property, modifier)
        is TagProperty.New -> TagNew(property, modifier)
    }
}

@Composable
private fun TagPrimary(
    primary: Primary,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: background comes before height and padding, so the rounded colour
    // fills the whole three-unit height and the horizontal padding stays inside it. Padding set by
    // the caller's modifier lands outside the coloured shape.
    Row(
        modifier = modifier
            .background(
                color = colorResource(R.color.token_bg_primary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.half_unit))
            )
            .height(dimensionResource(R.dimen.three_units))
            .padding(
                horizontal = dimensionResource(R.dimen.one_unit),
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inside run, imageRes and contentDescription are read from the icon. The icon size is the
        // sum of two resource Dp values, two units plus a quarter unit.
        primary.icon?.run {
            Image(
                painter = painterResource(imageRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(
                    dimensionResource(id = R.dimen.two_units) +
                            dimensionResource(id = R.dimen.quarter_unit)
                )
            )
        }
        // The half-unit gap is drawn only when both parts are present, so a tag with only an icon
        // or only a label has no stray space. With both, the row reads: icon, gap, label.
        if (primary.icon != null && primary.label != null) {
            Spacer(Modifier.size(dimensionResource(id = R.dimen.half_unit)))
        }
        // text here is the label's text. It is drawn in the current text colour on the primary
        // background.
        primary.label?.run {
            Text(
                text = text,
                color = colorResource(R.color.token_text_current),
                style = MaterialTheme.getIciTypography().sRegular
            )
        }
    }
}

@Composable
private fun TagSecondary(
    secondary: Secondary,
    modifier: Modifier = Modifier
) {
    // This matches TagPrimary step for step and differs only in the background colour token.
    Row(
        modifier = modifier
            .background(
                color = colorResource(R.color.token_bg_secondary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.half_unit))
            )
            .height(dimensionResource(R.dimen.three_units))
            .padding(
                horizontal = dimensionResource(R.dimen.one_unit),
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        secondary.icon?.run {
            Image(
                painter = painterResource(imageRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(
                    dimensionResource(id = R.dimen.two_units) +
                            dimensionResource(id = R.dimen.quarter_unit)
                )
            )
        }
        // As in TagPrimary, the gap appears only between an icon and a label that are both
        // present.
        if (secondary.icon != null && secondary.label != null) {
            Spacer(Modifier.size(dimensionResource(id = R.dimen.half_unit)))
        }
        secondary.label?.run {
            Text(
                text = text,
                color = colorResource(R.color.token_text_current),
                style = MaterialTheme.getIciTypography().sRegular
            )
        }
    }
}

@Composable
private fun TagLive(
    live: Live,
    modifier: Modifier = Modifier
) {
    // Unlike the row styles, this has no fixed height. Its height is the text line plus a quarter
    // unit of padding above and below. The text uses the inverted colour against the live
    // background.
    Text(
        text = live.text.text,
        modifier = modifier
            .background(
                color = colorResource(R.color.token_bg_live),
                shape = RoundedCornerShape(dimensionResource(R.dimen.half_unit))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.one_unit),
                vertical = dimensionResource(R.dimen.quarter_unit)
            ),
        color = colorResource(R.color.token_text_invert),
        style = MaterialTheme.getIciTypography().sRegular
    )
}

@Composable
private fun TagNew(
    new: New,
    modifier: Modifier = Modifier
) {
    // This has the same geometry as TagLive. Only the background and text colour tokens differ.
    Text(
        text = new.text.text,
        modifier = modifier
            .background(
                color = colorResource(R.color.token_bg_decorative_blue),
                shape = RoundedCornerShape(dimensionResource(R.dimen.half_unit))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.one_unit),
                vertical = dimensionResource(R.dimen.quarter_unit)
            ),
        color = colorResource(R.color.token_text_primary_to_primary),
        style = MaterialTheme.getIciTypography().sRegular
    )
}

@Composable
private fun TagDuration(
    duration: Duration,
    modifier: Modifier = Modifier
) {
    // Duration is more compact than the other styles: a quarter-unit corner radius, half-unit
    // horizontal padding and the extra-small bold style.
    Text(
        text = duration.text.text,
        modifier = modifier
            .background(
                color = colorResource(R.color.token_bg_invert_50),
                shape = RoundedCornerShape(dimensionResource(R.dimen.quarter_unit))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.half_unit),
                vertical = dimensionResource(R.dimen.quarter_unit)
            ),
        color = colorResource(R.color.token_text_primary_to_primary),
        style = MaterialTheme.getIciTypography().xsBold
    )
}

/**
 * The preview calls the private renderers directly, so Tag's dispatch is never run here. The
 * Primary and Secondary samples pass a null icon, so only their label-only path is shown.
 */
@Preview
@Composable
fun TagPreview() {
    IciTheme {
        // Each item draws one tag followed by a one-unit spacer, which keeps the samples apart
        // inside the list.
        LazyColumn(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.one_unit))) {
            item {
                TagPrimary(
                    primary = Primary(
                        icon = null,
                        label = TextProperty(text = "Ile de France")
                    )
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))
            }
            item {
                TagSecondary(
                    secondary = Secondary(
                        icon = null,
                        label = TextProperty(text = "Ile de France")
                    )
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))
            }
            item {
                TagLive(live = Live(TextProperty(text = "En direct")))
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))
            }
            item {
                TagDuration(Duration(TextProperty(text = "09:08,34")))
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))
            }
            item {
                TagNew(New(TextProperty(text = "Nouveau")))
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))
            }
        }
    }
}
