/*
 * Holds what a live expression view shows: a cover, optional title, subtitle and label, a rounded
 * player button, horizontal margin and a click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The cover must be an ImageProperty.Remote, so no other ImageProperty kind fits, and each text
 * field may be null on its own.
 */
data class ExpressionLiveProperty(
    val cover: ImageProperty.Remote,
    val title: TextProperty?,
    val subtitle: TextProperty?,
    val label: TextProperty?,
    val playerButton: RoundedButtonProperty,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit
) : Property
