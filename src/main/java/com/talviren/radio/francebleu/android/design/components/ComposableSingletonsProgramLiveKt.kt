/*
 * Stores one composable lambda that draws ProgramLive with a ProgramLiveProperty made of constant
 * values, so each invocation renders identical content.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramLiveProperty

@Suppress("ktlint")
internal object ComposableSingletonsProgramLiveKt {
  /**
   * showEqualizer is passed as false and onClick as an empty lambda, so a click triggers nothing;
   * the image comes from a drawable resource id.
   */
  val lambda1: @Composable () -> Unit = { ProgramLive(property = ProgramLiveProperty(
      title = TextProperty(text = "Le 16/18 France Bleu Pays d’Auvergne"),
      subtitle = TextProperty(text = "Le 16/18 du mardi 18 avril"),
      image = ImageProperty.Resource(imageId = R.drawable.ic_android_black_24dp, editedImageUrl = null),
      onClick = {},
    showEqualizer = false
    ))
   }
}
