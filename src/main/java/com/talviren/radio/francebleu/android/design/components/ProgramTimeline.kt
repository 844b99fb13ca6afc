/*
 * Draws a vertical, horizontally centred timeline column for a program entry. From top to bottom,
 * it can show a label, then a primary rounded button, then a thin separator line. Each part
 * appears only when its field in the property is set: the label and button when they are non-null,
 * and the line when showLine is true. The caller's modifier is applied to the column, so the
 * height the caller allows decides how far the line can stretch.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciRoundedButton
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramTimelineProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ProgramTimeline(
    property: ProgramTimelineProperty,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null label draws nothing and reserves no space, so the button or line moves up.
        property.label?.let { label ->
            Text(
                text = label.text,
                color = colorResource(R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.sRegular,
            )
        }
        // The button is always enabled and uses the Primary theme. The property only supplies its
        // content.
        property.button?.let { button ->
            IciRoundedButton(
                property = button,
                theme = RoundedButtonThemeProperty.Primary,
                enabled = true,
            )
        }
        // The line is quarter_unit wide. It takes the height left under the label and button only
        // when the column's height is bounded, for example by an IntrinsicSize.Min parent. Under
        // unbounded height, fillMaxHeight has no effect.
        if (property.showLine) {
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.quarter_unit))
                    .fillMaxHeight()
                    .background(colorResource(R.color.token_border_separator_subtle)),
            )
        }
    }
}

@Preview
@Composable
fun ProgramLinePreview() {
    IciTheme {
        // The preview shows the "now" label and the line, with no button.
        ProgramTimeline(
            modifier = Modifier,
            property = ProgramTimelineProperty(
                showLine = true,
                button = null,
                label = TextProperty(

                    text = "now",
                ),
            ),
        )
    }
}
