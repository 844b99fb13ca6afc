/*
 * A receiver that reacts only to the player start alarm action and asks the current
 * PlayerServiceManager to put the service in the foreground.
 */
package com.talviren.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the exact alarm set when the service could not go foreground from the background
 * (AlarmManagerUtils.setPlayerAlarm), and retries the foreground start from the alarm.
 */
class OnPlayerStartBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.talviren.player.ON_PLAYER_START_ALARM_ACTION") {
            // When no PlayerServiceManager instance exists, the ?. skips the call and nothing
            // happens.
            PlayerServiceManager.instance?.setServiceInForeground()
        }
    }
}
