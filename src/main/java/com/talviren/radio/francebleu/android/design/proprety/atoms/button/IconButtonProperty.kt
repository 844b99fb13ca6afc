package com.talviren.radio.francebleu.android.design.proprety.atoms.button

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

/**
 * Describes a button with an icon
 */
data class IconButtonProperty(
        val imageProperty: ImageProperty.Resource,
        val onClick: () -> Unit,
)
