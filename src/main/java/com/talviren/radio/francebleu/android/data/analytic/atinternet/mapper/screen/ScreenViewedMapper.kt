/*
 * Contract each screen mapper implements; as a fun interface, a lambda can also implement it.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

fun interface ScreenViewedMapper {
    fun mapToScreenViewed(): ScreenViewed
}
