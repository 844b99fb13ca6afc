/*
 * Shows a BiomeProperty picture as a clickable image, cropped to fill its bounds and clipped to
 * corners rounded by half a unit. A click calls the property's onClick. No size is set here, so
 * the caller's modifier decides it, as the preview does with 45 dp.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.BiomeProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun Biome(property: BiomeProperty, modifier: Modifier = Modifier) {
    val icon = painterResource(id = property.picture.imageRes)
    // Clipping comes before clickable, so the press indication is also drawn inside the rounded
    // shape.
    Image(
        painter = icon,
        contentDescription = property.picture.contentDescription,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
            .clickable(
                onClick = property.onClick,
            ),
    )
}

@Preview(showBackground = true)
@Composable
fun BiomePreview() {
    // The preview renders the component inside IciTheme, as it would appear within the app's
    // theme.
    IciTheme {
        Biome(
            property = BiomeProperty(
                picture = ImageProperty.Resource(
                    imageRes = R.drawable.ic_environment,
                    contentDescription = "Environment",
                ),
                onClick = {},
            ),
            modifier = Modifier.size(45.dp),
        )
    }
}
