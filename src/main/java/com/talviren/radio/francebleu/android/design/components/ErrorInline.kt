/*
 * Renders an inline error card as a full-width, centred column on a rounded secondary background,
 * driven entirely by an ErrorProperty. An optional title sits above the required message, and an
 * optional action label adds a full-width primary button below a spacer. The button forwards
 * clicks to the property's onActionClick callback when one is set. A preview shows the card inside
 * IciTheme with only a message.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * An error inline component
 */
@Composable
@Suppress("UnusedPrivateMember")
fun ErrorInline(property: ErrorProperty, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so width, background and padding are chained after it;
    // background is applied before padding, so the colour fills the padded area and the padding
    // only insets the text and button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.token_bg_secondary),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.three_quarters_unit))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.three_units),
                vertical = dimensionResource(id = R.dimen.two_units)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title skips the heading completely, so the message becomes the first line with no
        // space reserved above it.
        property.title?.let {
            Text(
                text = it.text,
                color = colorResource(R.color.token_text_primary),
                textAlign = TextAlign.Center,
                style = MaterialTheme.getIciTypography().mSemiBoldPoppins,
            )
        }
        // The message is always drawn, in the secondary text colour and base style, so it reads as
        // subordinate to the title.
        Text(
            text = property.message.text,
            color = colorResource(R.color.token_text_secondary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.getIciTypography().baseRegular,
        )

        property.action?.let {
            // The spacer lives inside the action branch, so the gap appears only when a button
            // follows.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.two_units)))
            // The click lambda uses a safe call, so an action label with a null onActionClick
            // yields a button that does nothing when pressed.
            IciButton(
                content = ButtonContentProperty.SoloText(it),
                type = ButtonTypeProperty.Primary,
                onClick = { property.onActionClick?.invoke() },
                modifier = Modifier.fillMaxWidth(),
                iciButtonSizing().large
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun ErrorInlineViewComposablePreview() {
    IciTheme {
        // With title and action both null, this preview exercises the message-only layout: one
        // centred line and no button.
        ErrorInline(
            property = ErrorProperty(
                icon = null,
                title = null,
                message = TextProperty(text = "Une erreur est apparue, veuillez réessayer plus tard."),
                action = null,
                onActionClick = null,

            )
        )
    }
}
