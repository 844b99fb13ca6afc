/*
 * Renders a full-width column with a title and an optional secondary text below it. Colours come
 * from resources, so they follow qualifiers such as night mode.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingTitleProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * A title read as a heading, with an optional text under it.
 */
@Composable
fun HeadingTitle(
    property: HeadingTitleProperty,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title carries heading semantics, so screen-reader heading navigation lands on
        // it and not on the text below.
        Text(
            text = property.title.text,
            modifier = Modifier.semantics { heading() },
            color = colorResource(R.color.token_text_primary),
            style = MaterialTheme.iciTypography.xlSemiBold,
        )
        // When text is null, only the title is drawn and no top padding is added.
        property.text?.let {
            // The one_unit top padding is the only gap between title and text, because the column
            // arranges its children at the top with no spacing.
            Text(
                text = it.text,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.one_unit)),
                color = colorResource(R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.baseRegular,
            )
        }
    }
}
