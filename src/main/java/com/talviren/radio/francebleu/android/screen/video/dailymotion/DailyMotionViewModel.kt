/*
 * Records a video screen view for analytics. trackScreen launches the tracking use case on the IO
 * dispatcher in viewModelScope, so the call returns at once and the work is cancelled if the
 * ViewModel is cleared. The media URL is sent with SourceType.FRANCE_BLEU on every call.
 */
package com.talviren.radio.francebleu.android.screen.video.dailymotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import kotlinx.coroutines.launch

class DailyMotionViewModel(
    private val trackScreenUseCase: TrackScreenUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    fun trackScreen(extraMediaUrl: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            trackScreenUseCase.exec(
                TrackingScreen.Video(
                    extraMediaUrl,
                    SourceType.FRANCE_BLEU,
                )
            )
        }
    }
}
