/*
 * Data for a toggle control: a label, a resource icon and a no-argument onToggle callback. It
 * holds no on/off flag, so the current state is kept outside this model.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class MoreProperty(
    val label: TextProperty,
    val icon: ImageProperty.Resource,
    val onToggle: () -> Unit
) : Property
