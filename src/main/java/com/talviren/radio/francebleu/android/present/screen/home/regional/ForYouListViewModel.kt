/*
 * Holds the paged list of ArticleUI for one region, built by LivePagedListBuilder from the
 * injected data source factory and started at regionKey. Network state is read by switching on
 * whichever data source the factory currently publishes. Taps from a retry subject are sent to
 * that same source. Subscriptions go into disposeBag, which is cleared when the ViewModel is
 * cleared. init runs during construction, so pagedListLiveData is set before anyone can read it.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.home.regional.paging.ArticleByRegionDataSourceFactory
import com.talviren.radio.francebleu.android.present.util.extension.RequestState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlin.Pair

class ForYouListViewModel(
    private val regionKey: String,
    private val dataSourceFactory: ArticleByRegionDataSourceFactory,
    private val screenDisplayBinding: ScreenDisplayBinding
) : ViewModel() {

    /**
     * Holds the retry subscription added by observeTryAgain. Clearing it in onCleared stops
     * retries from reaching a data source after the screen is gone.
     */
    val disposeBag = CompositeDisposable()
    lateinit var pagedListLiveData: LiveData<PagedList<ArticleUI>>

    override fun onCleared() {
        super.onCleared()
        disposeBag.clear()
    }

    init {
        // Without this call, reading the lateinit pagedListLiveData before an explicit init would
        // throw UninitializedPropertyAccessException.
        init(null)
    }

    fun trackScreen(region: String) {
        screenDisplayBinding.bindForYouDisplayed(region)
    }

    /**
     * Each call builds a new LiveData. Because of switchMap, when the factory publishes a new data
     * source (for example after a refresh), the state comes from the new source. A null source
     * yields no state.
     */
    fun getNetworkState(): LiveData<Pair<String?, RequestState>> =
        Transformations.switchMap(dataSourceFactory.articleByRegionDataSource) {
            dataSourceFactory.articleByRegionDataSource.value?.networkState
        }

    /**
     * Builds the paged list starting from the region key, with placeholders disabled,
     * then invokes [function] if given.
     */
    fun init(function: (() -> Unit)?) {
        // With pages of 100 and a prefetch distance of 20, the next page is requested once the
        // user is within 20 items of the end of what has loaded.
        val myPagingConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(20)
            .setPageSize(100).build()

        // Calling init again replaces this LiveData, so observers of the old instance keep the old
        // list unless they re-subscribe.
        pagedListLiveData =
            LivePagedListBuilder<String, ArticleUI>(dataSourceFactory, myPagingConfig)
                .setInitialLoadKey(regionKey)
                .build()

        // The callback runs after the new LiveData is assigned, so it can observe the fresh list.
        function?.invoke()

    }

    fun observeTryAgain(tryAgainObservable: PublishSubject<Any>) {
        disposeBag.add(tryAgainObservable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                // This runs on an io thread. If no data source has been created yet, the tap is
                // ignored.
                dataSourceFactory.articleByRegionDataSource.value?.retry()
            }
        )
    }

    class ForYouListViewModelFactory(
        private val regionKey: String,
        private val articleByRegionDataSourceFactory: ArticleByRegionDataSourceFactory,
        private val screenDisplayBinding: ScreenDisplayBinding
    ) : ViewModelProvider.Factory {

        /**
         * Whatever modelClass is asked for, this returns a ForYouListViewModel, which is why the
         * cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ForYouListViewModel(
                regionKey,
                articleByRegionDataSourceFactory,
                screenDisplayBinding
            ) as T
        }
    }
}
