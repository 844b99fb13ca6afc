/*
 * Holds the label, icon resource and click handler for an information button; all three are
 * required, with no defaults.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class InformationButtonProperty(
        val label: TextProperty,
        val icon: ImageProperty.Resource,
        val onClick: () -> Unit,
)
