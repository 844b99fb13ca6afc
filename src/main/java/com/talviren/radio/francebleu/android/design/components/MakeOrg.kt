/*
 * Renders a vertical block of optional title text, optional description text and an embedded
 * WebView, all read from one MakeOrgProperty. Title and description appear only when their fields
 * are non-null, while the WebView is always drawn last. The caller's modifier goes to the WebView
 * rather than to the surrounding Column.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.MakeOrgProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun MakeOrg(
    property: MakeOrgProperty,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When title is null nothing is emitted, so the description moves up to the top of the
        // column. The title is exposed to accessibility services as a heading.
        property.title?.let {
            Text(
                modifier = Modifier.semantics { heading() },
                text = it.text,
                style = MaterialTheme.getIciTypography().mSemiBoldPoppins,
                color = colorResource(R.color.token_text_primary),
            )
        }
        // The one-unit top padding separates the description from the title, and it still applies
        // when no title is shown above it.
        property.description?.let {
            Text(
                modifier = Modifier
                    .semantics { heading() }
                    .padding(
                        top = dimensionResource(R.dimen.one_unit),
                    ),
                text = it.text,
                style = MaterialTheme.getIciTypography().lRegularPoppins,
                color = colorResource(R.color.token_text_primary),
            )
        }
        // The caller's modifier lands here, so any size or padding passed to MakeOrg shapes only
        // the WebView. The four-unit top and two-unit bottom padding are chained after the
        // caller's own modifiers.
        WebView(
            property = property.webview,
            modifier = modifier
                .padding(
                    top = dimensionResource(R.dimen.four_units),
                    bottom = dimensionResource(R.dimen.two_units),
                ),
        )
    }
}
