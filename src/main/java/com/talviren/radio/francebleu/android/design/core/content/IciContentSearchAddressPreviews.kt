/*
 * Previews the address search content with one action item and one error block, both built from
 * fixed sample text and the ic_page_error drawable.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ActionItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchAddressProperty

@IciPreviews
@Composable
private fun searchAddressPreview() {
    // The action item's callback is an empty lambda and the error's onClickCallback is null, so in
    // this preview neither the location row nor the Réessayer text is given a handler. The error
    // block receives its fields as image, title, hint and cta.
    IciContentSearchAddress(
        IciContentSearchAddressProperty(
            actionItemProperty = ActionItemProperty(
                icon = ImageProperty.Resource(R.drawable.ic_page_error, null),
                description = TextProperty("Utiliser ma position actuelle"),
                theme = "",
                margin = MarginHorizontalProperty.Grid,
                callback = { },
            ),
            errorProperty = ErrorProperty(
                image = ImageProperty.Resource(R.drawable.ic_page_error, null),
                title = TextProperty("Impossible de charger cette page"),
                hint = TextProperty("Vérifiez votre connexion internet."),
                cta = TextProperty("Réessayer"),
                onClickCallback = null,
            ),
        ),
    )
}
