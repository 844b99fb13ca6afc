/*
 * Renders the detail block for one item from an ExpressionDetailsProperty. It stacks a tappable
 * cover image, a title, an optional date line and a full-width player button from top to bottom.
 * All text, images and the image click callback come from the property, so the composable keeps no
 * state of its own. The property's horizontal margin feeds both the width modifier and the inner
 * padding.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.defaultImageAspectRatio
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionDetailsProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun ExpressionDetails(
    property: ExpressionDetailsProperty,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then fillWidthOfParent with the margin, then
    // padding. The padding therefore insets the children within whatever width the earlier
    // modifiers set.
    Column(
        modifier = modifier
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(R.dimen.two_units),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image fills the padded width and takes the shared default aspect ratio, and
        // ContentScale.Crop fills that box. Because clip comes before clickable, the touch
        // feedback is clipped to the rounded corners.
        IciImage(
            property = property.cover,
            modifier = Modifier
                .fillMaxWidth()
                .defaultImageAspectRatio()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
                .clickable(onClick = property.onImageUrlClick),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))

        Text(
            text = property.title.text,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.token_text_primary),
            style = MaterialTheme.getIciTypography().xlBold,
        )

        // The date line is drawn only when both date and its text are non-null. When it is absent,
        // no spacer is added, so the title sits directly above the two_units gap before the
        // button.
        property.date?.text?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.token_text_secondary),
                style = MaterialTheme.getIciTypography().sRegular,
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))

        // The button spans the content width inside the horizontal padding, the same width as the
        // image.
        IciButton(property.buttonPlayer, modifier = Modifier.fillMaxWidth())
    }
}
