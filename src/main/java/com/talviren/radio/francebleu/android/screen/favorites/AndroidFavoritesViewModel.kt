/*
 * Wraps the shared FavoritesViewModel in an Android ViewModel so screens get its state and can
 * forward start calls through Android's ViewModel lifecycle.
 */
package com.talviren.radio.francebleu.android.screen.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidFavoritesViewModel : ViewModel(), KoinComponent {

    /**
     * The shared model is built lazily through Koin and given this ViewModel's viewModelScope,
     * which Android cancels when the ViewModel is cleared.
     */
    private val favoritesViewModel: FavoritesViewModel by inject {
        parametersOf(viewModelScope)
    }

    val state = favoritesViewModel.state

    fun start() {
        favoritesViewModel.start()
    }
}
