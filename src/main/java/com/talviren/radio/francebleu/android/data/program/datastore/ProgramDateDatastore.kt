/*
 * Turns a day offset into a yyyy-MM-dd date in the Europe/Paris zone, whatever the device time
 * zone is.
 */
package com.talviren.radio.francebleu.android.data.program.datastore

import android.annotation.SuppressLint
import com.talviren.radio.francebleu.android.data.program.mapper.DayOffsetMapper
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ProgramDateDatastore(private val dayOffsetMapper: DayOffsetMapper) {

    private val applicationTimeZone: TimeZone by lazy {
        TimeZone.getTimeZone("Europe/Paris")
    }

    @SuppressLint("ConstantLocale")
    private val simpleDateFormatDay =
        SimpleDateFormat(/* pattern = */ "yyyy-MM-dd", /* locale = */ Locale.ENGLISH)

    /**
     * Starts from the current instant in Paris and adds the mapper's day count. For example, a
     * mapped value of 1 yields the next Paris calendar day.
     */
    fun getDate(dayOffset: DayOffset): String = Calendar.getInstance(applicationTimeZone).apply {
        add(Calendar.DATE, dayOffsetMapper.mapToProgramDayMinus(dayOffset))
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.let {
        // The formatter's zone is set before formatting. Without it, the date would follow the
        // device zone and could differ near midnight.
        simpleDateFormatDay.apply { timeZone = applicationTimeZone }.format(it.time)
    }
}
