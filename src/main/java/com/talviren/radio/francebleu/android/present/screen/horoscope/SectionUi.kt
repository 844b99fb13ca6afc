/*
 * Defines a closed set of horoscope screen section types; a button has a nullable id, defaulting
 * to 0, and a nullable title.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

sealed class SectionUi {
    data class ButtonUi(
        val id: Int? = 0,
        val title: String?,
    ) : SectionUi()
}
