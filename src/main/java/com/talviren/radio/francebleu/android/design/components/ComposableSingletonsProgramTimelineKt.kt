/*
 * Provides one composable lambda that renders ProgramTimeline with a time label, a rounded button
 * and a message flag, all built from constants. The button property nests its own animation, icon
 * and size settings, so the whole property tree is assembled inline here and created once, when
 * the object is first accessed.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramTimelineProperty

@Suppress("ktlint")
internal object ComposableSingletonsProgramTimelineKt {
  /**
   * The button gets AnimateProperty.None, the video drawable as its icon, MEDIUM size and an empty
   * onClick, while message is true; changing any value here changes what every user of this lambda
   * renders.
   */
  val lambda1: @Composable () -> Unit = { ProgramTimeline(property = ProgramTimelineProperty(
    time = TextProperty(text = "16h00"),
    button = RoundedButtonProperty(
      animate = AnimateProperty.None,
      icon = ImageProperty.Resource(imageId = R.drawable.ic_video, editedImageUrl = null),
      size = RoundedButtonSizeProperty.MEDIUM,
      onClick = {}
    ),
    message = true
  ))
   }
}
