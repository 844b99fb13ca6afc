/*
 * Runs the events screen by fetching event articles on the IO dispatcher into a private state flow
 * and exposing that state as scaffold properties built by the mapper. MappedEventsFlow maps each
 * state, and the result starts as a shimmer placeholder and is shared eagerly in the given scope.
 * Nothing loads until start() is called, which also records a screen view. Actions are passed on
 * to the action handler.
 */
package com.talviren.radio.francebleu.android.present.screen.events

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.EventsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EventsViewModel(
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatcherProvider,
    private val eventUseCases: UseCases,
    private val actionHandler: ActionHandler,
    private val eventUiMapper: EventsScreenMapper
) : EventActionHandler {

    class UseCases(
        val trackScreenUseCase: TrackScreenUseCase,
        val eventsArticlesUseCase: EventsArticlesUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val departmentSelectedUseCase: DepartmentSelectedUseCase
    )

    /**
     * The running fetch, kept so that a later request can cancel it.
     */
    private var loadingJob: Job? = null

    private val model = MutableStateFlow(
        EventsState(
            isLoading = true
        )
    )

    internal fun mapToUI(state: EventsState): IciScaffoldProperty {
        // The lambda given to the mapper calls requestData, so anything the mapper wires it to
        // reloads the articles.
        return eventUiMapper.map(this, state) {
            requestData()
        }
    }

    /**
     * This must stay below model, because initializers run in order and MappedEventsFlow reads
     * model when it is built; Eagerly starts collecting as soon as the view model exists.
     */
    val state = MappedEventsFlow(model, this).stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = eventUiMapper.mapShimmer(this)
    )

    fun start() {
        requestData()
        trackScreen()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            // With no selected department, tracking is skipped and nothing is reported.
            val selectedDepartment = eventUseCases.departmentSelectedUseCase.exec() ?: return@launch
            eventUseCases.trackScreenUseCase.exec(
                TrackingScreen.EventCalendar(region = selectedDepartment.name)
            )
        }
    }

    private fun requestData() {
        // Cancelling first stops an older, slower fetch from emitting over a newer result.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            val articles = eventUseCases.eventsArticlesUseCase(null)
            // A reload never emits isLoading = true again, so the previous articles stay in place
            // until the new ones replace them.
            model.emit(
                EventsState(
                    isLoading = false,
                    articles = articles
                )
            )
        }
    }

    override fun handle(action: Action) = actionHandler.handle(action)
}
