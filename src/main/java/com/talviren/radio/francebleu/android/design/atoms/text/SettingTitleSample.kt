package com.talviren.radio.francebleu.android.design.atoms.text

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

// Sample content showing a setting title
internal val settingTitleSample: @Composable () -> Unit = {
    val sampleProperty = SettingTitleProperty(TextProperty(text = "TITLE"))
    SettingTitle(sampleProperty)
}
