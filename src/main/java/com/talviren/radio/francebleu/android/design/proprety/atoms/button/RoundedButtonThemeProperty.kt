/*
 * Two rounded-button themes; being sealed, when checks over them are exhaustive.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

sealed interface RoundedButtonThemeProperty {

    data object Primary : RoundedButtonThemeProperty
    data object Secondary : RoundedButtonThemeProperty
}
