/*
 * Returns the next ring; a null result makes AlarmDomain cancel any scheduled ring.
 */
package fr.talviren.alarm.domain.programer

import fr.talviren.alarm.model.NextAlarm

interface AlarmProgramerDomain {
    fun getNextAlarm(): NextAlarm?
}
