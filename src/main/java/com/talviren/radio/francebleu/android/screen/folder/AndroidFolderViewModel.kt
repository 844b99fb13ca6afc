/*
 * Adapts a shared FolderViewModel to Android. It reads the folder arguments from the
 * SavedStateHandle, asks Koin for a FolderViewModel built with this ViewModel's scope and those
 * arguments, and passes its state and start call straight through.
 */
package com.talviren.radio.francebleu.android.screen.folder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.folder.FolderViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidFolderViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    KoinComponent {

    private val arguments = FolderArgs(savedStateHandle)
    private val folderViewModel: FolderViewModel by inject {
        parametersOf(
            viewModelScope,
            arguments.folderId,
            arguments.appZoneProvenance,
            arguments.results,
        )
    }

    /**
     * Reading the injected model here forces the lazy inject during construction, so the arguments
     * must be readable by then.
     */
    val state = folderViewModel.state

    fun start() {
        folderViewModel.start()
    }
}
