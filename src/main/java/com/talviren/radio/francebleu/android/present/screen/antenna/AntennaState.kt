/*
 * Immutable state for the antenna screen; the mapper renders filtered, while error, then
 * isLoading, decide whether the error or loading screen replaces the list.
 */
package com.talviren.radio.francebleu.android.present.screen.antenna

import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna

data class AntennaState(
    val isLoading: Boolean,
    val antennas: List<Antenna> = emptyList(),
    val filtered: List<Antenna> = emptyList(),
    val query: String? = null,
    val error: Throwable? = null,
    val alertDialog: IciAlertDialogProperty? = null,
)
