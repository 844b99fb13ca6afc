/*
 * Holds one snapshot of the stations screen for StationsScreenMapper to read. Only isLoading is
 * required; every other field defaults to null or empty. The stations field keeps the full list,
 * but only filtered is displayed.
 */
package com.talviren.radio.francebleu.android.present.screen.stations

import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

data class StationsState(
    val isLoading: Boolean,
    val query: String? = null,
    val stations: List<StationDetails> = emptyList(),
    val filtered: List<StationDetails> = emptyList(),
    val playerMediaId: String? = null,
    val playerState: IciPlaybackStateCompat? = null,
    val snackBar: IciSnackBarProperty? = null,
    val error: Throwable? = null,
)
