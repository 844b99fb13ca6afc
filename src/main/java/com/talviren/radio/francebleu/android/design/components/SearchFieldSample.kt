/*
 * Renders SearchField in a preview with a background, a hint and scrolling turned on.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty

@Preview(showBackground = true)
@Composable
fun SearchFieldSample() {
    // Trailing arguments bind by position, so reordering the property's parameters would shift
    // them; both lambdas do nothing.
    SearchField(
        property = SearchFieldProperty(
            "Test",
            hint = TextProperty("Rechercher un département"),
            isScrollable = true,
            { },
            { },
            false,
        )
    )
}
