/*
 * Maps each DailyDescription value to the drawable, color and string resources a daily card shows.
 * Each mapper is a when expression over the enum with no else branch, so adding an enum value
 * stops compilation until all three handle it.
 */
package com.talviren.radio.francebleu.android.present.screen.home.daily.mapper

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.home.live.model.enums.DailyDescription

/**
 * The resource annotations let lint check that each returned Int is only passed where that kind of
 * resource id is expected.
 */
@DrawableRes
fun DailyDescription.getIconResId() = when (this) {
    DailyDescription.HOROSCOPE -> R.drawable.ic_horoscope
    DailyDescription.SUDOKU -> R.drawable.ic_sudoku
    DailyDescription.EVENT -> R.drawable.ic_event
}

@ColorRes
fun DailyDescription.getBackgroundResId() = when (this) {
    DailyDescription.HOROSCOPE -> R.color.daily_horoscope_background
    DailyDescription.SUDOKU -> R.color.daily_sudoku_background
    DailyDescription.EVENT -> R.color.daily_event_background
}

@StringRes
fun DailyDescription.getLabelResId() = when (this) {
    DailyDescription.HOROSCOPE -> R.string.horoscope_page_title
    DailyDescription.SUDOKU -> R.string.sudoku_page_title
    DailyDescription.EVENT -> R.string.event_title
}
