/*
 * Supplies a paged list of UI items for one show. The first load fetches that show's diffusions by
 * the id passed as the initial key, maps them to items and puts a header built from the ShowUi
 * fields in front of them. Later loads append whatever next page ShowUseCase returns. Progress of
 * the first load is published through networkLoadInitial, while failures of later pages are only
 * logged. Earlier pages are never loaded.
 */
package com.talviren.radio.francebleu.android.present.screen.show.paging

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource

import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.show.ShowUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.show.mappers.DiffusionItemListMapper
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUi
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType.ADD_FAVOURITE
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType.MARGIN
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType.REMOVE_FAVOURITE
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType.SEPARATOR
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType.TEXT
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType.TITLE
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.extension.isNotEmptyOrNull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Coroutines run in the MainScope that this class delegates to, so a launch without a dispatcher
 * would run on the main thread.
 */
class ShowsDataSource(
    private val checkIsFavoriteUseCase: CheckIsFavoriteUseCase,
    internal val showUseCase: ShowUseCase,
    private val showUi: ShowUi,
    private val context: Context,
    private val dispatcherProvider: CoroutineDispatcherProvider
) :
    ItemKeyedDataSource<String, DiffusionItemUi>(), CoroutineScope by MainScope() {

    /**
     * Created on first use and shared by loadInitial and loadAfter.
     */
    internal val diffusionItemListMapper: DiffusionItemListMapper by lazy {
        DiffusionItemListMapper()
    }

    /**
     * loadInitial posts LOADING first, then exactly one of SUCCESS or ERROR_SERVER. postValue lets
     * this be called from any thread. loadAfter never updates it.
     */
    var networkLoadInitial = MutableLiveData<RequestState>()

    /**
     * Keys are item ids, but loadAfter ignores params.key, so paging position depends on what
     * ShowUseCase returns.
     */
    override fun getKey(item: DiffusionItemUi): String {
        return item.id
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<DiffusionItemUi>
    ) {
        networkLoadInitial.postValue(RequestState.LOADING)

        // The initial key is used as the show id. If it is null, nothing is fetched, ERROR_SERVER
        // is posted and the callback is never called.
        params.requestedInitialKey?.let { showId ->

            launch(dispatcherProvider.main) {
                val initialData = try {
                    // The fetch, the mapping and the header build, including the favourite check,
                    // run on Dispatchers.IO rather than on the provider's io dispatcher.
                    withContext(Dispatchers.IO) {

                        val diffusionList = showUseCase.fetchDiffusionByShowId(showId = showId)
                        val mutableList = diffusionItemListMapper
                            .invoke(diffusionList)

                        // Inserting at index 0 puts the header before the diffusions, which
                        // requires the mapper to return a mutable list.
                        mutableList.apply { addAll(0, buildShowsHeaderList()) }
                    }
                } catch (ex: Exception) {
                    // Any exception posts ERROR_SERVER and is logged. return@launch then skips
                    // SUCCESS and onResult, so paging receives no initial data.
                    networkLoadInitial.postValue(RequestState.ERROR_SERVER)
                    onError(ex)
                    return@launch
                }
                networkLoadInitial.postValue(RequestState.SUCCESS)
                callback.onResult(initialData)

            }
        } ?: let {
            networkLoadInitial.postValue(RequestState.ERROR_SERVER)
            onError(Throwable("Initial Key is null"))
        }
    }

    /**
     * The toggle shows REMOVE when the show is already a favourite and ADD otherwise. The check
     * uses showUi.id, not the requested key.
     */
    private fun getFavoriteType(): DiffusionItemUi {
        return if (checkIsFavoriteUseCase.exec(showUi.id)) {
            DiffusionItemUi(type = REMOVE_FAVOURITE)
        } else {
            DiffusionItemUi(type = ADD_FAVOURITE)
        }
    }

    /**
     * Each optional field (title, airtime, description, authors) is added only when
     * isNotEmptyOrNull passes. Example: a show with only a title yields eight items: toggle, 24dp,
     * title, 4dp, 32dp, all-episodes title, 8dp, separator.
     */
    private fun buildShowsHeaderList(): List<DiffusionItemUi> {
        val showsList = mutableListOf<DiffusionItemUi>()

        showsList.add(getFavoriteType())
        showsList.add(
            DiffusionItemUi(
                type = MARGIN,
                marginSize = context.resources.getDimension(R.dimen.size_24dp)
            )
        )

        if (showUi.title.isNotEmptyOrNull()) {
            showsList.add(
                DiffusionItemUi(
                    title = showUi.title, type = TITLE, styleId = R.style.ShowTitle
                )
            )
            showsList.add(
                DiffusionItemUi(
                    type = MARGIN,
                    marginSize = context.resources.getDimension(R.dimen.size_4dp)
                )
            )
        }


        if (showUi.airtime.isNotEmptyOrNull()) {
            showsList.add(
                DiffusionItemUi(
                    title = showUi.airtime, type = TEXT, styleId = R.style.ShowAirtime
                )
            )
            showsList.add(
                DiffusionItemUi(
                    type = MARGIN,
                    marginSize = context.resources.getDimension(R.dimen.size_16dp)
                )
            )
        }

        if (showUi.description.isNotEmptyOrNull()) {
            showsList.add(
                DiffusionItemUi(
                    title = showUi.description, type = TEXT, styleId = R.style.ShowDescription
                )
            )
            showsList.add(
                DiffusionItemUi(
                    type = MARGIN,
                    marginSize = context.resources.getDimension(R.dimen.size_4dp)
                )
            )
        }

        // Authors get no trailing margin of their own because the fixed 32dp margin follows.
        if (showUi.authors.isNotEmptyOrNull()) {
            showsList.add(
                DiffusionItemUi(
                    title = showUi.authors, type = TEXT, styleId = R.style.ShowAuthor
                )
            )
        }

        // From here on the items are added whatever the ShowUi fields hold.
        showsList.add(
            DiffusionItemUi(
                type = MARGIN,
                marginSize = context.resources.getDimension(R.dimen.size_32dp)
            )
        )
        showsList.add(
            DiffusionItemUi(
                title = context.getString(R.string.show_all_episodes),
                type = TITLE,
                styleId = R.style.ShowAllShows
            )
        )
        showsList.add(
            DiffusionItemUi(
                type = MARGIN,
                marginSize = context.resources.getDimension(R.dimen.size_8dp)
            )
        )
        showsList.add(DiffusionItemUi(type = SEPARATOR))

        return showsList
    }

    /**
     * No result is ever delivered here, so the list only grows forward from the first page.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<DiffusionItemUi>
    ) {
        // Ignored
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<DiffusionItemUi>
    ) {
        // Runs on the provider's io dispatcher. Which page comes next is decided inside
        // ShowUseCase, not by params.
        launch(dispatcherProvider.io) {
            try {
                val nextPage = showUseCase.fetchNextDiffusionItemListPage()
                val data = diffusionItemListMapper.invoke(nextPage)
                callback.onResult(data)
            } catch (ex: Exception) {
                // The failure is only logged: callback is not called and networkLoadInitial is not
                // changed.
                onError(ex)
            }
        }
    }

    /**
     * Logs under a fixed tag and changes no state.
     */
    private fun onError(e: Throwable) {
        Timber.tag("ShowsDataSource").e(e, "onError: An error occured")
    }
}
