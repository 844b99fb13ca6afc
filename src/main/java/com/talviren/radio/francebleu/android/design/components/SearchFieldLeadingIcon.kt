/*
 * Draws the search drawable as an icon, tinted with the secondary icon color token instead of its
 * own colors.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.talviren.radio.francebleu.android.design.R

@Composable
fun SearchFieldLeadingIcon() {
    // A null description leaves the icon out of accessibility.
    Icon(
        painterResource(id = R.drawable.ic_search_white),
        contentDescription = null,
        tint = colorResource(id = R.color.token_icon_secondary)
    )
}
