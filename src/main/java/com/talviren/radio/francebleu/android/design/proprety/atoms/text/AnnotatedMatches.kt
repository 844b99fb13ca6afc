/*
 * Pairs one AnnotateType style with the start and end positions of a span.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.text

data class AnnotatedMatches(
    val type: AnnotateType,
    val start: Int,
    val end: Int
)
