/*
 * Resolves a ButtonSizeProperty to the matching ButtonSize taken from iciButtonSizing().
 */
package com.talviren.radio.francebleu.android.design.mapper

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.atoms.button.ButtonSize
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty

class ButtonSizePropertyMapper {

    @Composable
    fun map(buttonSizeProperty: ButtonSizeProperty): ButtonSize {
        return when (buttonSizeProperty) {
            ButtonSizeProperty.MEDIUM -> iciButtonSizing().medium
            ButtonSizeProperty.LARGE -> iciButtonSizing().large
            ButtonSizeProperty.ICON -> iciButtonSizing().icon
            ButtonSizeProperty.LINK -> iciButtonSizing().link
        }
    }
}
