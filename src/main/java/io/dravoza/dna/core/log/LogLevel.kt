/*
 * Ranks levels by number, with a lower number being more severe. fromDravozaConfig matches the
 * constant name, such as "INFO", and falls back to DEBUG when the name is null or unknown.
 */
package io.dravoza.dna.core.log

enum class LogLevel(val value: String, val level: Int) {
    ERROR("error", 0), WARNING("warning", 1), INFO("info", 2), DEBUG("debug", 3), OFF("", 99);

    val spaced = " $value "

    companion object {
        fun fromDravozaConfig(s: String?): LogLevel = try {
            valueOf(s!!)
        } catch (e: Exception) {
            DEBUG
        }
    }
}
