/*
 * Draws a program concept card from a ProgramConceptProperty: a square cover image, then an
 * optional title and subtitle stacked beside it. The property's expended flag picks the card's
 * corner shape, and onDetailClick decides whether the card reacts to taps. ProgramConceptPreview
 * renders one sample card inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramConceptProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ProgramConcept(
    property: ProgramConceptProperty,
    modifier: Modifier = Modifier
) {
    // with(property) lets the body read expended, onDetailClick, cover, title and subtitle
    // directly as members of the property.
    with(property) {
        // Expanded cards only round the top corners
        val shape = if (expended) {
            RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.three_quarters_unit),
                topEnd = dimensionResource(id = R.dimen.three_quarters_unit)
            )
        } else {
            RoundedCornerShape(dimensionResource(id = R.dimen.three_quarters_unit))
        }
        // background and clickable come before padding, so the tinted shape and the tap target
        // span the whole card, while the one-and-a-half-unit padding only insets the content. Taps
        // are enabled only when onDetailClick is non-null, and the safe call inside onClick still
        // guards the nullable callback.
        Box(
            modifier = modifier
                .background(colorResource(id = R.color.token_bg_secondary), shape)
                .clickable(
                    enabled = onDetailClick != null,
                    onClick = { onDetailClick?.invoke() }
                )
                .padding(dimensionResource(id = R.dimen.one_unit_and_half)),
            contentAlignment = Alignment.TopStart
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The cover is sized to an eight-unit square and clipped to half-unit rounded
                // corners.
                IciImage(
                    cover,
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.eight_units))
                        .height(dimensionResource(id = R.dimen.eight_units))
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
                )
                Spacer(Modifier.width(dimensionResource(id = R.dimen.one_unit)))
                // This column's own CenterVertically alignment overrides the row's Top alignment,
                // so the text block is centered against the eight-unit-tall cover.
                Column(
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title and subtitle are each drawn only when non-null; with both null the
                    // column stays empty and only the cover shows.
                    title?.let {
                        Text(
                            text = it.text,
                            color = colorResource(id = R.color.token_text_primary),
                            style = MaterialTheme.iciTypography.baseSemiBoldPoppins
                        )
                    }
                    subtitle?.let {
                        Text(
                            text = it.text,
                            color = colorResource(id = R.color.token_text_secondary),
                            style = MaterialTheme.iciTypography.sRegular
                        )
                    }
                }
            }
        }
    }
}

/**
 * Every optional field is null here, so the preview shows just the cover on a card with all four
 * corners rounded (expended is false) and no tap handling.
 */
@Preview
@Composable
fun ProgramConceptPreview() {
    IciTheme {
        ProgramConcept(
            property = ProgramConceptProperty(
                title = null,
                subtitle = null,
                cover = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                onDetailClick = null,
                expended = false,
            )
        )

    }
}
