/*
 * Holds the display values for one expression item: cover, text parts and player button, each
 * optional, plus a required margin and click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * As a data class, equality also compares onClickItem, so copies holding distinct lambdas are
 * unequal.
 */
data class ExpressionProperty(
    val cover: ImageProperty?,
    val title: TextProperty?,
    val subtitle: TextProperty?,
    val authors: TextProperty?,
    val airtime: TextProperty?,
    val duration: TextProperty?,
    val playerButton: RoundedButtonProperty?,
    val marginHorizontal: MarginHorizontalProperty,
    val onClickItem: () -> Unit,
) : Property
