/*
 * Draws a date chip: a rounded row on the secondary background colour that holds a decorative
 * calendar icon, a fixed gap and the date text from a DateItemProperty. The visible text is the
 * TextProperty's text. Its accessibility description is set separately from
 * contentDescriptionToText applied to the same TextProperty.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.extension.contentDescriptionToText
import com.talviren.radio.francebleu.android.design.proprety.components.DateItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun DateItem(
    property: DateItemProperty,
    modifier: Modifier = Modifier,
) {
    // Computed once before layout, so the semantics lambda below only captures the resulting
    // value.
    val contentDescriptionText = property.text.contentDescriptionToText()
    // Clip and background share the one-unit corner radius so the fill follows the rounded
    // outline. Padding comes after background, so the fill covers the padded area while the icon
    // and text are inset.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit)))
            .background(
                color = (colorResource(R.color.token_bg_secondary)),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.three_units),
                vertical = dimensionResource(R.dimen.two_units)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, which leaves the date text as
        // the only announced content.
        Image(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(R.dimen.three_units))
                .height(dimensionResource(R.dimen.three_units))
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.three_units)))
        // weight(1f) gives the text column all the width left after the icon and spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = property.text.text,
                modifier = Modifier.semantics { contentDescription = contentDescriptionText },
                color = colorResource(R.color.token_text_current),
                style = MaterialTheme.getIciTypography().baseRegular
            )
        }
    }
}

@DevicePreviews
@Composable
fun DateItemPreview() {
    IciTheme {
        DateItem(property = DateItemProperty(TextProperty("Lundi 12 juin")))

    }
}
