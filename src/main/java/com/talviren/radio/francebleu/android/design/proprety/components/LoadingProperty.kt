package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Property composition for a loading item.
 */
data class LoadingProperty(
  val nextCallback: () -> Unit,
) : Property
