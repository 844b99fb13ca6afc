/*
 * Calls the view model's France Bleu live toggle handler on each invocation, taking no arguments.
 */
package com.talviren.radio.francebleu.android.present.screen.home

class FranceBleuLivePlayToggleAction(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onFranceBleuLivePlayToggleButtonClick()
    }
}
