/*
 * Draws a search box whose text and behaviour all come from a SearchFieldProperty. The caller owns
 * the text: the field shows property.text and hands each edit and each tap on the cross back
 * through the property's callbacks. It is a single-line Material3 TextField, styled with the
 * design system's colour, dimension and typography tokens, with a search icon in front and an
 * optional close icon behind. A preview renders it inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.ui.res.stringResource

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The field keeps no text state of its own, so typing changes nothing on screen unless
 * onValueChange leads the caller to pass a new property.text.
 */
@Composable
fun SearchField(
    property: SearchFieldProperty,
    modifier: Modifier = Modifier,
) {
    // Remembered so that one FocusRequester instance lasts across recompositions; it is attached
    // to the field through the modifier chain.
    val focusRequester = remember { FocusRequester() }

    val value = property.text
    // The corner radius comes from a dimension resource, so it follows the design system's unit
    // scale and not a fixed dp value.
    val shape = RoundedCornerShape(dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.three_quarters_unit))
    // Focused and unfocused states get the same text and container colours, so focus does not
    // change the look. The three transparent indicator colours hide the Material underline in
    // every state, and selection uses the brand colour for handles.
    val colors = TextFieldDefaults.colors(
        unfocusedTextColor = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_text_current),
        focusedTextColor = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_text_current),
        focusedContainerColor = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_bg_searchfield),
        unfocusedContainerColor = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_bg_searchfield),
        selectionColors = TextSelectionColors(
            handleColor = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_bg_brand_primary),
            backgroundColor = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_icon_information_weather)
        ),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    // The placeholder uses this same style, so the hint and the typed text line up in size.
    val textStyle = MaterialTheme.iciTypography.baseRegular
    TextField(
        value = value,
        onValueChange = { property.onValueChange(it) },
        modifier = modifier.focusRequester(focusRequester),
        singleLine = true,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = property.hint.text,
                style = MaterialTheme.iciTypography.baseRegular,
                color = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_text_secondary)
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Search",
                tint = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_icon_secondary),
            )
        },
        trailingIcon = {
            if (property.showCross) {
                // Shown only while property.showCross is true. A tap only calls onCrossClick, so
                // clearing the text is up to the caller. A null contentDescription makes screen
                // readers skip the icon.
                Icon(
                    modifier = Modifier.clickable { property.onCrossClick() },
                    painter = painterResource(id = com.talviren.radio.francebleu.android.design.R.drawable.close),
                    contentDescription = null,
                    tint = colorResource(id = com.talviren.radio.francebleu.android.design.R.color.token_icon_secondary),
                )
            }
        },
        shape = shape,
        colors = colors,
    )
}

@Preview(showBackground = true)
@Composable
fun SearchFieldPreview() {
    IciTheme {
        // Empty text with showCross true shows the hint and the cross together. Because the
        // callbacks do nothing, typing in the preview leaves the text empty.
        SearchField(
            property = SearchFieldProperty(
                hint = TextProperty(stringResource(R.string.search_hint)),
                text = "",
                showCross = true,
                onCrossClick = {},
                onValueChange = {},
            )
        )
    }
}
