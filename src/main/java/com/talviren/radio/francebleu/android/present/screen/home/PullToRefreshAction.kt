/*
 * Routes a no-argument call to the view model's pull-to-refresh handler.
 */
package com.talviren.radio.francebleu.android.present.screen.home

class PullToRefreshAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onPullToRefresh()
    }
}
