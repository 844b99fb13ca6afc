/*
 * Models the web radio detail screen as either loading or loaded. A load failure is kept inside
 * the Result and is not a separate state.
 */
package com.talviren.radio.francebleu.android.present.screen.webradiodetails

import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.webradio.model.WebRadioDetails

sealed interface WebRadioDetailState {
    data object Loading : WebRadioDetailState

    /**
     * The player fields default to null, which is passed to the header mapper when nothing is
     * playing.
     */
    data class Data(
        val detail: Result<WebRadioDetails>,
        val playerState: IciPlaybackStateCompat? = null,
        val playingMediaId: String? = null,
    ) : WebRadioDetailState
}
