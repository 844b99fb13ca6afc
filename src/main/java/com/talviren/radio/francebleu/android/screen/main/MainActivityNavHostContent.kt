/*
 * Builds the Compose navigation host for MainActivity and ties navigation to the activity's
 * View-based bottom bar. On each tab screen shown, it checks the matching menu item and records
 * the tab through the analytics use case. It also toggles the bar's visibility, opens the consent
 * preferences and passes the engage tracking listener through. Its state comes from the activity's
 * view model, binding and injected providers.
 */
package com.talviren.radio.francebleu.android.screen.main

import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import androidx.navigation.NavHostController

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.common.navigation.IciNavHost
import com.talviren.radio.francebleu.android.domain.analytic.model.HomeTab

/**
 * Keeps the activity and its NavHostController as-is and reads the activity's public members, so
 * the binding and view model must exist before invoke is composed.
 */
@Suppress("LongMethod")
internal class MainActivityNavHostContent(
    private val activity: MainActivity,
    private val navController: NavHostController,
) {

    /**
     * Must be called from a composition, such as a setContent block on the activity or a
     * ComposeView.
     */
    @Composable
    operator fun invoke() {
        // Asked of the view model on every recomposition of this function; a changed value only
        // matters if IciNavHost reacts to a new start destination.
        val startDestination = activity.viewModel.getStartDestination()
        // Each tab callback checks its bottom menu item before reporting the tab change, so the
        // selected item matches the tab that analytics records.
        IciNavHost(
            activity = activity,
            controller = navController,
            startDestination = startDestination,
            onDisplayedHome = {
                activity.binding.mainBottomNavigation.menu.findItem(R.id.action_home).isChecked =
                    true
                activity.notifyHomeTabChangeUseCase.onTabChanged(HomeTab.HOMEPAGE)
            },
            onDisplayedNews = {
                activity.binding.mainBottomNavigation.menu.findItem(R.id.action_news).isChecked =
                    true
                activity.notifyHomeTabChangeUseCase.onTabChanged(HomeTab.NEWS)
            },
            onDisplayedDirect = {
                activity.binding.mainBottomNavigation.menu.findItem(R.id.action_direct).isChecked =
                    true
                activity.notifyHomeTabChangeUseCase.onTabChanged(HomeTab.DIRECT)
            },
            onDisplayedReplay = {
                activity.binding.mainBottomNavigation.menu.findItem(R.id.action_replay).isChecked =
                    true
                activity.notifyHomeTabChangeUseCase.onTabChanged(HomeTab.REPLAY)
            },
            onDisplayBottomNavigationBar = { display ->
                activity.binding.mainBottomNavigation.isVisible = display
            },
            showRGPDPreferences = {
                activity.rgpdConsentProvider.showPreferences(activity)
            },
            engageTrackingListener = activity.engageTrackingListener,
        )
    }
}
