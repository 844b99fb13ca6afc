/*
 * Renders a clickable live-program row from an ExpressionLiveProperty. The row holds a square
 * cover image on the left, up to three optional stacked text lines in the middle, and a rounded
 * player button on the right. Tapping the row calls the property's onClick, while the button is
 * built from its own playerButton property. Sizes, spacing and colours all come from dimension and
 * colour resources, so the layout follows those resource values.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextOverflow
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciRoundedButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionLiveProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ExpressionLive(
    property: ExpressionLiveProperty,
    modifier: Modifier = Modifier,
) {
    // Brings cover, title, subtitle, label, onClick, playerButton and marginHorizontal into scope,
    // so the bare names below all read from the property.
    with(property) {
        // marginHorizontal feeds both fillWidthOfParent and the horizontal padding, so changing it
        // shifts both values together; vertical padding is fixed at two_units.
        Row(
            modifier = modifier
                .clickable { onClick() }
                .fillWidthOfParent(
                    marginHorizontal = marginHorizontal.toDp(),
                )
                .padding(
                    horizontal = marginHorizontal.toDp(),
                    vertical = dimensionResource(R.dimen.two_units),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Width and height both use nine_units, keeping the cover slot square, and the clip
            // rounds its corners by half_unit.
            IciImage(
                property = cover,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.nine_units))
                    .height(dimensionResource(R.dimen.nine_units))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit))),
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))
            // weight(1f) gives the text column all the width left after the cover, the two spacers
            // and the button, so long text ellipsizes instead of pushing the button out of the
            // row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each text line is emitted only when its field is non-null. With all three null,
                // the column is empty but still takes the remaining width. The title allows two
                // lines.
                title?.let { title ->
                    Text(
                        text = title.text,
                        color = colorResource(R.color.token_text_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.iciTypography.mSemiBoldPoppins,
                    )
                }
                // The subtitle is capped at one line and uses the current text colour, between the
                // primary title and the secondary label.
                subtitle?.let { subtitle ->
                    Text(
                        text = subtitle.text,
                        color = colorResource(R.color.token_text_current),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.iciTypography.sMedium,
                    )
                }
                label?.let { label ->
                    Text(
                        text = label.text,
                        color = colorResource(R.color.token_text_secondary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.iciTypography.sRegular,
                    )
                }
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))
            // The theme is always Primary and enabled is always true, so only playerButton changes
            // the button between rows. The button is four_units square.
            IciRoundedButton(
                property = playerButton,
                theme = RoundedButtonThemeProperty.Primary,
                enabled = true,

                modifier = Modifier.size(dimensionResource(R.dimen.four_units)),
            )
        }
    }
}

@Composable
fun ExpressionLiveItemPreview() {
    IciTheme {
    }
}
