/*
 * Picks the text for accessibility: the content description when one is set, otherwise the visible
 * text.
 */
package com.talviren.radio.francebleu.android.design.extension

import androidx.compose.runtime.Composable

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

@Composable
fun TextProperty.contentDescriptionToText(): String {
    return contentDescription ?: text
}
