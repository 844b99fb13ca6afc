package com.talviren.player.action

import android.content.Context
import android.os.Build
import com.talviren.player.playback.model.configuration.PlayerConfiguration

/**
 * Provider factory of [AbstractPlaybackActionProvider].
 */
object PlaybackActionProviderFactory {

    /**
     * Create an instance of [AbstractPlaybackActionProvider] based on the [PlayerConfiguration],
     * [Context] and [automotiveOsName].
     *
     * @param configuration Configuration of the player.
     * @param context [Context] of the app.
     * @param automotiveOsName Optional name of the automotive OS.
     *
     * @return The instance of [AbstractPlaybackActionProvider].
     */
    fun create(
        configuration: PlayerConfiguration,
        context: Context,
        automotiveOsName: String? = null
    ): AbstractPlaybackActionProvider {
        // Branch order sets precedence. carAutomotiveEnable wins over the manufacturer check, so a
        // Samsung device with automotive enabled gets an automotive provider.
        return when {
            configuration.carAutomotiveEnable -> {
                // Any OS other than BMW, including an unrecognised name, falls back to
                // DefaultAutomotiveActionProvider.
                when (AutomotiveOS.getAutomotiveOS(automotiveOsName)) {
                    AutomotiveOS.BMW -> AutomotiveBMWActionProvider(context)
                    else -> DefaultAutomotiveActionProvider(context)
                }
            }

            // The manufacturer is compared ignoring case, so "Samsung" and "SAMSUNG" both match.
            Build.MANUFACTURER.equals("samsung", ignoreCase = true) -> {
                SamsungActionProvider(context)
            }

            else -> DefaultActionProvider(context)
        }
    }
}
