/*
 * Draws a control shaped like a search field that is a Material3 Button: hint text on the left and
 * a search icon at the trailing edge, on the searchfield background with rounded corners. Tapping
 * anywhere calls property.onClick, and nothing can be typed into it. The previews show it with a
 * hint taken from a string resource and with a literal hint.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun SearchButton(
    property: SearchButtonProperty,
    modifier: Modifier = Modifier,
) {
    // Only containerColor is overridden. The hint and the icon get their colour directly from
    // token_text_secondary instead.
    val colors = ButtonDefaults.buttonColors(
        containerColor = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_bg_searchfield),
    )
    val shape = RoundedCornerShape(dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.one_unit_and_half))

    // Both values read two_units, so the content gets an equal inset on all four sides through the
    // PaddingValues below.
    val paddingHorizontal = dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.two_units)
    val paddingVertical = dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.two_units)

    Button(
        onClick = property.onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(
            start = paddingHorizontal,
            top = paddingVertical,
            end = paddingHorizontal,
            bottom = paddingVertical
        )
    ) {
        // weight(1f) is available because Button content is a RowScope. It makes the hint take the
        // spare width and pushes the icon to the end.
        Text(
            text = property.hint.text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.iciTypography.baseRegular,
            color = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_text_secondary)
        )
        Icon(
            painter = painterResource(id = com.talviren.radio.francebleu.android.design.R.drawable.ic_search),
            contentDescription = null,
            tint = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_text_secondary),
        )
    }
}

@Composable
@Preview(showBackground = true)
fun SearchDefaultButtonPreview() {
    IciTheme {
        // The hint comes from the search_placeholder string resource, and the trailing lambda does
        // nothing.
        SearchButton(property = SearchButtonProperty(hint = TextProperty(stringResource(com.talviren.radio.francebleu.android.design.R.string.search_placeholder))) {})
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchButtonPreview() = SearchButton(
    property = SearchButtonProperty(
        hint = TextProperty(text = "Rechercher un département"),
        onClick = {}
    )
)
