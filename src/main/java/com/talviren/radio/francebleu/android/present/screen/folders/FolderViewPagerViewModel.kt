/*
 * Loads a folder's header off the main thread, then publishes either the header or an error flag,
 * and only after a header arrives builds the pager tabs. fetchData starts the chain. fetchHeader
 * does its work on the io dispatcher and then switches to main to write LiveData and call
 * fetchTabs. fetchTabs reads the header description from headerLiveData, so it depends on that
 * value having been set first. The nested factory needs its three lateinit properties assigned
 * before create is called.
 */
package com.talviren.radio.francebleu.android.present.screen.folders

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase
import com.talviren.radio.francebleu.android.present.screen.folders.mapper.FolderTabWrapperMapper
import com.talviren.radio.francebleu.android.present.screen.folders.mapper.toFolderHeaderUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderViewPagerViewModel(
    appZoneProvenance: AppZoneProvenance,
    private val folderId: String,
    folderTitle: String,
    private val folderUseCase: FolderUseCase,
    private val getSpecialTagsUseCase: GetSpecialTagsUseCase,
    remoteConfigUseCase: RemoteConfigUseCase,
    context: Context,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /**
     * Built once for each ViewModel with this folder's fixed context, then invoked once for each
     * tab in fetchTabs.
     */
    private val folderTabWrapperMapper = FolderTabWrapperMapper(
        context,
        appZoneProvenance,
        folderId,
        folderTitle,
        remoteConfigUseCase
    )

    val headerLiveData: MutableLiveData<FolderHeaderUi> = MutableLiveData()
    val pagerTabsLiveData: MutableLiveData<List<FolderTabWrapper>> = MutableLiveData()
    /**
     * Set to true when no header is returned and to false after a header arrives; it stays unset
     * until the first fetch finishes.
     */
    val errorLiveEvent: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchData() {
        fetchHeader()
    }

    private fun fetchHeader() {
        viewModelScope.launch(dispatcherProvider.io) {
            // This is true only when the special tag id exactly equals this folder's id.
            val isPresidentialTag = getSpecialTagsUseCase.presidentielleTagId() == folderId

            val newHeaderLiveData = folderUseCase
                .getFolderHeader(folderId)?.toFolderHeaderUi(isPresidentialTag)

            // LiveData.value may only be set on the main thread, hence the switch back from io.
            withContext(dispatcherProvider.main) {
                if (newHeaderLiveData == null) {
                    errorLiveEvent.value = true
                } else {
                    headerLiveData.value = newHeaderLiveData
                    errorLiveEvent.value = false
                    // Called only after headerLiveData is set so the header description reaches
                    // the tab mapper; when the header is missing, no tabs are loaded.
                    fetchTabs()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun fetchTabs() {
        // When reached from fetchHeader, this runs on the main dispatcher; the description is null
        // if the header has none or if this is called before any header is set.
        pagerTabsLiveData.value = folderUseCase
            .getFolderTabs(folderId)
            .map { tab -> folderTabWrapperMapper(tab, this.headerLiveData.value?.description) }
    }

    class FolderViewPagerViewModelFactory @Inject constructor(
        private val folderUseCase: FolderUseCase,
        private val getSpecialTagsUseCase: GetSpecialTagsUseCase,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val context: Context,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {

        /**
         * These must be assigned before create runs, or reading them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var folderId: String
        lateinit var folderTitle: String
        lateinit var appZoneProvenance: AppZoneProvenance

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a FolderViewPagerViewModel whatever modelClass is requested, via an
            // unchecked cast to T.
            return FolderViewPagerViewModel(
                appZoneProvenance,
                folderId,
                folderTitle,
                folderUseCase,
                getSpecialTagsUseCase,
                remoteConfigUseCase,
                context,
                dispatcherProvider
            ) as T
        }
    }
}
