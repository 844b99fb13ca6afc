package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty

@IciPreviews
@Composable
private fun errorPreview() {
    // onActionClick is null, so the retry CTA text is shown but no click handler is supplied.
    // This preview never exercises the retry action.
    IciContentError(
        property = ErrorProperty(
            icon = ImageProperty.Resource(R.drawable.ic_page_error, null),
            title = TextProperty("Impossible de charger cette page"),
            message = TextProperty("Vérifiez votre connexion internet."),
            action = TextProperty("Réessayer"),
            onActionClick = null,
        ),
    )
}
