/*
 * Data for one menu entry: a label, a resource icon and a click callback. Unlike its siblings, it
 * does not implement Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class MenuProperty(
    val label: TextProperty,
    val icon: ImageProperty.Resource,
    val onClick: () -> Unit
)
