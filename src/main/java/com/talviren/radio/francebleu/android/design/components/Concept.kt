/*
 * Draws one list card for a concept from a ConceptProperty: a rounded 72 dp cover on the left, a
 * text column with the title and the optional authors and airtime lines, and a favorite icon on
 * the right. Taps on the card go to onCardClick, while the favorite icon has its own handler that
 * calls onFavoriteClick. Every size comes from dimension resources except the fixed cover size.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.common.noRippleClickable
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Concept(
    property: ConceptProperty,
    modifier: Modifier = Modifier
) {
    // The one-and-a-half unit dimension is used as the row's vertical padding.
    val horizontalSpaceTwo = dimensionResource(id = R.dimen.one_unit_and_half)
    // clickable comes before padding in the chain, so the tap area covers the padded bounds and
    // not only the content.
    Row(
        modifier = modifier
            .clickable(
                onClick = property.onCardClick
            )
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(horizontal = property.marginHorizontal.toDp(), vertical = horizontalSpaceTwo),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Size is set before clip, so the half-unit rounded corners apply to the final 72 by 72 dp
        // square.
        IciImage(
            property = property.cover,
            modifier = Modifier
                .width(72.dp)
                .height(72.dp)
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))),
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.one_unit)))

        // weight(1f) gives the column whatever width is left after the cover, both spacers and the
        // icon are measured, so long text ellipsizes instead of pushing the icon out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = property.title.text,
                color = colorResource(id = R.color.token_text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.iciTypography.baseSemiBoldPoppins
            )

            // The authors line appears only when authors is non-null and, like the title, is cut
            // to two lines; the airtime line below sets no line limit.
            property.authors?.let {
                Text(
                    text = it.text,
                    color = colorResource(id = R.color.token_text_secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.iciTypography.sMedium
                )
            }

            property.airtime?.let {
                Text(
                    text = it.text,
                    color = colorResource(id = R.color.token_text_secondary),
                    style = MaterialTheme.iciTypography.sMedium
                )
            }
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.one_unit)))

        // The icon is centered vertically, while the text column stays top-aligned.
        Image(
            painter = painterResource(id = property.favorite.imageRes),
            contentDescription = property.favorite.contentDescription,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .noRippleClickable { property.onFavoriteClick() }
        )
    }
}

@Preview
@Composable
fun ConceptPreview() {
    // The preview renders the theme wrapper with no content inside.
    IciTheme {
    }
}
