/*
 * Holds a nullable timeShift and a nullable isHoroscope flag that defaults to false.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class FirebaseInformation(val timeShift: Long?, val isHoroscope: Boolean? = false)
