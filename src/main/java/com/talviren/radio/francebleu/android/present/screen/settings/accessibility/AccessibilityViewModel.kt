/*
 * Loads the accessibility page content from remote configuration and exposes it as a LiveData
 * string, or fires an empty error event. The fetch starts in init and can be repeated through
 * fetchData. Each run is a coroutine on the IO dispatcher in viewModelScope, so it is cancelled
 * when the view model is cleared. The nested factory lets the screen build the view model with its
 * injected dependencies.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.accessibility

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEmptyEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccessibilityViewModel(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    val accessibility = MutableLiveData<String>()
    val error = MutableLiveEmptyEvent()

    class AccessibilityViewModelFactory @Inject constructor(
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccessibilityViewModel(
                remoteConfigUseCase,
                dispatcherProvider
            ) as T
        }
    }

    init {
        fetchData()
    }

    fun fetchData() {
        // Results leave this background coroutine through postValue and postFire, which hand them
        // to the main thread.
        viewModelScope.launch(dispatcherProvider.io) {
            when (val result = remoteConfigUseCase.getAccessibilityConfig()) {
                is DtoResult.Success -> {
                    // A success with empty content is treated as an error, so the screen never
                    // shows a blank page.
                    if (result.value.content.isNotEmpty()) {
                        accessibility.postValue(result.value.content)
                    } else {
                        error.postFire()
                    }
                }
                else -> error.postFire()
            }
        }
    }
}
