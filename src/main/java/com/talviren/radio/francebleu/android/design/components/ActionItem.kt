/*
 * Draws a tappable row with an icon and a single title, driven by ActionItemProperty, and provides
 * a light and dark preview of it. The row takes its click handler and accessibility description
 * from the property. The icon sits at the start with fixed spacing, and the title fills the
 * remaining width.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ActionItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun ActionItem(
    property: ActionItemProperty,
    modifier: Modifier = Modifier
) {
    // The horizontal margin is passed to fillWidthOfParent and also applied as inner horizontal
    // padding. Because clickable comes before padding in the chain, the touch area includes that
    // padding.
    Row(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the image and text children, so
                // screen readers announce only this description with a button role, not the title
                // text.
                contentDescription = property.contentDescription
                role = Role.Button
            }
            .fillWidthOfParent(marginHorizontal = property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(R.dimen.one_unit_and_half)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IciImage(
            property = property.icon,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.two_units))
                .size(dimensionResource(R.dimen.three_units_and_half))
        )
        // weight(1f) gives the column all the width left after the icon and its end padding, so a
        // long title wraps instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = property.title.text,
                color = colorResource(R.color.token_text_primary),
                style = MaterialTheme.getIciTypography().baseRegular
            )
        }
    }
}

@PreviewLightDarkMode
@Composable
fun ActionItemPreview() {
    // PreviewLightDarkMode renders this in both light and dark modes, and the sample passes a
    // click handler that does nothing.
    IciTheme {
        ActionItem(
            property = ActionItemProperty(
                marginHorizontal = MarginHorizontalProperty.Grid,
                icon = ImageProperty.Resource(R.drawable.share),
                onClick = {},
                title = TextProperty("Partager"),
                contentDescription = "Un message vocal a été envoyé"
            ),
            modifier = Modifier
        )
    }
}
