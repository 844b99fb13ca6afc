/*
 * Disables traffic info through the use case, then reloads the home, passing false to requestHome.
 */
package com.talviren.radio.francebleu.android.present.screen.home

class TrafficInfoDisabler(
    private val viewModel: HomeViewModel
) {
    suspend fun invoke() {
        viewModel.useCases.setEnableTrafficInfoUseCase(false)
        viewModel.requestHome(false)
    }
}
