/*
 * Routes a no-argument call to the view model's info pull-to-refresh handler.
 */
package com.talviren.radio.francebleu.android.present.screen.home

class InfoPullToRefreshClickAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onInfoPullToRefreshClick()
    }
}
