/*
 * Renders the address-search state as one Column: an optional location action row above a message
 * block drawn by IciContentError. Everything comes from a single IciContentSearchAddressProperty,
 * so callers choose what appears by filling or nulling its fields rather than by passing flags. A
 * preview at the end shows the state with no action and a text-only message.
 */
package com.talviren.radio.francebleu.android.design.core.content

import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.components.ActionItem
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchAddressProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun IciContentSearchAddress(
    property: IciContentSearchAddressProperty,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // When locationAction is null nothing is emitted, so the message becomes the first child;
        // the action row is inset by the grid margin, not the page margin.
        property.locationAction?.let {
            ActionItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(
                            id = R.dimen.horizontal_margin_grid,
                        ),
                    ),
                property = it,
            )
        }
        // The message is always emitted and sized with fillMaxSize, so it takes whatever space the
        // Column offers it below the optional action.
        IciContentError(
            modifier = Modifier.fillMaxSize(),
            property = property.message,
        )
    }
}

@Preview
@Composable
fun IciContentSearchAddressPreview() {
    IciTheme {
        // With locationAction null and every ErrorProperty field except message null, the preview
        // shows only the "no address" text.
        IciContentSearchAddress(
            property = IciContentSearchAddressProperty(
                locationAction = null,
                message = ErrorProperty(
                    icon = null,
                    title = null,
                    message = TextProperty("Aucune adresse trouvée"),
                    action = null,
                    onActionClick = null,
                ),
            ),

        )
    }
}
