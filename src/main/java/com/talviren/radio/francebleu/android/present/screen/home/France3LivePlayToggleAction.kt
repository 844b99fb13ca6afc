/*
 * Calls the view model's France3 live toggle handler each time it is invoked.
 */
package com.talviren.radio.francebleu.android.present.screen.home

class France3LivePlayToggleAction(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onFrance3LivePlayToggleButtonClick()
    }
}
