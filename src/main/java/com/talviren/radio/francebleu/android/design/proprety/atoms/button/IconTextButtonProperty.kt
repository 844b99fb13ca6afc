package com.talviren.radio.francebleu.android.design.proprety.atoms.button

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Describes a button with text and icon
 */
data class IconTextButtonProperty(
        val icon: ImageProperty.Resource,
        val label: TextProperty,
        val onClick: () -> Unit,
)
