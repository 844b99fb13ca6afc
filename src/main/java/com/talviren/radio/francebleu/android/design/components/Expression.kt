/*
 * Renders one horizontal list row for a program entry: an optional rounded cover on the left, a
 * text column with optional subtitle, title, authors and airtime lines in the middle, and an
 * optional play button with its duration on the right. All content comes from a single
 * ExpressionProperty, and each nullable field that is null simply drops its element, so the row
 * shrinks to what is supplied. Tapping anywhere on the row calls onClickItem, while the play
 * button carries its own onClick inside RoundedButtonProperty.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty

import androidx.compose.ui.res.stringResource

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciRoundedButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Expression(
    property: ExpressionProperty,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable {
                // The clickable modifier comes before the padding, so the touch and ripple area
                // covers the padded region as well as the content. The same marginHorizontal value
                // is passed to fillWidthOfParent and used for the horizontal padding.
                property.onClickItem()
            }
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(R.dimen.two_units)
            ),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The cover is a fixed square of nine units with half-unit rounded corners. The one-unit
        // spacer sits inside this let block, so a row without a cover gets no leading gap before
        // the text.
        property.cover?.let { image ->
            IciImage(
                property = image,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.nine_units))
                    .height(dimensionResource(R.dimen.nine_units))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit)))
        }

        // weight(1f) gives this column all the width the cover and button leave over. That keeps
        // the button pinned to the right edge and makes long text wrap or ellipsize instead of
        // pushing the button off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The subtitle uses the brand text color and sits above the title, acting as a small
            // label line.
            property.subtitle?.let {
                Text(
                    text = it.text,
                    style = MaterialTheme.iciTypography.sMedium,
                    color = colorResource(id = R.color.token_text_brand)
                )
            }

            // The title is capped at two lines with an ellipsis. The preview's deliberately long
            // title shows this: whatever does not fit in two lines ends in "…".
            property.title?.let {
                Text(
                    text = it.text,
                    style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
                    color = colorResource(id = R.color.token_text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // The authors line is also limited to two lines, so a long list of names cannot make
            // the row grow without bound.
            property.authors?.let {
                Text(
                    text = it.text,
                    style = MaterialTheme.iciTypography.sMedium,
                    color = colorResource(id = R.color.token_text_secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // Airtime has no maxLines, so unlike title and authors it wraps freely if the text is
            // long.
            property.airtime?.let {
                Text(
                    text = it.text,
                    style = MaterialTheme.iciTypography.sMedium,
                    color = colorResource(id = R.color.token_text_secondary)
                )
            }
        }
        // This column is centered vertically, which overrides the row's Top alignment for the
        // button only. The six-unit minimum width keeps the column from collapsing to the icon's
        // width, so the button and duration stay centered in a stable slot.
        property.playerButton?.let {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(R.dimen.one_unit))
                    .defaultMinSize(minWidth = dimensionResource(R.dimen.six_units)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The theme is fixed to Primary and enabled is always true, so callers cannot
                // change how this button looks or whether it responds.
                IciRoundedButton(
                    property = it,
                    theme = RoundedButtonThemeProperty.Primary,
                    enabled = true
                )

                // Duration is nested inside the playerButton block, so it is shown only when a
                // button is present. A duration with a null playerButton is never rendered.
                property.duration?.let { duration ->
                    Text(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.half_unit)),
                        text = duration.text,
                        style = MaterialTheme.iciTypography.sMedium,
                        color = colorResource(id = R.color.token_text_secondary)
                    )
                }
            }
        }
    }
}

/**
 * PreviewLightDark renders this sample twice, once in light and once in dark mode. IciTheme wraps
 * it so iciTypography and the color tokens resolve as they do in the app.
 */
@Composable
@PreviewLightDark
fun DiffusionPreview() {
    IciTheme {
        Expression(
            property = ExpressionProperty(
                onClickItem = {},
                title = TextProperty(text = "Titre très très très très long pour avoir le petit effet tournant"),
                subtitle = TextProperty(text = "Sous Titre"),
                duration = TextProperty(text = "1h 30"),
                authors = TextProperty(text = "Alex Martin, Sam Durand, Noa Petit et Lou Bernard"),
                airtime = TextProperty(text = "14h14 - 16h35"),
                cover = ImageProperty.Remote(null, "url", R.drawable.ic_android_black_24dp),
                playerButton = RoundedButtonProperty(
                    animateProperty = AnimateProperty.None,
                    imageProperty = ImageProperty.Resource(R.drawable.ic_play, stringResource(R.string.button_play_description)),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    onClick = {}
                ),
                marginHorizontal = MarginHorizontalProperty.Grid,

            )
        )
    }
}
