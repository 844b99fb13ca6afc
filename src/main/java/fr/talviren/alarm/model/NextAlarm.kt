package fr.talviren.alarm.model

/**
 * The alarm that rings next and the time it rings at.
 */
data class NextAlarm(
    val atTimeMillis: Long,
    val alarm: Alarm
)
