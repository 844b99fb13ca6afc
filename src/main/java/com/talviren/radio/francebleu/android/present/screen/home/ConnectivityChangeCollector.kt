package com.talviren.radio.francebleu.android.present.screen.home

import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityChangeCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Losing the connection triggers nothing; only its return can cause a reload.
        if (!value) return

        // Reload the home once the connection is back, if the last load failed for lack of connection
        val homeModel = viewModel.modelState.value as? HomeState ?: return
        // A home not yet loaded, or one that failed for another reason, is not reloaded.
        if (homeModel.home?.exceptionOrNull() is ConnectionException) {
            viewModel.requestHome()
        }
    }
}
