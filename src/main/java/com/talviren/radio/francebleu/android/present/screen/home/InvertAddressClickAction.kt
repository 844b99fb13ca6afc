/*
 * Routes a no-argument call to the view model's invert-address handler.
 */
package com.talviren.radio.francebleu.android.present.screen.home

class InvertAddressClickAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onInvertAddressClick()
    }
}
