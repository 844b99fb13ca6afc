/*
 * Renders a question card: a rounded panel on the secondary background that holds a title, a label
 * clipped to four lines and a full-width primary button. Question takes every value from a
 * QuestionProperty, so the caller owns the texts and the click callback. EngagePreview only feeds
 * it sample data for the design preview.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.QuestionProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * Modifier order matters here. The caller's modifier comes first. The rounded background is
 * applied before the padding, so the colour fills the whole card, including the inset. The padding
 * then moves the content two units in horizontally and two and a half units vertically. The label
 * stops at four lines and ends with an ellipsis, while the title has no line limit. The button's
 * top padding separates it from the label, and property.onClick is passed straight through, so
 * this composable does no click handling of its own.
 */
@Composable
fun Question(
    property: QuestionProperty,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .background(
            color = colorResource(id = R.color.token_bg_secondary),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))
        )
        .padding(
            horizontal = dimensionResource(id = R.dimen.two_units),
            vertical = dimensionResource(id = R.dimen.two_units_and_half)
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Text
    Text(
        text = property.title.text,
        color = colorResource(id = R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseSemiBoldPoppins
    )

    // Text
    Text(
        text = property.label.text,
        color = colorResource(id = R.color.token_text_current),
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = MaterialTheme.getIciTypography().sMedium
    )

    // Button
    IciButton(
        content = ButtonContentProperty.SoloText(text = property.button),
        type = ButtonTypeProperty.Primary,
        onClick = property.onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.two_units)),
        size = iciButtonSizing().large
    )
}

@Preview(
    name = "EngagePreview",
    showSystemUi = true,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_MASK
)
@Composable
fun EngagePreview() {
    IciTheme {
        // The preview uses sample texts and an empty click lambda, so tapping the button in the
        // preview does nothing.
        Question(
            property = QuestionProperty(
                title = TextProperty("question"),
                label = TextProperty("Les radios participatives, ça vous parle ?"),
                button = TextProperty("button"),

                onClick = { }
            )
        )
    }
}
