/*
 * Keeps one composable lambda, created once by composableLambdaInstance under a fixed key, that
 * stacks two SettingValue rows in a top-aligned column. Both rows share the same drawable
 * resource, title text, Grid margin and no-op callback; they differ only in the third and fourth
 * SettingValueProperty arguments, where one gets a second TextProperty with a null tag and the
 * other a null text with a TagProperty.New.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingValueProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty

internal object `ComposableSingletons$SettingValueKt` {
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
      1212503986, false, @Composable { composer: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) != 2 || !composer.skipping) {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SettingValue(SettingValueProperty(ImageProperty.Resource(R.drawable.ic_android_black_24dp,
            null), TextProperty("Remarques sur les émissions"),
            TextProperty("Contacter la médiatrice de Station Exemple"), null,
            MarginHorizontalProperty.Grid, {  }))
        SettingValue(SettingValueProperty(ImageProperty.Resource(R.drawable.ic_android_black_24dp,
            null), TextProperty("Remarques sur les émissions"), null,
            TagProperty.New(TextProperty("Nouveau")), MarginHorizontalProperty.Grid, {  }))
      }
    } else {
      composer.skipToGroupEnd()
    }
  })
}
