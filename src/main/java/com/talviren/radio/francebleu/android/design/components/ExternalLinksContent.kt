package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExternalLinksProperty

/**
 * links is an empty list, so this sample supplies only the label text and no link entries.
 */
private val ExternalLinksContent: @Composable () -> Unit = {
    ExternalLinks(
        ExternalLinksProperty(
            label = TextProperty(
                "Réécoutez sur : ",
            ),
            links = emptyList(),
        ),
    )
}
