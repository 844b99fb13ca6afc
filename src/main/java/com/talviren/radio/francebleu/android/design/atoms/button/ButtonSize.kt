/*
 * Holds the paddings, icon height and text style that together set one button size.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class ButtonSize(
    val contentPaddingVertical: Dp,
    val contentPaddingHorizontal: Dp,
    val textPadding: Dp,
    val iconHeight: Dp,
    val textStyle: TextStyle
)

