/*
 * Loads every show, sets each one's favourite flag, inserts a letter header entry wherever the
 * title's first character changes, and then publishes the result through listOfShows while keeping
 * it in allShows. filterResult passes the filter text, the kept full list and the displayed list
 * to ShowFilter, then posts the result and fires its entry count. Toggling a favourite tracks a
 * click event and re-reads the flag on the matching kept item. It also tracks favourite shows on
 * the IO dispatcher, fires a snackbar message and reposts the displayed list so observers redraw.
 */
package com.talviren.radio.francebleu.android.present.screen.showsSearch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetAllShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.favorites.model.FavoriteAction
import com.talviren.radio.francebleu.android.domain.utils.TagUtils
import com.talviren.radio.francebleu.android.present.screen.show.mappers.toShowUi
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.Resource
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowsSearchViewModel(
    private val context: Context,
    private val showsUseCase: GetAllShowsUseCase,
    private val toggleFavoritesUseCase: ToggleFavoritesUseCase,
    private val checkIsFavoriteUseCase: CheckIsFavoriteUseCase,
    private val trackClickUseCase: TrackClickUseCase,
    private val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    companion object {
        private const val ADD_FAVORITE_TRACKING_NAME_PREFIX = "favoris_"
        private const val REMOVE_FAVORITE_TRACKING_NAME_PREFIX = "supprimer_favoris_"
    }

    /**
     * Full list including headers. It is set only after a successful load, so filterResult and
     * toggleFavourite see null before that, and a failed reload leaves the previous value in
     * place.
     */
    private var allShows: Resource<List<ShowUi>>? = null
    private var showFilter = ShowFilter()

    val listOfShows by lazy {
        MutableLiveData<Resource<List<ShowUi>>>()
    }

    /**
     * Carries the size of each filter result, with header entries counted.
     */
    val foundedResultEvent = MutableLiveEvent<Int>()
    val showFavoritesSnackbarMessage = MutableLiveEvent<Pair<FavoriteAction, String>>()

    fun loadAllShow() {
        viewModelScope.launch(dispatcherProvider.main) {
            // Loading is published on the main dispatcher before the IO call. On an exception, the
            // error message replaces it and the coroutine ends without touching allShows.
            listOfShows.value = Resource.loading()
            val shows = try {
                withContext(dispatcherProvider.io) { showsUseCase.exec() }
            } catch (exception: Exception) {
                listOfShows.value = Resource.error(exception.message)
                return@launch
            }
            // Mapping and the favourite lookup run on the main dispatcher once the IO call has
            // returned.
            val showsUi = shows.map {
                val showUi = it.toShowUi(context)
                showUi.apply {
                    favourite = checkIsFavoriteUseCase.exec(id)
                }
            }

            // The list with letter headers is published and kept as the full list
            val result = addHeaderElements(Resource.success(showsUi))
            listOfShows.value = result
            allShows = result
        }
    }

    /**
     * A header is added each time a show's first character differs from the previous show's first
     * character, so order matters: titles "Alpha", "Bravo", "Avril" give A, Alpha, B, Bravo, A,
     * Avril.
     */
    private fun addHeaderElements(result: Resource<List<ShowUi>>): Resource<List<ShowUi>> {
        val newList = mutableListOf<ShowUi>()
        var currentLetter = ""
        result.data?.forEach { show ->
            val firstLetter = show.title?.firstOrNull().toString()

            // A null or empty title makes firstOrNull return null, and its toString is "null", so
            // such shows fall under a "null" header.
            if (firstLetter != currentLetter) {
                currentLetter = firstLetter
                // Header entries have six empty strings, with the letter passed as the seventh
                // argument.
                newList.add(
                    ShowUi(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        currentLetter
                    )
                )
            }
            newList.add(show)
        }
        // Loading is turned into success with the built list. Error keeps its error and discards
        // the list.
        return when (result) {
            is Resource.Success -> Resource.success(newList)
            is Resource.Loading -> Resource.success(newList)
            is Resource.Error -> Resource.error(result.error)
        }
    }

    fun onRetryErrorButtonClick() {
        loadAllShow()
    }

    fun filterResult(filter: CharSequence) {
        // When ShowFilter returns null, nothing is posted and no count is fired.
        showFilter.execute(filter, allShows, listOfShows.value)?.also {
            listOfShows.postValue(it)
            foundedResultEvent.fire(it.data?.count() ?: 0)
        }
    }

    fun toggleFavourite(id: String, showTitle: String?) {
        // The callback receives whether the show was added or removed; tracking happens only when
        // a title was given.
        toggleFavoritesUseCase.exec(id) { action ->
            showTitle?.let {
                val event = createClickEvent(action, showTitle)
                trackClickUseCase.exec(event)
            }

            // Only the matching item in allShows is changed, and its flag is re-read from the use
            // case rather than inverted.
            allShows?.data?.find { it.id == id }?.let { item ->
                item.favourite = checkIsFavoriteUseCase.exec(id)
                viewModelScope.launch(dispatcherProvider.io) {
                    trackFavoriteShowsUseCase.exec()
                }
                showFavoritesSnackbarMessage.postFire(action to item.title)
            }
            // Reposts the same value so observers redraw with the changed flags.
            listOfShows.postValue(listOfShows.value)
        }
    }

    /**
     * Builds the event name as prefix plus slug; for example, Added with a title whose slug is s
     * gives "favoris_s", and Removed gives "supprimer_favoris_s".
     */
    fun createClickEvent(action: FavoriteAction, showTitle: String): ClickEvent {
        val suffixName = when (action) {
            FavoriteAction.Added -> ADD_FAVORITE_TRACKING_NAME_PREFIX
            FavoriteAction.Removed -> REMOVE_FAVORITE_TRACKING_NAME_PREFIX
        }
        val encodedShowTitle = TagUtils.slugify(showTitle)
        val eventName = suffixName + encodedShowTitle
        return ClickEvent(ClickEventAnnotation.TOUCH, eventName)
    }

    class ShowsViewModelFactory(
        private val context: Context,
        private val showsUseCase: GetAllShowsUseCase,
        private val toggleFavoritesUseCase: ToggleFavoritesUseCase,
        private val checkIsFavoriteUseCase: CheckIsFavoriteUseCase,
        private val trackClickUseCase: TrackClickUseCase,

        private val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and a ShowsSearchViewModel is always built, so the unchecked cast
         * holds only when that class is requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ShowsSearchViewModel(
                context,
                showsUseCase,
                toggleFavoritesUseCase,
                checkIsFavoriteUseCase,
                trackClickUseCase,
                trackFavoriteShowsUseCase,
                dispatcherProvider
            ) as T
        }
    }
}
