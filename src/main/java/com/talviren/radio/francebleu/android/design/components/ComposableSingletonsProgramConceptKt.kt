/*
 * Keeps a single composable lambda that renders ProgramConcept from a ProgramConceptProperty
 * filled with fixed text, a drawable image and a no-op click. As a val of an object, the lambda is
 * built once and every caller shares that one instance.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramConceptProperty

@Suppress("ktlint")
internal object ComposableSingletonsProgramConceptKt {
  /**
   * isUpstream is false and onClick is empty; the image uses a drawable resource id with no edited
   * URL.
   */
  val lambda1: @Composable () -> Unit = { ProgramConcept(property = ProgramConceptProperty(
      title = TextProperty(text = "Le 16/18 France Bleu Pays d’Auvergne"),
      subtitle = TextProperty(text = "Le 16/18 du mardi 18 avril"),
      image = ImageProperty.Resource(imageId = R.drawable.ic_android_black_24dp, editedImageUrl = null),
      onClick = {},
    isUpstream = false
    ))
   }
}
