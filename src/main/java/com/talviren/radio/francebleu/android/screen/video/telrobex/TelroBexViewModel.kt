/*
 * Reports a video screen view for a media id to analytics, tagged with the FRANCE_TV source type.
 */
package com.talviren.radio.francebleu.android.screen.video.telrobex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import kotlinx.coroutines.launch

class TelroBexViewModel(
    private val trackScreenUseCase: TrackScreenUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    fun trackScreen(extraMediaId: String) {
        // The call runs on the io dispatcher within viewModelScope, so it does not block the
        // caller and is cancelled when the view model is cleared. The activity calls this on every
        // resume.
        viewModelScope.launch(dispatcherProvider.io) {
            trackScreenUseCase.exec(TrackingScreen.Video(extraMediaId, SourceType.FRANCE_TV))
        }
    }
}
