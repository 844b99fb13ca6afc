/*
 * Feeds a paged list of folder items, keyed by each item's id, built from FolderUseCase results
 * mapped to ItemInFolderPageUi. The first page comes from an Rx single keyed by the requested
 * initial key. Later pages come from a suspending call launched in this class's MainScope on the
 * IO dispatcher. Both paths report through networkLoadInitial, so observers see one state for the
 * first load and later ones; loadBefore does nothing.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource

import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException
import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase
import com.talviren.radio.francebleu.android.present.screen.folders.inner.ItemInFolderPageUi
import com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.mapper.toItemInFolderPageUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.extension.RequestState

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import timber.log.Timber

class FolderDataSource(
    private val folderUseCase: FolderUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) :
    ItemKeyedDataSource<String, ItemInFolderPageUi>(), CoroutineScope by MainScope() {

    /**
     * Collects the subscription of each initial load as it subscribes.
     */
    private val disposableBag: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Written with postValue from both loads, since loadAfter posts from the IO dispatcher.
     */
    var networkLoadInitial = MutableLiveData<RequestState>()

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<ItemInFolderPageUi>
    ) {
        networkLoadInitial.postValue(RequestState.LOADING)
        // The initial key must be non-null, or the !! throws before any request is made. The final
        // subscribe has empty handlers, so an error leaves only doOnError's ERROR_SERVER state and
        // log entry.
        folderUseCase.getBleuArticlesAndDiffusions(params.requestedInitialKey!!)
            .map { items -> items.map { it.toItemInFolderPageUi() } }
            .doOnSubscribe { disposableBag.add(it) }.doOnError {
                networkLoadInitial.postValue(RequestState.ERROR_SERVER)
                Timber.tag("ShowsDataSource").e(it, "onError: An error occurred")
            }.doOnSuccess {
                networkLoadInitial.postValue(RequestState.SUCCESS)
                callback.onResult(it)
            }.subscribe({}, {})
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<ItemInFolderPageUi>
    ) {
        // params.key is not read; the next page is whatever fetchNextBleuArticlesAndDiffusions
        // returns.
        launch(dispatcherProvider.io) {
            try {
                val result = folderUseCase.fetchNextBleuArticlesAndDiffusions().map { item ->
                    item.toItemInFolderPageUi()
                }
                callback.onResult(result)
            } catch (e: NoNextPageException) {
                // No further page: the load still ends as a success
            } catch (e: Exception) {
                // Any other failure, including a mapping error, posts ERROR_SERVER and returns, so
                // SUCCESS below is skipped and the callback gets no items.
                networkLoadInitial.postValue(RequestState.ERROR_SERVER)
                return@launch
            }
            // Reached after a page is delivered or after NoNextPageException, in which case the
            // callback was never called.
            networkLoadInitial.postValue(RequestState.SUCCESS)
        }
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<ItemInFolderPageUi>
    ) {
        // Nothing to do
    }

    /**
     * The item id becomes the key Paging hands back for the next load.
     */
    override fun getKey(item: ItemInFolderPageUi): String {
        return item.id
    }
}
