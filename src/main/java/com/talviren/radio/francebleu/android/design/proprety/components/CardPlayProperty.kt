package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Represents the property of a CardPlay composable.
 *
 * @property image The image to show inside the composable.
 * @property tag Optional tag of the play.
 * @property location The localisation of the play.
 * @property title The title of the play.
 * @property date The date of the play.
 * @property playerButton The button for controlling the player.
 * @property progressBar Optional progress bar.
 * @property onClick The callback to call when a click occurs on the composable.
 */
data class CardPlayProperty(
    val image: ImageProperty,
    val tag: TagProperty?,
    val location: TextProperty?,
    val title: TextProperty?,
    val date: TextProperty?,
    val playerButton: RoundedButtonProperty,
    val progressBar: ProgressBarProperty?,
    val onClick: () -> Unit
)
