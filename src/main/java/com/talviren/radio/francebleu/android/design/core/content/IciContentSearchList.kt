/*
 * Lays out a search screen as a vertical stack: a search field at the top, an optional
 * secondary-coloured heading, then a lazy grid of results. Each piece reads its own sub-property
 * of IciContentSearchProperty, so the field, heading and grid are configured independently by
 * whoever builds that property.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.components.SearchField
import com.talviren.radio.francebleu.android.design.core.lazy.IciLazyVerticalGrid
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun IciContentSearchList(
    property: IciContentSearchProperty,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The field is inset by the page margin and spaced from the top with no bottom padding, so
        // the gap below it comes only from the heading's top padding, or is zero when there is no
        // heading.
        SearchField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.horizontal_margin_page),
                    top = dimensionResource(id = R.dimen.two_units),
                    end = dimensionResource(id = R.dimen.horizontal_margin_page),
                ),
            property = property.searchField,
        )
        // A null title skips the heading entirely; its horizontal padding uses the grid margin,
        // not the page margin used by the field above.
        property.title?.let {
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.horizontal_margin_grid),
                    top = dimensionResource(
                        id = R.dimen.three_units,
                    ),
                    end = dimensionResource(id = R.dimen.horizontal_margin_grid),
                    bottom = dimensionResource(id = R.dimen.one_unit),
                ),
                text = it.text,
                color = colorResource(id = R.color.token_text_secondary),
                style = MaterialTheme.getIciTypography().xsRegular,
            )
        }
        // No modifier is passed here, so the grid's size and padding come only from its own
        // property and defaults.
        IciLazyVerticalGrid(property = property.lazyVerticalGrid)
    }
}
