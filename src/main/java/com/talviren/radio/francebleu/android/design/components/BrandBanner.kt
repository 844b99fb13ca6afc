/*
 * Draws a 200 by 200 dp square in the brand secondary color with corners rounded by one unit, and
 * centers the property's image inside it, all within an outer centered box.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.components.BrandBannerProperty

@Composable
fun BrandBanner(
    property: BrandBannerProperty,
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The caller's modifier is applied to this inner square before the fixed width and height,
        // so any size constraints it sets come first and win over the 200 dp. The outer box takes
        // no modifier.
        Box(
            modifier = modifier
                .width(200.dp)
                .height(200.dp)
                .background(
                    color = colorResource(id = R.color.token_bg_brand_secondary),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.one_unit)),
                ),
            contentAlignment = Alignment.Center,
        ) {
            IciImage(property.image)
        }
    }
}
