/*
 * Draws one tappable department row: the property's text with chosen character ranges in bold, a
 * fixed secondary label under it, a fixed trailing label and a right-arrow icon. DepartmentPrimary
 * takes everything that varies (text, bold ranges, click action, horizontal margin) from
 * DepartmentPrimaryProperty. DepartmentPrimaryPreview renders one sample row inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.DepartmentPrimaryProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun DepartmentPrimary(
    property: DepartmentPrimaryProperty,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clickable and background come before padding, so both the touch
    // area and the background colour cover the padded space too. The same horizontal margin is
    // passed to fillWidthOfParent and to the horizontal padding.
    Row(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .background(colorResource(id = R.color.token_bg_tableview))
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(id = R.dimen.two_units)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column only the width left after the trailing label, spacer and
        // icon are measured, so a long name stays inside the column instead of pushing the arrow
        // out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                // Matched ranges of the text are shown in bold
                text = buildAnnotatedString {
                    append(property.text.text)
                    // Each pair is a start index (inclusive) and an end index (exclusive) into the
                    // text. An empty list leaves the whole text regular. With the preview's "Saint
                    // Quentin en Yvelines" and 3 to 6, indices 3, 4 and 5 ("nt" and the following
                    // space) are bold.
                    property.matches.forEach { addStyle(SpanStyle(fontWeight = FontWeight.Bold), it.first, it.second) }
                },
                color = colorResource(id = R.color.token_text_primary),
                style = MaterialTheme.iciTypography.baseRegular,
            )
            // This subtitle comes from a resource, not from the property, so every row shows the
            // same subtitle.
            Text(
                text = stringResource(id = R.string.secondary_primary),
                color = colorResource(id = R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.xsRegular
            )
        }
        // This label sits outside the weighted column and keeps its natural width.
        Text(
            text = stringResource(id = R.string.secondary_update),
            color = colorResource(id = R.color.token_text_secondary),
            style = MaterialTheme.iciTypography.baseRegular
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.one_unit_and_half)))
        // contentDescription is null, so accessibility services skip the arrow. The row's click
        // action carries the meaning.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.right_arrow),
            contentDescription = null,
            tint = colorResource(id = R.color.token_icon_secondary)
        )
    }
}

@Preview
@Composable
fun DepartmentPrimaryPreview() {
    IciTheme {
        // The sample uses one bold range and an empty click handler.
        DepartmentPrimary(
            property = DepartmentPrimaryProperty(
                text = TextProperty("Saint Quentin en Yvelines"),
                matches = listOf(3 to 6),
                onClick = {},
                marginHorizontal = MarginHorizontalProperty.Grid,

            )
        )
    }
}
