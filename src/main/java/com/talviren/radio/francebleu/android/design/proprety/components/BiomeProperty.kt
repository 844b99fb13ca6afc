/*
 * Pairs a bundled resource picture with a no-argument onClick callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

data class BiomeProperty(
    val picture: ImageProperty.Resource,
    val onClick: () -> Unit,
)
