/*
 * Groups a label text with an ordered list of external link buttons.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class ExternalLinksProperty(
    val label: TextProperty,
    val links: List<ExternalLinkButtonProperty>,
)
