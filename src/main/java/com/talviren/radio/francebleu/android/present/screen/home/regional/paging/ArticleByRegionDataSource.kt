/*
 * Loads articles for one region page by page for the Paging library, running each request on the
 * IO dispatcher inside its own main scope. loadInitial remembers the region key and fetches the
 * first page using the current time, and loadAfter asks for the following page. Each load reports
 * its state through networkState, tagged with the region key. A failed load stores a runnable that
 * repeats the same call with the same params and callback, which retry runs.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByRegionUseCase
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase
import com.talviren.radio.francebleu.android.present.mapper.toArticleUI
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class ArticleByRegionDataSource(
    private val getArticleByRegionUseCase: GetArticleByRegionUseCase,
    private val getTimeUseCase: GetTimeUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider

) : ItemKeyedDataSource<String, ArticleUI>(), CoroutineScope {

    /**
     * Holds the last failed load; stays null until a load fails.
     */
    private var retryRunnable: Runnable? = null
    /**
     * Set from the requested initial key, then reused as every item key and as the tag on each
     * state update.
     */
    private var regionKey = ""

    fun retry() {
        retryRunnable?.run()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = MainScope()

    val networkState = MutableLiveData<Pair<String, RequestState>>()

    /*
    * Cette méthode est appelée lors de la requête initiale : chargement de la première page
    */
    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<ArticleUI>
    ) {
        // When no initial key is requested, nothing is loaded and the callback is not called.
        params.requestedInitialKey?.let {
            regionKey = it
            networkState.postValue(Pair(regionKey, RequestState.LOADING))
            launch(dispatcherProvider.io) {
                try {
                    // The time is fetched first and passed with the region key to select the first
                    // page.
                    val time = getTimeUseCase.exec()

                    val articles = getArticleByRegionUseCase.exec(regionKey, time).mapNotNull { it.toArticleUI() }
                    networkState.postValue(Pair(regionKey, RequestState.SUCCESS))
                    callback.onResult(articles)
                } catch (e: Exception) {
                    onError(e)
                    retryRunnable = Runnable { loadInitial(params, callback) }
                }
            }
        }
    }

    /*
    * Lorsqu'on atteint la fin des éléments chargés, la méthode loadAfter est appelée.
    * Elle permet de charger la page suivante.
    */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<ArticleUI>) {
        launch(dispatcherProvider.io) {
            try {
                // The key comes from getKey, so it is the region key and not a value taken from
                // the last article.
                val articles = getArticleByRegionUseCase.execNextPage(params.key).mapNotNull { it.toArticleUI() }
                callback.onResult(articles)
                networkState.postValue(Pair(regionKey, RequestState.SUCCESS))
            } catch (e: Exception) {
                onError(e)
                retryRunnable = Runnable { loadAfter(params, callback) }
            }
        }
    }

    /**
     * Only forward paging is done; earlier pages are never requested.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<ArticleUI>) {}

    override fun getKey(item: ArticleUI): String {
        // Every item shares the region key, so loadAfter receives the same key whichever article
        // was loaded last.
        return regionKey
    }

    private fun onError(e: Throwable) {
        // Posts the error tagged with the current region key so observers can tell which region
        // failed.
        networkState.postValue(Pair(regionKey, RequestState.ERROR_SERVER))
        Timber.tag("ArticleByRegionDS").e(e, "onError: An error occured")
    }
}
