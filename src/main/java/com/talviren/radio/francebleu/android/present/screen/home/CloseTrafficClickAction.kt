/*
 * Wraps the view model's close-traffic handler as a callable no-argument function object.
 */
package com.talviren.radio.francebleu.android.present.screen.home

class CloseTrafficClickAction(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCloseTrafficClick()
    }
}
