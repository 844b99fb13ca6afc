package com.talviren.radio.francebleu.android.screen.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.common.navigation.IciNavHost
import com.talviren.radio.francebleu.android.domain.analytic.model.HomeTab

/**
 * Hosts the app's navigation graph and keeps the activity's bottom navigation and home-tab
 * analytics in step with it.
 */
@Suppress("LongMethod")
private class MainActivityNavHostContent(
    private val activity: MainActivity,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke() {
        // Read from the view model each time this composes, so the graph starts wherever the view
        // model currently points.
        val startDestination = activity.viewModel.startDestination
        // Each home-screen callback checks its bottom menu item before reporting the tab change,
        // so the selected item matches the tab that analytics records.
        IciNavHost(
            navController = navController,
            onBackPressedDispatcher = activity,
            startDestination = startDestination,
            nestedNavHost = MainActivityNavHostLambda2(activity),
            onNavigateToNewsScreen = {
                activity.binding.mainBottomNavigation.menu.findItem(R.id.action_news).isChecked =
                    true
                activity.notifyHomeTabChangeUseCase.onTabChanged(HomeTab.NEWS)
            },
            onNavigateToHomeScreen = {
                activity.binding.mainBottomNavigation.menu.findItem(R.id.action_direct).isChecked =
                    true
                activity.notifyHomeTabChangeUseCase.onTabChanged(HomeTab.DIRECT)
            },
            onNavigateToHomeReplayScreen = {
                activity.binding.mainBottomNavigation.menu.findItem(R.id.action_replay).isChecked =
                    true
                activity.notifyHomeTabChangeUseCase.onTabChanged(HomeTab.REPLAY)
            },
            displayRadioVideoHour = MainActivityNavHostLambda1(activity),
            onShowPreferenceCenter = {
                activity.rgpdConsentProvider.showPreferences(activity)
            },
            engageTrackingListener = activity.engageTrackingListener,
        )
    }
}
