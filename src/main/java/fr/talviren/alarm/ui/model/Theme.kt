/*
 * Maps each station theme to an integer used in layout attributes and to the matching Alarm.Theme.
 * It can also parse such an integer back into a theme.
 */
package fr.talviren.alarm.ui.model

import fr.talviren.alarm.model.Alarm

/**
 * Content and colors corresponding to current station
 */
enum class Theme(val attrsEnumValue:Int, val alarmTheme: Alarm.Theme) {
    /**
     * With -1 here, an attribute value of -1 and any unknown value both resolve to DEFAULT.
     */
    DEFAULT(-1, Alarm.Theme.DEFAULT),
    INTER(0, Alarm.Theme.INTER),
    INFO(1, Alarm.Theme.INFO),
    BLEU(2, Alarm.Theme.BLEU),
    FIP(3, Alarm.Theme.FIP),
    MUSIQUE(4, Alarm.Theme.MUSIQUE),
    CULTURE(5, Alarm.Theme.CULTURE),
    MOUV(6, Alarm.Theme.MOUV);

    companion object {
        fun default() = DEFAULT

        /**
         * @return default Theme if there is no corresponding item
         */
        fun parseFromAttrsEnumValue(attrsValue: Int): Theme {
            return try {
                // Matches on attrsEnumValue rather than ordinal. For example, 3 gives FIP and 9
                // falls back to DEFAULT.
                values().firstOrNull() { it.attrsEnumValue == attrsValue} ?: default()
            } catch (e: IllegalArgumentException) {
                default()
            }
        }
    }
}
