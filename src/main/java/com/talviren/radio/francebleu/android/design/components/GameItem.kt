/*
 * Draws a clickable game card as a row of three parts: a square logo, a title and description
 * stacked in a column, and a trailing arrow icon. Every text, the logo and the click action come
 * from a GameItemProperty. Sizes come from dimension resources and colors from color resources.
 * The preview builds one sample entry inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.GameItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun GameItem(property: GameItemProperty, modifier: Modifier = Modifier) {
    // The clip comes before clickable, so the press ripple stays inside the rounded corners. The
    // background repeats the same one-unit shape. Padding comes last, so it insets the content
    // inside the colored area rather than around it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit)))
            .clickable { property.onClick() }
            .background(
                color = colorResource(R.color.token_bg_brand_secondary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit))
            )
            .padding(dimensionResource(R.dimen.two_units)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is fixed at eight units square whatever the source image size. With a null
        // contentDescription, accessibility services skip it.
        Image(
            painter = painterResource(property.logo.imageRes),
            modifier = Modifier
                .width(dimensionResource(R.dimen.eight_units))
                .height(dimensionResource(R.dimen.eight_units)),
            contentDescription = null
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))
        // weight(1f) gives the text column all the width left after the logo, the spacers and the
        // icon. The arrow therefore stays pinned at the end edge, and long texts wrap within the
        // column instead of pushing it off.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = property.title.text,
                color = colorResource(R.color.token_text_primary),
                style = MaterialTheme.iciTypography.baseSemiBoldPoppins
            )
            Text(
                text = property.description.text,
                color = colorResource(R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.sMedium
            )
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.two_units)))
        // The arrow is decorative: its null contentDescription leaves the card's texts as the only
        // content announced.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = colorResource(R.color.token_icon_secondary)
        )
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun GameItemPreview() {
    // onClick is an empty lambda here, so tapping the preview card does nothing.
    IciTheme {
        GameItem(
            property = GameItemProperty(
                logo = ImageProperty.Resource(R.drawable.ic_sudoku_icon),
                title = TextProperty("Sudoku Terre"),
                description = TextProperty("Jouer à mon master dès maintenant"),

                onClick = {}
            )
        )
    }
}
