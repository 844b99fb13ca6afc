/*
 * Holds the player's settings as a fixed snapshot. The boolean feature switches are copied
 * straight from ServiceConfiguration, the resume-position margins are converted from seconds to
 * milliseconds, and the album-art size is read from resources as pixels. The private constructor
 * makes build the only way to create an instance, and every value is fixed once it is built.
 */
package com.talviren.player.playback.model.configuration

import android.content.res.Resources
import com.talviren.player.R
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.utils.fromSecondsToMillis

class PlayerConfiguration private constructor(
    val autoNextInPlaylistEnable: Boolean,
    val loopEnable: Boolean,
    val nextPrevActionEnable: Boolean,
    val carAppAutoEnable: Boolean,
    val carAutomotiveEnable: Boolean,
    val aodResumePositionEnable: Boolean,
    val aodResumePositionStartMarginInMillis: Long,
    val aodResumePositionEndMarginInMillis: Long,
    val aodResumeSpeedAndPitchEnable: Boolean,
    val albumArtSizePx: Int,
) {
    companion object {
        /**
         * getDimensionPixelSize scales the dimension resource to whole pixels for the current
         * display density, so albumArtSizePx can differ between devices.
         */
        fun build(
            resources: Resources,
            configuration: ServiceConfiguration,
        ) = PlayerConfiguration(
            autoNextInPlaylistEnable = configuration.autoNextInPlaylistEnabled,
            loopEnable = configuration.loopEnable,
            nextPrevActionEnable = configuration.nextPrevActionEnable,
            carAppAutoEnable = configuration.carAppAutoEnable,
            carAutomotiveEnable = configuration.carAutomotiveEnable,
            aodResumePositionEnable = configuration.aodResumePositionEnable,
            aodResumePositionStartMarginInMillis = configuration.aodResumePositionStartMarginInSec.fromSecondsToMillis(),
            aodResumePositionEndMarginInMillis = configuration.aodResumePositionEndMarginInSec.fromSecondsToMillis(),
            aodResumeSpeedAndPitchEnable = configuration.aodResumeSpeedAndPitchEnable,
            albumArtSizePx = resources.getDimensionPixelSize(R.dimen.rfplayer_notif_image_size),
        )
    }
}
