/*
 * Base view model that keeps one screen state plus the latest action and navigation event, each in
 * a StateFlow starting at null. Subclasses set values through protected suspend methods that
 * switch dispatcher first, and the UI collects them through the public flow methods. Events are
 * wrapped in SingleEvent so that the value a StateFlow replays to a new collector is not delivered
 * again once handled.
 */
package com.talviren.android.rfengage.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

abstract class RFEngageMVIBaseViewModel<ViewState : RFEngageMVIViewState?,
        NavigationEvent : RFEngageMVINavigationEvent?,
        ActionEvent : RFEngageMVIActionEvent?> : ViewModel() {
    /**
     * Null until the first state is set, so viewStates() emits nothing before that.
     */
    private val viewStateStateFlow = MutableStateFlow<ViewState?>(null)
    /**
     * Each push wraps the event in a new SingleEvent, and SingleEvent has no equals override, so
     * pushing an equal event twice still changes the value instead of being ignored by StateFlow.
     */
    private val actionStateFlow = MutableStateFlow<SingleEvent<ActionEvent?>?>(null)
    private val navigationStateFlow = MutableStateFlow<SingleEvent<NavigationEvent?>?>(null)

    val getViewStateStateFlow: StateFlow<ViewState?> = viewStateStateFlow.asStateFlow()


    /**
     * Setting a StateFlow never suspends, so this differs from pushViewState only in the
     * dispatcher it runs on.
     */
    protected suspend fun emitViewState(state: ViewState) {
        withContext(Dispatchers.IO) {
            viewStateStateFlow.emit(state)
        }
    }

    protected suspend fun pushViewState(state: ViewState) {
        withContext(Dispatchers.Main) {
            viewStateStateFlow.value = state
        }
    }

    protected suspend fun pushActionEvent(event: ActionEvent) {
        withContext(Dispatchers.Main) {
            actionStateFlow.value = SingleEvent(event)
        }
    }

    protected suspend fun pushNavigationEvent(event: NavigationEvent) {
        withContext(Dispatchers.Main) {
            navigationStateFlow.value = SingleEvent(event)
        }
    }


    fun viewStates(): Flow<ViewState> {
        return viewStateStateFlow.filterNotNull()
    }


    /** Each action event is delivered at most once. */
    fun actionEvents(): Flow<ActionEvent?> {
        // Drops events already handled and also events whose content is null.
        return actionStateFlow
            .filterNotNull()
            .mapNotNull { it.getContentIfNotHandled() }
    }

    /** Each navigation event is delivered at most once. */
    fun navigationEvents(): Flow<NavigationEvent?> {
        return navigationStateFlow
            .filterNotNull()
            .mapNotNull { it.getContentIfNotHandled() }
    }

    /**
     * Jobs run in viewModelScope, so they are cancelled when the ViewModel is cleared.
     */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Main) { block() }
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) { block() }
    }

    inner class SingleEvent<T>(private val content: T) {
        private var hasBeenHandled: AtomicBoolean = AtomicBoolean(false)

        /**
         * Only the first call returns the content; any later call, from any collector, gets null.
         */
        fun getContentIfNotHandled(): T? {
            return if (hasBeenHandled.get()) {
                null
            } else {
                hasBeenHandled.set(true)
                content
            }
        }
    }
}
