/*
 * Routes a no-argument call to the view model's requestHome, using its default arguments.
 */
package com.talviren.radio.francebleu.android.present.screen.home

class RequestHomeAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestHome()
    }
}
