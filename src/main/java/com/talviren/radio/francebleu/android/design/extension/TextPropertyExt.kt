package com.talviren.radio.francebleu.android.design.extension

import androidx.compose.runtime.Composable

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Composable so that callers read it like the other text resources; a TextProperty already holds
 * its resolved text.
 */
@Composable
fun TextProperty.toText(): String {
    return this.text
}
