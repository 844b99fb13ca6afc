/*
 * Wraps one image of any ImageProperty variant as an immutable credit Property value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class CreditImageProperty(
    val image: ImageProperty,
) : Property
