/*
 * Wraps the shared EpisodesViewModel in an Android ViewModel: Koin builds it with this ViewModel's
 * viewModelScope, and its state and start are passed through unchanged.
 */
package com.talviren.radio.francebleu.android.screen.episodes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.episodes.EpisodesViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidEpisodesViewModel : ViewModel(), KoinComponent {

    private val episodesViewModel: EpisodesViewModel by inject {
        parametersOf(viewModelScope)
    }

    /**
     * Reading state during construction forces the lazy inject, so the shared model is created
     * right away.
     */
    val state = episodesViewModel.state

    fun start() {
        episodesViewModel.start()
    }
}
