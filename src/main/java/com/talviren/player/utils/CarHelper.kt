/*
 * Helpers for serving media to Android Auto: they recognise the projection app's package, expose
 * keys for browse style and connection status, and check for car UI mode. They also decide which
 * action slots the car should keep reserved. getAutomotiveReservationSlots turns the player
 * configuration and queue position into an AutoSlotReservationSetting. setSlotReservationFlags
 * then writes that setting into a caller-supplied extras bundle, putting keys for reserved slots
 * and removing the keys for the rest.
 */
package com.talviren.player.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import com.talviren.player.playback.isAod
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.model.configuration.PlayerConfiguration

object CarHelper {

    /**
     * Each flag says whether the car should keep space for that action even while it is not
     * offered. All flags default to false.
     */
    data class AutoSlotReservationSetting(
        val reservePlayingQueueSlot: Boolean = false,
        val reserveSkipToNextSlot: Boolean = false,
        val reserveSkipToPrevSlot: Boolean = false,
    )

    private const val CAR_APP_AUTO_PACKAGE_NAME = "com.google.android.projection.gearhead"
    const val ACTION_MEDIA_STATUS = "com.google.android.gms.car.media.STATUS"
    const val MEDIA_CONNECTION_STATUS = "media_connection_status"

    const val MEDIA_CONNECTED = "media_connected"
    const val MEDIA_DISCONNECTED = "media_disconnected"

    // Media Style
    const val MEDIA_BROWSE_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"
    const val MEDIA_BROWSE_CONTENT_STYLE_BROWSABLE_HINT =
        "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
    const val MEDIA_BROWSE_CONTENT_STYLE_PLAYABLE_HINT =
        "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"
    /**
     * These values go with the browsable and playable hint keys: 1 shows items as a list and 2 as
     * a grid.
     */
    const val MEDIA_BROWSE_CONTENT_STYLE_LIST_ITEM_HINT_VALUE = 1
    const val MEDIA_BROWSE_CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2
    const val MEDIA_BROWSE_CONTENT_STYLE_GROUP_TITLE_HINT =
        "android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT"
    const val MEDIA_BROWSE_SEARCH_SUPPORTED = "android.media.browse.SEARCH_SUPPORTED"

    private const val SLOT_RESERVATION_QUEUE =
        "com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_QUEUE"

    fun isValidCarAppAutoPackage(packageName: String): Boolean =
        CAR_APP_AUTO_PACKAGE_NAME == packageName

    fun getAutomotiveReservationSlots(
        configuration: PlayerConfiguration,
        playbackMode: Int,
        isQueueEnd: Boolean,
        isQueueStart: Boolean,
        hasTimeShift: Boolean,
    ): AutoSlotReservationSetting {
        // In time-shift mode, previous is reserved whenever next/prev actions are enabled, and
        // next only when the queue is also at its end. For example, enabled with isQueueEnd false
        // gives previous true and next false.
        return if (playbackMode.isTimeShift()) {
            val reserveSkipToPrevSlot = configuration.nextPrevActionEnable
            val reserveSkipToNextSlot =
                configuration.nextPrevActionEnable && isQueueEnd
            // After the named first argument, the positional ones follow constructor order: next,
            // then previous.
            AutoSlotReservationSetting(
                reservePlayingQueueSlot = false,
                reserveSkipToNextSlot,
                reserveSkipToPrevSlot
            )
        } else if (playbackMode.isAod()) {
            // In AOD mode, previous is reserved when looping or when not at the queue start, and
            // next when looping or when there is no time shift. For example, loop off,
            // isQueueStart true and hasTimeShift false give previous false and next true.
            val reserveSkipToPrevSlot = configuration.nextPrevActionEnable &&
                (configuration.loopEnable || !isQueueStart)
            val reserveSkipToNextSlot =
                configuration.nextPrevActionEnable &&
                    (configuration.loopEnable || !hasTimeShift)

            AutoSlotReservationSetting(
                reservePlayingQueueSlot = false,
                reserveSkipToNextSlot,
                reserveSkipToPrevSlot
            )
        } else {
            // Every other playback mode reserves no slot.
            AutoSlotReservationSetting(
                reservePlayingQueueSlot = false,
                reserveSkipToNextSlot = false,
                reserveSkipToPrevSlot = false
            )
        }
    }

    fun setSlotReservationFlags(
        extras: Bundle,
        autoSlotReservationSetting: AutoSlotReservationSetting
    ) {
        // Each key is either set or removed, so a reused bundle does not keep reservations from an
        // earlier setting.
        if (autoSlotReservationSetting.reservePlayingQueueSlot) {
            extras.putBoolean(SLOT_RESERVATION_QUEUE, true)
        } else {
            extras.remove(SLOT_RESERVATION_QUEUE)
        }
        if (autoSlotReservationSetting.reserveSkipToPrevSlot) {
            extras.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
        } else {
            extras.remove("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS")
        }
        if (autoSlotReservationSetting.reserveSkipToNextSlot) {
            extras.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
        } else {
            extras.remove("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT")
        }
    }

    fun isCarUiMode(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR
    }
}
