/*
 * Wraps a shared GamesViewModel in an Android ViewModel, so Compose screens can read its state and
 * call start unchanged.
 */
package com.talviren.radio.francebleu.android.screen.games

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.games.GamesViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidGamesViewModel : ViewModel(), KoinComponent {

    /**
     * The injection is lazy: Koin builds the instance on first access and passes viewModelScope to
     * the definition as its parameter.
     */
    private val gamesViewModel: GamesViewModel by inject {
        parametersOf(viewModelScope)
    }

    val state = gamesViewModel.state

    fun start() {
        gamesViewModel.start()
    }

}
