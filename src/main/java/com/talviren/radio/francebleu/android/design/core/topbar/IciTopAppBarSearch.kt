/*
 * Draws a search top bar: a Material 3 TopAppBar whose title slot holds a single-line, borderless
 * text field, with an optional back button, optional trailing actions and optional content stacked
 * under the bar. The caller's SearchFieldProperty supplies the text and hint, and whether the
 * clear cross is shown. Typing and clicks on the cross are passed straight to the property's
 * callbacks, so the caller owns the search state. Focus is set through
 * property.focusRequesterProperty. A launched effect turns each change of that value into a
 * clear-focus or request-focus call on the field.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.talviren.radio.francebleu.android.design.core.topbar

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The field keeps no text of its own and always shows property.text. If the caller does not
 * recompose with the new value from onValueChange, typing changes nothing on screen. A null
 * backAction leaves the navigation slot empty, and null actions or content add nothing.
 */
@Composable
fun IciTopAppBarSearch(
    property: SearchFieldProperty,
    backAction: IciTopAppBarButtonProperty?,
    actions: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    // The focus manager is read here, during composition, because a CompositionLocal cannot be
    // read inside the LaunchedEffect coroutine below.
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions. The same instance is attached to
    // the text field by the focusRequester modifier and used by the effect, so both must refer to
    // it.
    val focusRequester = remember { FocusRequester() }

    // The shadow sits on the Surface, so it falls under the whole column, including any content
    // below the bar.
    Surface(
        shadowElevation = dimensionResource(id = R.dimen.half_unit)
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.token_bg_primary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                title = {
                    TextField(
                        value = property.text,
                        onValueChange = { newValue ->
                            property.onValueChange(newValue)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        textStyle = MaterialTheme.iciTypography.baseRegular,
                        placeholder = {
                            Text(
                                text = property.hint.text,
                                color = colorResource(R.color.token_text_secondary),
                                style = MaterialTheme.iciTypography.baseRegular
                            )
                        },
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = colorResource(R.color.token_text_current),
                            unfocusedTextColor = colorResource(R.color.token_text_current),
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            cursorColor = colorResource(R.color.token_text_current),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            selectionColors = TextSelectionColors(
                                handleColor = colorResource(R.color.token_bg_brand_primary),
                                backgroundColor = colorResource(R.color.token_icon_information_weather)
                            )
                        ),
                        singleLine = true,
                        maxLines = 1,
                        trailingIcon = {
                            if (property.showCross) {
                                // The cross only calls onCrossClick and does not empty the field
                                // itself. Clearing the text and hiding the cross are up to the
                                // caller, through a new property.
                                Icon(
                                    painter = painterResource(R.drawable.close),
                                    contentDescription = stringResource(R.string.search_filter_clear_description),
                                    modifier = Modifier
                                        .clickable {
                                            property.onCrossClick()
                                        },
                                    tint = colorResource(R.color.token_icon_secondary)
                                )
                            }
                        }
                    )
                },
                navigationIcon = {
                    backAction?.let {
                        // The back button is drawn by IciTopAppBarButton, using the backAction
                        // property as given.
                        IciTopAppBarButton(it)
                    }
                },
                actions = { actions?.invoke() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.token_bg_primary)
                )
            )
            // invoke already returns Unit, so the elvis only gives the null case a value. When
            // content is null, nothing is drawn under the bar.
            content?.invoke() ?: Unit
        }
    }

    // The effect restarts only when focusRequesterProperty changes. Setting the same value again,
    // for example RequestFocus after the user has left the field, does not run it a second time.
    // It runs after composition, so the requester is already attached to the field when
    // requestFocus is called.
    LaunchedEffect(key1 = property.focusRequesterProperty) {
        when (property.focusRequesterProperty) {
            FocusRequesterProperty.ClearFocus -> {
                focusManager.clearFocus()
            }
            // None leaves focus wherever it currently is.
            FocusRequesterProperty.None -> {}
            FocusRequesterProperty.RequestFocus -> {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * The preview shows the bar with text, a hint and the cross, with no back button, no actions and
 * no content. Its callbacks do nothing, so typing does not change the preview.
 */
@Preview
@Composable
fun EditTextAppTopBarPreview() {
    IciTheme {
        IciTopAppBarSearch(
            property = SearchFieldProperty(
                text = "Text",
                hint = TextProperty("Rechercher"),
                showCross = true,

                onValueChange = {},
                onCrossClick = {}
            ),
            backAction = null
        )
    }
}
