/*
 * Callback fired when the button row of a section is tapped.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

interface SectionButtonClickListener {
    fun onClickButton()
}
