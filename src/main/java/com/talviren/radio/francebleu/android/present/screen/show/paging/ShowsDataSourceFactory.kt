/*
 * Gives the paging library a new ShowsDataSource each time it asks for one, passing the injected
 * dependencies straight through. Each new instance is also posted to mutableLiveData, so observers
 * can reach the current source, for example its networkLoadInitial.
 */
package com.talviren.radio.francebleu.android.present.screen.show.paging

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.show.ShowUseCase
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUi
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider

import javax.inject.Inject

class ShowsDataSourceFactory @Inject constructor(
    private val checkIsFavoriteUseCase: CheckIsFavoriteUseCase,
    private val showUseCase: ShowUseCase,
    private val showUi: ShowUi,
    private val context: Context,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : DataSource.Factory<String, DiffusionItemUi>() {

    /**
     * Holds the most recently created source. Because postValue is asynchronous, if two sources
     * are created before dispatch, observers may see only the last.
     */
    var mutableLiveData: MutableLiveData<ShowsDataSource> = MutableLiveData()

    override fun create(): DataSource<String, DiffusionItemUi> {
        val tvShowsDataSource = ShowsDataSource(
            checkIsFavoriteUseCase = checkIsFavoriteUseCase,
            showUseCase = showUseCase,
            showUi = showUi,
            context = context,
            dispatcherProvider = dispatcherProvider
        )
        // Posted before returning, so observers learn of the new source around when paging starts
        // its loadInitial.
        mutableLiveData.postValue(tvShowsDataSource)
        return tvShowsDataSource
    }
}
