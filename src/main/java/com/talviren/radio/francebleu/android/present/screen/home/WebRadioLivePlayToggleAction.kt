/*
 * Hands the chosen web radio station to the view model's web radio live toggle handler when
 * invoked.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import com.talviren.radio.francebleu.android.domain.live.model.LiveStation

class WebRadioLivePlayToggleAction(
    private val viewModel: HomeViewModel
) : (LiveStation.WebRadio) -> Unit {
    override fun invoke(webRadio: LiveStation.WebRadio) {
        viewModel.onWebRadioLivePlayToggleButtonClick(webRadio)
    }
}
