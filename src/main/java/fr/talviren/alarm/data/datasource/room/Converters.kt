/*
 * AlarmRepository uses both directions of this conversion for the days column.
 */
package fr.talviren.alarm.data.datasource.room

/**
 * Days of week as a comma separated string, e.g. [2, 3] as "2,3".
 */
class Converters {

    fun fromString(value: String): List<Int> =
        value.split(",").mapNotNull { it.trim().toIntOrNull() }

    fun fromArrayList(list: List<Int>): String = list.joinToString(",")
}
