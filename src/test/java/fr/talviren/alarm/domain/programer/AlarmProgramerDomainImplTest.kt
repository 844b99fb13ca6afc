/*
 * Checks AlarmProgramerDomainImpl's time arithmetic against a fixed reference instant, so results
 * never depend on the clock. getNextStandardTime follows the alarm's hour, minute and day list.
 * getNextTime lets a snooze that is still in the future take precedence. getNextAlarmFromList
 * picks the earliest enabled alarm. Expected instants are built with at() in the same default time
 * zone as the reference.
 */
package fr.talviren.alarm.domain.programer

import fr.talviren.alarm.data.repository.AlarmRepository
import fr.talviren.alarm.model.Alarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class AlarmProgramerDomainImplTest {

    private val domain = AlarmProgramerDomainImpl(AlarmRepository(RuntimeEnvironment.getApplication()))

    // Friday 2026-12-11 10:00 in the default time zone.
    private val friday10h = GregorianCalendar(2026, Calendar.DECEMBER, 11, 10, 0, 0).timeInMillis

    private fun at(day: Int, hour: Int, minute: Int) =
        GregorianCalendar(2026, Calendar.DECEMBER, day, hour, minute, 0).timeInMillis

    @Test
    fun nextTimeFollowsTheDaysAndWrapsToNextWeek() {
        // No days: later today, or tomorrow once the minute has come.
        assertEquals(at(11, 11, 0), domain.getNextStandardTime(friday10h, Alarm(hour = 11, enable = true)))
        // Hour 10 with minute 0 equals the reference instant, which counts as already passed, so
        // the alarm moves to Saturday the 12th.
        assertEquals(at(12, 10, 0), domain.getNextStandardTime(friday10h, Alarm(hour = 10, enable = true)))
        // Days: Saturday of the same week, Monday of the next one, today's own day next week once passed.
        assertEquals(at(12, 7, 0), domain.getNextStandardTime(friday10h, Alarm(days = listOf(Calendar.SATURDAY, Calendar.MONDAY), hour = 7, enable = true)))
        assertEquals(at(14, 7, 0), domain.getNextStandardTime(friday10h, Alarm(days = listOf(Calendar.MONDAY), hour = 7, enable = true)))
        // Friday 9:00 is already past on the reference Friday, so the following Friday, the 18th,
        // is chosen.
        assertEquals(at(18, 9, 0), domain.getNextStandardTime(friday10h, Alarm(days = listOf(Calendar.FRIDAY), hour = 9, enable = true)))
        // An alarm without enable set gives -1 instead of a time.
        assertEquals(-1L, domain.getNextStandardTime(friday10h, Alarm(hour = 11)))
    }

    @Test
    fun snoozeAndEnableDecideWhichAlarmRingsFirst() {
        val snoozed = Alarm(id = 1, hour = 18, enable = true, snoozeAtMillis = at(11, 10, 5))
        assertEquals(at(11, 10, 5), domain.getNextTime(friday10h, snoozed))
        // A snooze already past is ignored.
        assertEquals(at(11, 18, 0), domain.getNextTime(friday10h, snoozed.copy(snoozeAtMillis = at(11, 9, 0))))

        val early = Alarm(id = 2, hour = 12, enable = true)
        val disabledEarlier = Alarm(id = 3, hour = 11, enable = false)
        // The first alarm, with its snooze cleared to -1, rings at 18:00, and the disabled 11:00
        // alarm is skipped, so the 12:00 alarm with id 2 wins.
        val next = domain.getNextAlarmFromList(friday10h, arrayOf(snoozed.copy(snoozeAtMillis = -1), early, disabledEarlier))!!
        assertEquals(2L, next.alarm.id)
        assertEquals(at(11, 12, 0), next.atTimeMillis)
        // A list that holds only disabled alarms gives null.
        assertNull(domain.getNextAlarmFromList(friday10h, arrayOf(disabledEarlier)))
    }
}
