/*
 * Drives the mandatory-update screen. start records the screen view, then loads the update message
 * on the io dispatcher and stores it in a private UpdateState flow. Each state change is mapped
 * through UpdateScreenMapper into the public scaffold StateFlow. The mapper gets loadScreen as the
 * retry action and Play Store navigation as the button action.
 */
package com.talviren.radio.francebleu.android.present.screen.update

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.CommonProvider
import com.talviren.radio.francebleu.android.domain.update.usecase.ApplicationUpdateUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class UpdateViewModel(
    private val scope: CoroutineScope,
    private val commonProvider: CommonProvider,
    private val updateScreenMapper: UpdateScreenMapper,
    private val updateApplicationUpdateUseCase: ApplicationUpdateUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val mainNavigator: MainNavigator,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {

    private val model = MutableStateFlow(
        UpdateState(
            isLoading = true,
        )
    )

    /**
     * Eagerly starts collecting in scope at construction, and the shimmer initial value covers the
     * time before the first mapped state arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map {
        mapToUI(it)
    }.stateIn(scope, SharingStarted.Eagerly, updateScreenMapper.mapShimmer())

    private fun mapToUI(
        state: UpdateState,
    ): IciScaffoldProperty {
        return updateScreenMapper.map(
            state = state,
            onClickErrorButton = ::loadScreen,
            onRequestUpdateClicked = ::onRequestUpdateClicked
        )
    }

    /**
     * Tracking and loading run in the same coroutine, so the screen view is recorded before the
     * message is fetched.
     */
    fun start() {
        scope.launch(dispatcherProvider.io) {
            trackScreen()
            loadScreen()
        }
    }

    private fun loadScreen() {
        val updateMessage = updateApplicationUpdateUseCase.mandatoryUpdate()
        // Setting isLoading to false with a null message makes the mapper show the error screen
        // instead of the update content.
        model.update { oldState ->
            oldState.copy(isLoading = false, updateMessage = updateMessage)
        }
    }

    private fun onRequestUpdateClicked() {
        // Launched in scope on io, so the click handler returns without waiting for navigation.
        scope.launch(dispatcherProvider.io) {
            mainNavigator.navigateToPlayStore(commonProvider.getPackageName())
        }
    }

    private fun trackScreen() {
        trackScreenUseCase.exec(TrackingScreen.ForceUpdateScreen)
    }

}
