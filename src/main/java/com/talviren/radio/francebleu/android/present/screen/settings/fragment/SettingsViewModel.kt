/*
 * Loads the accessibility remote config once, when the view model is created, using the IO
 * dispatcher, and publishes it as an event through accessibility. A result that is not a success
 * still fires an event, built from fixed values, so observers receive a value either way. The
 * nested factory builds the view model from its injected use case and dispatcher provider.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import com.talviren.radio.francebleu.android.domain.utils.empty
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    /**
     * Within this class it is fired only from init, once per view model instance.
     */
    var accessibility = MutableLiveEvent<AccessibilityConfigDto>()

    init {
        viewModelScope.launch(dispatcherProvider.io) {
            // Any result other than DtoResult.Success falls back to AccessibilityConfigDto(true,
            // String.empty); postFire is called from the coroutine on the IO dispatcher, not from
            // the main thread.
            when (val result = remoteConfigUseCase.getAccessibilityConfig()) {
                is DtoResult.Success -> accessibility.postFire(result.value)
                else -> accessibility.postFire(
                    AccessibilityConfigDto(true, String.empty)
                )
            }
        }
    }

    class SettingsViewModelFactory @Inject constructor(
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked: every call returns a new SettingsViewModel, cast unchecked to
         * T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsViewModel(
            remoteConfigUseCase,
            dispatcherProvider
        ) as T
    }
}
