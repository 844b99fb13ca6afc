package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingSearchEntryProperty

@Preview(showBackground = true)
@Composable
fun SettingSearchValueSample() {
    // This sample covers an empty contentDescription. The onClick lambda does nothing, so tapping
    // has no effect in interactive preview.
    SettingSearchValue(
        SettingSearchEntryProperty(
            title = AnnotatedStringTextProperty("Title", null),
            label = AnnotatedStringTextProperty("Label", null),
            contentDescription = "",
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = {}
        )
    )
}
