/*
 * Stores a composable value showing a credit paragraph with one fixed label.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditParagraphProperty

/**
 * Only a label is supplied; unlike the credit button, the paragraph has no action to wire.
 */
internal val creditParagraphSample: @Composable () -> Unit = @Composable {
    // The argument is named, so the call still compiles if the property's constructor parameters
    // are reordered.
    CreditParagraph(property = CreditParagraphProperty(label = TextProperty("Radio France")))
}
