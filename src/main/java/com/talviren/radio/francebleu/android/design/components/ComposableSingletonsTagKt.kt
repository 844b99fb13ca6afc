/*
 * Holds one composable lambda that stacks a Tag for five TagProperty variants in a column aligned
 * to the top and start, using fixed sample labels and one drawable.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty

/**
 * Being an object val, the lambda is built once and the same instance is reused on every call.
 */
object ComposableSingletonsTagKt {
  internal val lambda_1: @Composable () -> Unit = {
    Column(modifier =  Modifier,
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment =  Alignment.Start){
      // Primary and Secondary both take the drawable as icon, drawn before the label.
      Tag(TagProperty.Primary(icon = ImageProperty.Resource(imageRes = R.drawable.ic_android_black_24dp), label = TextProperty("Tag")))
      Tag(TagProperty.Secondary(icon = ImageProperty.Resource(imageRes = R.drawable.ic_android_black_24dp), label = TextProperty("Tag")))
      // Live, Duration and New take only a text property and no icon, unlike the two variants
      // above.
      Tag(TagProperty.Live(text = TextProperty("direct")))
      Tag(TagProperty.Duration(text = TextProperty("Tag")))
      Tag(TagProperty.New(text = TextProperty("Nouveau")))
    }
  }
}
