/*
 * Converts the two SnackDurationProperty values into Material 3 SnackbarDuration values.
 */
package com.talviren.radio.francebleu.android.design.mapper

import androidx.compose.material3.SnackbarDuration
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.SnackDurationProperty

class SnackDurationPropertyMapper {

    fun map(durationProperty: SnackDurationProperty): SnackbarDuration {
        // This mapper never produces Indefinite. The when is exhaustive, so a new constant needs a
        // branch here.
        return when (durationProperty) {
            SnackDurationProperty.SHORT -> SnackbarDuration.Short
            SnackDurationProperty.LONG -> SnackbarDuration.Long
        }
    }
}
