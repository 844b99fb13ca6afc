/*
 * Holds fallback language codes, hex color strings and the value -1 used when the app id is
 * unavailable.
 */
package com.lanrovo.cmp.global

object Constants {

    object Default
    {

        val DEF_LANG = "en"
        val DEF_LANG_ARRAY = arrayOf("en", "fr", "it", "de")
        // Private setters make these values read-only outside Default.
        var DEF_COLOR = "#7021FF"
            private set
        var DEF_COLOR_TXT = "#000000"
            private set
        var DEF_COLOR_TXT_BTN = "#ffffff"
            private set
        var APP_ID_UNAVAILABLE = -1
            private set
    }

}
