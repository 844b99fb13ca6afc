/*
 * Adapts the shared PodcastsViewModel to an Android ViewModel, resolving it through Koin with
 * viewModelScope and passing its state and start call straight through.
 */
package com.talviren.radio.francebleu.android.screen.podcasts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsViewModel

/**
 * Android view model for the Podcasts screen.
 */
internal class AndroidPodcastsViewModel : ViewModel(), KoinComponent {

    /**
     * Receives viewModelScope, which is cancelled when this ViewModel is cleared.
     */
    private val podcastsViewModel: PodcastsViewModel by inject { parametersOf(viewModelScope) }

    val state = podcastsViewModel.state

    fun start() {
        podcastsViewModel.start()
    }
}
