/*
 * Renders a rounded card for a regional incident from a single IncidentAlertProperty: a title
 * marked as an accessibility heading, then a row holding the description beside a secondary
 * button. The property supplies all text and the click callback. The caller's modifier is applied
 * first to the card's outer column, so external sizing or padding wraps the rounded background. A
 * preview builds the card with sample values inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.common.AnnotatedStringUtils
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.IncidentAlertProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.iciShape
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Display a local incident in the region
 * with a title, a description and a button
 */
@Composable
fun IncidentAlert(
    property: IncidentAlertProperty,
    modifier: Modifier = Modifier,
) {

    // Clip comes before background so the secondary fill is cut to the large shape, and padding
    // comes last so it insets the content inside the filled area rather than outside it.
    Column(
        modifier = modifier
            .clip(MaterialTheme.iciShape.large)
            .background(colorResource(R.color.token_bg_secondary))
            .padding(dimensionResource(R.dimen.two_units)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = property.title.text,
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.one_unit_and_half))
                .semantics {
                    // Marks the title as a heading for accessibility services, letting screen
                    // reader users jump between headings.
                    heading()
                },
            color = colorResource(R.color.token_text_primary),
            style = MaterialTheme.iciTypography.mSemiBoldPoppins
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the description only the width left after the button is measured, so
            // long text wraps instead of pushing the button out; the end padding keeps a gap
            // before the button.
            Text(
                text = AnnotatedStringUtils.map(property.description),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = dimensionResource(R.dimen.one_unit)
                    ),
                color = colorResource(R.color.token_text_current),
                style = MaterialTheme.iciTypography.baseRegular
            )
            // The button shows only the property's button text and forwards clicks unchanged to
            // property.onClick, which the card never invokes on its own.
            IciButton(
                content = ButtonContentProperty.SoloText(property.button),
                type = ButtonTypeProperty.Secondary,
                onClick = property.onClick,
                size = iciButtonSizing().medium,
            )
        }
    }
}

@Preview
@DevicePreview
@Composable
fun IncidentAlertPreview() {
    IciTheme {
        // The sample click handler does nothing, so tapping the button in the preview has no
        // effect.
        IncidentAlert(
            IncidentAlertProperty(
                title = TextProperty("Title"),
                description = AnnotatedStringTextProperty("Description overhere", null),
                button = TextProperty("Remove filter"),

                onClick = {}
            )
        )
    }
}
