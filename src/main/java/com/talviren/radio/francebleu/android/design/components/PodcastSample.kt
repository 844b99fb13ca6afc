/*
 * Provides a podcast tile sample with a fixed title and a remote image property that also carries
 * a bundled drawable.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PodcastProperty

@Suppress("ktlint")
internal object PodcastSample {
  /**
   * Held in an object, so every caller shares one lambda instance. Its onClick does nothing, so
   * taps on this sample have no effect.
   */
  val content: @Composable () -> Unit = { Podcast(
    model = PodcastProperty(
      title = TextProperty(text = "Ma france"),
      image = ImageProperty.Remote(null, "http", R.drawable.ic_android_black_24dp),
      onClick = {}
    )
  )
   }
}
