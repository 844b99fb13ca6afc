/*
 * Draws one podcast tile: a rounded square cover over its title, in a column that the caller sizes
 * through the modifier. All content comes from the PodcastProperty, and a tap anywhere on the
 * column calls its onClick.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.squareImageAspectRatio
import com.talviren.radio.francebleu.android.design.proprety.components.PodcastProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Podcast(
    model: PodcastProperty,
    modifier: Modifier = Modifier,
) {
    // Clickable is chained after the caller's modifier, so the image and the title form a single
    // touch target.
    Column(
        modifier = modifier.clickable(onClick = model.onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width comes from the column and squareImageAspectRatio sets the height from it, so
        // the cover scales with the tile; the corners are rounded by half a unit.
        IciImage(
            model.image,
            Modifier
                .fillMaxWidth()
                .squareImageAspectRatio()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
        )
        // Only model.title.text is shown, held one unit below the image.
        Text(
            text = model.title.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.one_unit)),
            color = colorResource(R.color.token_text_primary),
            style = MaterialTheme.iciTypography.baseSemiBoldPoppins
        )
    }
}

@Preview
@Composable
fun PodcastPreview() {
    IciTheme {

    }
}
