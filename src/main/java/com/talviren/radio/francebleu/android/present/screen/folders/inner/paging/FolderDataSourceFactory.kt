/*
 * Lets Paging build a new FolderDataSource on each create call, passing on the injected use case
 * and dispatcher provider.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner.paging

import androidx.paging.DataSource

import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase
import com.talviren.radio.francebleu.android.present.screen.folders.inner.ItemInFolderPageUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider

import javax.inject.Inject

class FolderDataSourceFactory @Inject constructor(
    private val folderUseCase: FolderUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) :
    DataSource.Factory<String, ItemInFolderPageUi>() {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var folderId: String

    /**
     * Each call returns a fresh source sharing the same use case instance.
     */
    override fun create(): DataSource<String, ItemInFolderPageUi> {
        return FolderDataSource(folderUseCase, dispatcherProvider)
    }
}
