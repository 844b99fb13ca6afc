/*
 * Separates live playback from AOD playback; both carry an Int state, and AOD also carries an id.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

sealed class PlayerState {
    data class Live(val state: Int) : PlayerState()
    data class AOD(val state: Int, val id: String) : PlayerState()
}
