package com.talviren.radio.francebleu.android.screen.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.events.EventsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidEventsViewModel : ViewModel(), KoinComponent {

    // The shared view model runs its work in this Android view model's scope
    private val eventsViewModel: EventsViewModel by inject {
        parametersOf(viewModelScope)
    }

    val state = eventsViewModel.state

    /**
     * Called on every resume of the events screen, so start may run many times during one view
     * model's life.
     */
    fun start() {
        eventsViewModel.start()
    }

}
