/*
 * Values for the content-source tracking property, one for each content origin.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

object SourceProperties {
    const val ICI = "ici"
    const val FRANCE_BLEU = "france_bleu"
    const val FRANCE_3 = "france_3"
}
