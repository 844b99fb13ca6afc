package com.talviren.radio.francebleu.android.design.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Composable because Res and Plural read the current resources; the when has no else, so any new
 * TextProperty subtype must be handled here.
 */
@Composable
fun TextProperty.toText(): String {
    val text = when (this) {
        is TextProperty.Char -> this.text
        is TextProperty.Res -> stringResource(stringResId, *args)
        is TextProperty.Plural -> pluralStringResource(pluralsRes, count, *args)
    }
    return text
}
