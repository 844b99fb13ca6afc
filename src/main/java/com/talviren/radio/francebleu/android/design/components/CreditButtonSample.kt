/*
 * Stores a composable value showing one credit button labelled with a fixed string.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditButtonProperty

/**
 * Only a label and an empty action are supplied, so triggering this button does nothing.
 */
internal val creditButtonSample: @Composable () -> Unit = @Composable {
    // The label is a literal string, not a resource.
    CreditButton(
        CreditButtonProperty(
            label = TextProperty("Licences"),
            onClick = {}
        )
    )
}
