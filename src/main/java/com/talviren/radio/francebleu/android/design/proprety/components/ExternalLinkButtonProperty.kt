/*
 * Pairs an icon with the callback run when that link button is clicked.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

data class ExternalLinkButtonProperty(
    val icon: ImageProperty,
    val onClick: () -> Unit,
)
