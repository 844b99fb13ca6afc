/*
 * Maps a program grid tab to its UI model and derives the tab title from the tab itself. Today
 * gets a fixed string; each earlier tab gets the formatted date that many days before now.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.mapper

import android.content.Context
import android.text.format.DateUtils
import com.talviren.radio.francebleu.android.domain.program.model.ProgramGridTab
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramTabGridUi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun ProgramGridTab.toProgramTabGridUi(context: Context) = ProgramTabGridUi(
    title = getProgramTabTitle(context),
    daysOffset = daysOffset,
    nextLinkKey = nextLinkKey,
    programGridDay = programGridDay
)

fun ProgramGridTab.getProgramTabTitle(context: Context): String {
    // This local `daysOffset` shadows the tab's own property, so the title comes from this
    // mapping. The `when` is exhaustive over the enum, so a new constant needs a branch here to
    // compile. TODAY returns early.
    val daysOffset = when (this) {
        ProgramGridTab.TODAY -> return context.getString(R.string.replay_diffusion_day_today)
        ProgramGridTab.YESTERDAY -> 1
        ProgramGridTab.TWO_DAYS_BEFORE -> 2
        ProgramGridTab.THREE_DAYS_BEFORE -> 3
        ProgramGridTab.FOUR_DAYS_BEFORE -> 4
        ProgramGridTab.FIVE_DAYS_BEFORE -> 5
        ProgramGridTab.SIX_DAYS_BEFORE -> 6
    }

    // Subtracts whole days from the current time; for example, THREE_DAYS_BEFORE is now minus
    // 259,200,000 ms. The Int offset times the Long constant gives a Long, and `capitalize`
    // uppercases the first character of the formatted date.
    return SimpleDateFormat(
        context.getString(R.string.pg_tab_date_format),
        Locale.FRANCE
    ).format(Date(System.currentTimeMillis() - daysOffset * DateUtils.DAY_IN_MILLIS))
        .capitalize()
}
