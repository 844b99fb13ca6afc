package fr.talviren.alarm.data.datasource.room

/**
 * One row of the alarms table; days are stored through [Converters].
 */
data class AlarmEntity(
    val id: Long? = null,
    val days: List<Int>,
    val hour: Int,
    val minute: Int,
    val volume: Int,
    val enable: Boolean,
    val snoozeAtMillis: Long,
    val customValue: String,
    val theme: String,
    val snoozeTimeInMillis: Long
)
