/*
 * Previews the update prompt with a fixed title, message and button label and an empty click
 * handler.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentUpdateProperty

@IciPreviews
@Composable
private fun updatePreview() {
    // The title and message contain \n newlines, so their line breaks are fixed in the text
    // itself.
    IciContentUpdate(
        property = IciContentUpdateProperty(
            title = TextProperty("Une nouvelle mise à jour de votre\napplication ici est disponible"),
            message = TextProperty("Nous vous invitons à mettre à jour\nvotre application afin de bénéficier\ndes dernières améliorations."),
            button = TextProperty("Mettre à jour"),
            onClick = { },
        ),
    )
}
