/*
 * Loads the articles of the user's local station and exposes them to the screen through LiveData.
 * On construction it fetches the current station on the io dispatcher and publishes it. It then
 * collects that station's article flow, maps each article to a UI model and drops those that
 * cannot be mapped, firing loading, success or network-error states along the way. A retry subject
 * either appends the next page or restarts the initial load, depending on whether articles are
 * already shown. The factory builds the ViewModel from injected dependencies.
 */
package com.talviren.radio.francebleu.android.present.screen.home.local

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByLocaleUseCase
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.mapper.toArticleUI
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ResponseState
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class LocalActualitiesViewModel(
    private val applicationContext: Context,
    private val getArticleByLocaleUseCase: GetArticleByLocaleUseCase,
    private val getStationUseCase: GetStationUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /**
     * Holds the retry subscription so that onCleared can dispose it, and the subject stops calling
     * into a cleared ViewModel.
     */
    private val disposeBag: CompositeDisposable = CompositeDisposable()

    private val _bleuStation = MutableLiveData<BleuStation>()
    val bleuStation: LiveData<BleuStation>
        get() = _bleuStation

    /**
     * Holds the whole displayed list. Paging appends to its current value, and retry uses its
     * emptiness to choose between paging and a fresh load.
     */
    var articlesUI: MutableLiveData<List<ArticleUI>> = MutableLiveData()

    val loadingStage = MutableLiveEvent<ResponseState>()

    /**
     * Loading starts as soon as the ViewModel is created, with no call needed from the screen.
     */
    init {
        getArticleByLocale()
    }

    override fun onCleared() {
        super.onCleared()
        disposeBag.clear()
    }

    private fun getArticleByLocale() {
        viewModelScope.launch(dispatcherProvider.io) {
            // When no station is returned, nothing is posted and no loading state fires, so the
            // screen keeps its previous state.
            getStationUseCase.exec()?.let { bleuStation ->
                _bleuStation.postValue(bleuStation)
                // The station is passed on directly because postValue applies asynchronously, so
                // bleuStation may not hold it yet.
                getArticleByLocale(bleuStation)
            }
        }
    }

    private suspend fun getArticleByLocale(bleuStation: BleuStation) {
        try {
            loadingStage.postFire(ResponseState.Loading)

            // Current time in epoch milliseconds, sent with the station request.
            val filterDate = Date().time
            getArticleByLocaleUseCase.exec(bleuStation.reqStation, filterDate)
                .map { articles -> articles.mapNotNull { it.toArticleUI() } }
                .collect {
                    // Each emission replaces the whole list rather than appending to it.
                    loadingStage.postFire(ResponseState.NoError)
                    articlesUI.postValue(it)
                }
        } catch (exception: Exception) {
            val errorConfig = GenericErrorConfig(applicationContext, R.string.error_network_title,
                R.string.error_network_message, R.string.error_action_retry)
            loadingStage.postFire(ResponseState.NetworkError(errorConfig))
            Timber.tag(LOG_TAG).e(exception, "getArticleByLocaleUseCase exception")
        }
    }

    internal suspend fun getNextArticles(bleuStation: BleuStation) {
        try {
            loadingStage.postFire(ResponseState.Loading)
            getArticleByLocaleUseCase.execNextPage(bleuStation.reqStation)
                .map { articles -> articles.mapNotNull { it.toArticleUI() } }
                .collect { current ->
                    loadingStage.postFire(ResponseState.NoError)
                    // Copies the list currently held, appends the new page and posts the result,
                    // so 20 shown plus 10 fetched posts 30. When the value is null, the page is
                    // dropped.
                    articlesUI.value?.toMutableList()?.apply {
                        addAll(current)
                        articlesUI.postValue(this)
                    }
                }
        } catch (exception: Exception) {
            val errorConfig = GenericErrorConfig(
                applicationContext,
                R.string.error_network_title,
                R.string.error_network_message,
                R.string.error_action_retry
            )
            loadingStage.postFire(ResponseState.NetworkError(errorConfig))
            Timber.tag(LOG_TAG).e(exception, "exenNextPage of getArticleByLocaleUseCase exception")
        }
    }

    fun subscribeToRetry(retryObservable: PublishSubject<Any>) {
        disposeBag.add(retryObservable.subscribe {
            // A null or empty list means the first load never succeeded, so retry reloads from
            // scratch. Otherwise the failed request was a next page.
            if(!articlesUI.value.isNullOrEmpty()) {
                bleuStation.value?.let { station ->
                    viewModelScope.launch(Dispatchers.IO) {
                        getNextArticles(station)
                    }
                } ?: Timber.tag(LOG_TAG).e("Fail to retry next page : BleuStation is null")
            } else {
                // Restarts from the station lookup, so a missing station is fetched again as well.
                getArticleByLocale()
            }
        })
    }

    /**
     * Forwards the zone the user came from to the screen-display binding.
     */
    fun bindDisplayedView(appZoneProvenance: AppZoneProvenance) {
        screenDisplayBinding.bindLocalActualitiesScreenDisplayed(appZoneProvenance)
    }

    /**
     * add an article at the first position of a list of articles, removing any article
     * with the same id so that it won't be there twice.
     * @param actualList
     * @param articleUI the article to be added
     * @return the list with the article in first position
     */
    fun addMEALiveArticleInFirstPosition(
        actualList: List<ArticleUI>,
        articleUI: ArticleUI
    ): List<ArticleUI> {
        // Removes any article with the same id before inserting at index 0, so ids [3, 5, 7] plus
        // a new article with id 5 gives [5, 3, 7].
        return actualList
            .filterNot { it.id == articleUI.id }
            .toMutableList()
            .apply {
                add(index = 0, element = articleUI)
            }
    }

    class LocalActualitiesViewModelFactory @Inject constructor(
        private val applicationContext: Context,
        private val getArticleByLocaleUseCase: GetArticleByLocaleUseCase,
        private val getStationUseCase: GetStationUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {
        /**
         * Returns this ViewModel through an unchecked cast, whatever modelClass is requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return LocalActualitiesViewModel(
                applicationContext,
                getArticleByLocaleUseCase,
                getStationUseCase,
                screenDisplayBinding,
                dispatcherProvider
            ) as T
        }
    }

    companion object {
        private const val LOG_TAG = "LocalViewModel"
    }
}
