/*
 * Renders a tappable media card for one expression item, reading every piece of content from an
 * ExpressionProperty. An optional cover image sits on top, and below it a row holds a weighted
 * text column and, optionally, a player button column with the duration under it. Every optional
 * field is null-checked with let, so a missing value removes only its own element and the rest of
 * the layout stays in place. The preview renders the card with every field filled in, in light and
 * dark mode.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciRoundedButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.defaultImageAspectRatio
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ExpressionMea(
    property: ExpressionProperty,
    modifier: Modifier = Modifier,
) {
    // The clickable modifier sits on the outer column, so a tap anywhere on the card, cover
    // included, runs property.onClickItem.
    Column(
        modifier = modifier.clickable(onClick = property.onClickItem),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When cover is null no image is drawn, and the layout starts directly with the row. When
        // present, the image takes the shared default aspect ratio and gets corners rounded by
        // half_unit.
        property.cover?.let {
            IciImage(
                property = it,
                modifier = Modifier
                    .defaultImageAspectRatio()
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))),
            )
        }
        // The row lets the text column take the width left over after the spacer and the button
        // column have been measured. The button therefore keeps its natural size at the right
        // edge, and long text wraps or ellipsizes instead of pushing it out.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This vertical gap is emitted even when every text field is null, so the card
                // always keeps one_unit of space below the cover.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit)))
                // The subtitle is the only line in the brand text colour.
                property.subtitle?.let {
                    Text(
                        text = it.text,
                        color = colorResource(id = R.color.token_text_brand),
                        style = MaterialTheme.iciTypography.sMedium,
                    )
                }
                // The title is the only text capped in height, at two lines with an ellipsis.
                // Subtitle, authors, airtime and duration have no maxLines and can grow as tall as
                // their content.
                property.title?.let {
                    Text(
                        text = it.text,
                        color = colorResource(id = R.color.token_text_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.iciTypography.mSemiBoldPoppins,
                    )
                }
                // Authors and airtime share the secondary colour and small style and stack in this
                // order when both are set.
                property.authors?.let {
                    Text(
                        text = it.text,
                        color = colorResource(id = R.color.token_text_secondary),
                        style = MaterialTheme.iciTypography.sMedium,
                    )
                }
                property.airtime?.let {
                    Text(
                        text = it.text,
                        color = colorResource(id = R.color.token_text_secondary),
                        style = MaterialTheme.iciTypography.sMedium,
                    )
                }
            }
            // This horizontal gap is present even when playerButton is null, so the text column is
            // always one_unit narrower than the row.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.one_unit)))
            // The button column appears only when playerButton is set. Because duration is nested
            // inside it, a duration is never shown on its own.
            property.playerButton?.let {
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The button is passed the Primary theme and enabled = false. Its own onClick
                    // is not the card's action; the outer column's onClickItem is.
                    IciRoundedButton(
                        property = it,
                        theme = RoundedButtonThemeProperty.Primary,
                        enabled = false,
                    )
                    // The duration text sits centred under the button because of the column's
                    // CenterHorizontally alignment.
                    property.duration?.let { duration ->
                        Text(
                            text = duration.text,
                            color = colorResource(id = R.color.token_text_secondary),
                            style = MaterialTheme.iciTypography.sMedium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The two Preview annotations render the same composable twice, once in the default mode and once
 * with the night ui mode.
 */
@Preview(name = "Light", group = "Content")
@Preview(name = "Dark", group = "Content", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ExpressionMeaPreview() {
    // IciTheme must wrap the card so that MaterialTheme.iciTypography resolves to the design
    // system's text styles.
    IciTheme {
        // Every optional field is non-null here, so each let branch is drawn. None of the cases
        // where a field is null are previewed.
        ExpressionMea(
            property = ExpressionProperty(
                cover = ImageProperty.Remote("Cover Expression", "", R.drawable.ic_android_black_24dp),
                playerButton = RoundedButtonProperty(
                    animateProperty = AnimateProperty.None,
                    imageProperty = ImageProperty.Resource(R.drawable.ic_play),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    onClick = {},
                ),
                marginHorizontal = MarginHorizontalProperty.Grid,

                subtitle = TextProperty("LUNDI 20 FÉVRIER"),
                title = TextProperty("Faire revivre la maison forestière de Pierrefitte"),
                authors = TextProperty("Par Jean Exemple, Claire Modèle"),
                airtime = TextProperty("Diffusé de 06h45 à 07h00"),
                duration = TextProperty("25min"),
                onClickItem = {},
            ),
        )
    }
}
