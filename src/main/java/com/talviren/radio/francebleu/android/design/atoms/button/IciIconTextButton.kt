/*
 * Renders a rounded button that pairs an icon with a text label, built from a plain Row rather
 * than a Material button. The caller's modifier comes first, then the click handler, a Button
 * role, the secondary background color and the padding. The property supplies the icon resource,
 * its description, the label text and the click lambda. The preview shows a resource icon with a
 * sample label.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconTextButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun IciIconTextButton(
    property: IconTextButtonProperty,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: clickable comes before background and padding, so the tap area
    // and ripple cover the whole rounded background including its padding. The semantics block
    // adds the Button role, which a Row does not carry on its own.
    Row(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .semantics { role = Role.Button }
            .background(
                color = colorResource(id = R.color.token_bg_secondary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit))
            )
            .padding(
                start = dimensionResource(R.dimen.one_unit),
                top = dimensionResource(R.dimen.half_unit),
                end = dimensionResource(R.dimen.one_unit_and_half),
                bottom = dimensionResource(R.dimen.half_unit)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = property.icon.imageRes),
            contentDescription = property.icon.contentDescription,
            tint = colorResource(id = R.color.token_icon_secondary),
        )
        // The gap between icon and label comes from start padding on the Text, not from the Row's
        // arrangement.
        Text(
            text = property.label.text,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.one_unit))
                .align(Alignment.CenterVertically),
            color = colorResource(id = R.color.token_text_secondary),
            style = iciTypography.sMedium
        )
    }
}

@Composable
@Preview
fun IciIconTextButtonPreview() {
    IciIconTextButton(
        IconTextButtonProperty(
            icon = ImageProperty.Resource(R.drawable.ic_center, contentDescription = null),
            label = TextProperty(text = "Recharger"),
            onClick = {}
        )
    )
}
