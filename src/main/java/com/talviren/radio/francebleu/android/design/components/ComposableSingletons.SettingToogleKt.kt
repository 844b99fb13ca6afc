/*
 * Keeps one composable lambda, created once by composableLambdaInstance under a fixed key and
 * reused on every call, that lays out four SettingToggle rows in a top-aligned, start-aligned
 * column. The rows cover all four combinations of the first two Boolean arguments of
 * SwitchProperty, and every row otherwise shares an empty string, the Grid horizontal margin and
 * no-op callbacks.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.switch_.SwitchProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingToggleProperty

internal object `ComposableSingletons$SettingToogleKt` {
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
      474655364, false, @Composable { composer: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) != 2 || !composer.skipping) {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SettingToggle(SettingToggleProperty(TextProperty("Checked, Enabled"),
            SwitchProperty(true, true, {  }), "", MarginHorizontalProperty.Grid, {  }))
        SettingToggle(SettingToggleProperty(TextProperty("Just Enabled"),
            SwitchProperty(false, true, {  }), "", MarginHorizontalProperty.Grid, {  }))
        SettingToggle(SettingToggleProperty(TextProperty("Juste Checked"),
            SwitchProperty(true, false, {  }), "", MarginHorizontalProperty.Grid, {  }))
        SettingToggle(SettingToggleProperty(TextProperty("Unchecked and Disabled"),
            SwitchProperty(false, false, {  }), "", MarginHorizontalProperty.Grid, {  }))
      }
    } else {
      composer.skipToGroupEnd()
    }
  })
}
