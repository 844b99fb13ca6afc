/*
 * Shows a scrollable list of named links, each row with its name above its link, and passes a
 * tapped row's link to the caller.
 */
package com.talviren.radio.francebleu.android.screen.debug.deeplink

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Holds no state: the caller supplies the list and handles clicks, and modifier styles only the
 * outer list.
 */
@Composable
fun DeeplinkScreen(
    deeplink: List<Pair<String, String>>,
    onDeeplinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        // Each Pair gives the name first and the link second; no item key is set, so duplicate
        // pairs show as separate rows.
        items(deeplink) { (name, link) ->
            Column(
                modifier = Modifier
                    .clickable {
                        // Only the link is passed back; the name is not.
                        onDeeplinkClick(link)
                    }
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.one_unit)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is bold in the brand colour.
                Text(
                    text = name,
                    color = colorResource(R.color.token_text_brand),
                    style = MaterialTheme.iciTypography.sBold,
                )
                // The link is shown unchanged in regular weight and the current text colour.
                Text(
                    text = link,
                    color = colorResource(R.color.token_text_current),
                    style = MaterialTheme.iciTypography.sRegular,
                )
            }
        }
    }
}
