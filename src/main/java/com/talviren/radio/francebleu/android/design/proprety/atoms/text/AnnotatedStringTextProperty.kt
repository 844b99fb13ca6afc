/*
 * Holds plain text plus optional styled spans; matches defaults to null when none are passed.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.text

data class AnnotatedStringTextProperty(
    val text: String,
    val matches: List<AnnotatedMatches>? = null
)
