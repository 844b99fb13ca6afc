/*
 * Holds an antenna's id, its live stream, and the title that searches match against.
 */
package com.talviren.radio.francebleu.android.domain.antenna.model

import com.talviren.radio.francebleu.android.domain.live.model.LiveStream

data class Antenna(val id: String, val title: String, val stream: LiveStream)
