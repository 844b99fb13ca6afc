/*
 * Carries the data for one replay list item: an optional cover plus optional title, date and
 * duration texts, a required player button, and a callback for clicks on the item itself.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ShowReplayItemProperty(
    val cover: ImageProperty?,
    val title: TextProperty?,
    val date: TextProperty?,
    val duration: TextProperty?,
    val playerButton: RoundedButtonProperty,
    val onClick: () -> Unit
) : Property
