/*
 * Drives the weather screen. A single MutableStateFlow of WeatherState is turned by
 * WeatherScreenMapper into the scaffold property the UI observes. start() launches the first
 * article load, a connectivity listener and screen tracking in the injected scope. First-page and
 * next-page loads share one job slot, so starting either cancels the one in flight. The mapper
 * gets this object as its event handler and the two load functions as callbacks for paging and the
 * error button, and actions are passed on to ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.WeatherArticlesUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WeatherViewModel(
    private val scope: CoroutineScope,
    private val actionHandler: ActionHandler,
    private val useCases: UseCases,
    private val weatherScreenMapper: WeatherScreenMapper,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * Holds whichever load is running. Both load functions cancel it before starting, so at most
     * one load launched here is active at a time.
     */
    private var loadingJob: Job? = null
    private val model = MutableStateFlow(WeatherState(isLoading = true))

    /**
     * Mapping starts in scope at once because of Eagerly. Until the first mapped value arrives,
     * the UI gets the shimmer placeholder.
     */
    val state: StateFlow<IciScaffoldProperty> =
        model.map { mapToUI(it) }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = weatherScreenMapper.mapShimmer(this)
        )

    private fun mapToUI(state: WeatherState): IciScaffoldProperty =
        weatherScreenMapper.map(
            eventActionHandler = this,
            state = state,
            onNextPageRequested = ::requestNextPage,
            onClickErrorButton = ::requestFirstPage
        )

    /**
     * Each call launches another connectivity collector and tracks the screen again.
     */
    fun start() {
        requestFirstPage()
        listenConnectivityChange()
        trackScreen()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            useCases.trackScreenUseCase.exec(TrackingScreen.Weather)
        }
    }

    // Once the network is back, retry whichever load last failed for lack of connection.
    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow().collect { isConnected ->
                if (!isConnected) return@collect
                // A failed first page takes priority. If both results hold a ConnectionException,
                // only the first page is reloaded, and that replaces the whole state anyway.
                if (model.value.weather?.exceptionOrNull() is ConnectionException) {
                    requestFirstPage()
                    return@collect
                }
                if (model.value.nextArticlesResult?.exceptionOrNull() is ConnectionException) {
                    requestNextPage()
                    return@collect
                }
            }
        }
    }

    private fun requestFirstPage() {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // Only the loading flag changes here, so the previous articles and results stay in
            // state until the new result replaces them.
            model.emit(model.value.copy(isLoading = true))
            val result = useCases.weatherArticlesUseCase()
            val articles = result.getOrNull()?.articles
            // A fresh state is built rather than copied. On failure, weather holds the exception,
            // articles become empty and nextArticlesKey becomes null. nextArticlesResult is not
            // passed, so it takes its default.
            model.emit(
                WeatherState(
                    isLoading = false,
                    weather = result,
                    articles = articles?.links ?: emptyList(),
                    nextArticlesKey = articles?.nextKey,
                )
            )
        }
    }

    private fun requestNextPage() {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // The state is read before the suspending call, and the mapper's returned state then
            // replaces the whole model.
            val value = model.value
            val articlesResult = useCases.weatherArticlesUseCase.next(value.nextArticlesKey)
            model.emit(weatherScreenMapper.appendArticles(value, articlesResult))
        }
    }

    /**
     * Actions from the mapped UI are delegated unchanged.
     */
    override fun handle(action: Action) = actionHandler.handle(action)

    class UseCases(
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val weatherArticlesUseCase: WeatherArticlesUseCase,
        val trackClickUseCase: TrackEventUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
    )
}
