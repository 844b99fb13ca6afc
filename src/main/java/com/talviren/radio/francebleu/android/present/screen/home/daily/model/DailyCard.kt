/*
 * Holds the resource ids for one daily card's icon, label and background, plus a no-argument
 * listener for it.
 */
package com.talviren.radio.francebleu.android.present.screen.home.daily.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DailyCard(
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
    @ColorRes val backgroundResId: Int,
    val listener: () -> Unit
)
