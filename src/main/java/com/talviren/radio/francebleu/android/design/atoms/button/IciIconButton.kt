/*
 * Draws a single tappable icon by passing IconButtonProperty's click handler to a Material 3
 * IconButton and its image resource and description to an Icon. The tint is always the primary
 * icon color token, whatever colors the drawable holds.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

@Composable
fun IciIconButton(
    property: IconButtonProperty,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = property.onClick,
        modifier = modifier,
    ) {
        // A null contentDescription, as in the preview, marks the icon as decorative, so
        // accessibility services do not announce it.
        Icon(
            painter = painterResource(property.imageProperty.imageRes),
            contentDescription = property.imageProperty.contentDescription,
            tint = colorResource(id = R.color.token_icon_primary)
        )
    }
}

@Composable
@Preview
fun IciIconButtonPreview() {
    IciIconButton(
        IconButtonProperty(
            imageProperty = ImageProperty.Resource(
                imageRes = R.drawable.ic_center,
                contentDescription = null,
            ),
            onClick = {},
        )
    )
}
