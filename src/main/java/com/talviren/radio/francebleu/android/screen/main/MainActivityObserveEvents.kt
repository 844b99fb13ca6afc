/*
 * Turns one-off view model events into actions on MainActivity, opening an update dialog or
 * launching the DailyMotion video screen for an on-air video.
 */
package com.talviren.radio.francebleu.android.screen.main

import com.talviren.radio.francebleu.android.screen.video.dailymotion.DailyMotionVideoActivity

internal class MainActivityObserveEvents(
    private val activity: MainActivity,
) {

    /**
     * Suspends for as long as the event flow keeps emitting, so the caller must launch it in a
     * coroutine bound to the activity's lifecycle.
     */
    suspend fun run() {
        // Events are handled one at a time in order; a slow handler holds back the next event.
        activity.viewModel.events.collect { actionEvent ->
            when (actionEvent) {
                is MainViewModel.MainActionEvent.DisplayUpdateMessage -> {
                    // Hands the message as received to the activity's dialog helper.
                    activity.showUpdateDialog(actionEvent.updateMessage)
                }
                is MainViewModel.MainActionEvent.OnAirVideo -> {
                    // Builds the intent from the event's url and description through
                    // DailyMotionVideoActivity.navigate and starts it from this activity.
                    activity.startActivity(
                        DailyMotionVideoActivity.navigate(
                            activity,
                            actionEvent.url,
                            actionEvent.description,
                            true,
                        ),
                    )
                }
            }
        }
    }
}
