/*
 * Describes a brand banner as a Property that carries a single image.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * As a data class, equality and copy depend only on the image.
 */
data class BrandBannerProperty(
    val image: ImageProperty
) : Property
