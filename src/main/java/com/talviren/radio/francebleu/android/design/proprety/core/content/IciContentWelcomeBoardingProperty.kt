/*
 * Pairs a title and button text with a no-argument callback as an IciContentProperty variant.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * The generated copy() keeps the same onNextScreenButtonClick lambda unless a new one is passed.
 */
data class IciContentWelcomeBoardingProperty(
    val title: TextProperty,
    val button: TextProperty,
    val onNextScreenButtonClick: () -> Unit
) : IciContentProperty
