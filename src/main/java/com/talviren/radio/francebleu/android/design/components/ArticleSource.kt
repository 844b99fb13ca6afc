/*
 * Shows an article's source as a Row holding a small square icon with rounded corners, followed by
 * an optional caption in secondary text colour. Both come from an ArticleSourceProperty: icon
 * supplies the vector resource id, and info, which may be null, supplies the text. When info is
 * null, only the icon is drawn.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSourceProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ArticleSource(
    property: ArticleSourceProperty,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is loaded as a vector resource, sized to a square with one dimension, and
        // clipped to half_unit corner radius. Its null contentDescription keeps accessibility
        // services from announcing it.
        Image(
            imageVector = ImageVector.vectorResource(property.icon.imageRes),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(R.dimen.two_units_and_half))
                .height(dimensionResource(R.dimen.two_units_and_half))
                .clip(
                    shape = RoundedCornerShape(
                        size = dimensionResource(R.dimen.half_unit)
                    )
                )
        )
        // With no info, no Text is composed, so no horizontal padding is added after the icon
        // either.
        property.info?.let {
            // The horizontal padding adds the gap between the icon and the caption, plus an equal
            // space after the caption.
            Text(
                text = it.text,
                style = MaterialTheme.iciTypography.sMedium,
                color = colorResource(R.color.token_text_secondary),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.half_unit),
                ),
            )
        }
    }
}

/**
 * Renders a sample with a placeholder drawable and a fixed caption inside IciTheme, because
 * iciTypography is read from the theme.
 */
@Preview
@Composable
fun ArticleSourcePreview() {
    IciTheme {
        ArticleSource(
            property = ArticleSourceProperty(
                icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                info = TextProperty("Il y a 2 heures"),
            )
        )

    }
}
