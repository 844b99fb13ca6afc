package com.talviren.player.configuration

import android.graphics.Color
import com.talviren.player.R

/**
 * Immutable snapshot of the player service settings. The constructor is private, so instances only
 * come from Builder.build(), with every unset value taken from the companion defaults.
 */
class ServiceConfiguration private constructor(
    val castEnable: Boolean,
    val carAppAutoEnable: Boolean,
    val carAutomotiveEnable: Boolean,
    val tlsEnable: Boolean,
    val loopEnable: Boolean,
    val autoNextInPlaylistEnabled: Boolean,
    val nextPrevActionEnable: Boolean,
    val interruptPlayerWhenAppIsRemovedFromTaskEnable: Boolean,
    val autoResumeWhenRegainAudioFocusEnable: Boolean,
    val aodResumePositionEnable: Boolean,
    val aodResumeSpeedAndPitchEnable: Boolean,
    val queueExposedToSesionEnable: Boolean,
    val debugLoggerEnabled: Boolean,
    val debugLoggerSaveOnDiscEnabled: Boolean,
    val notificationIconResId: Int,
    val notificationColor: Int,
    val notificationColorize: Boolean,
    val albumArtDefaultResId: Int,
    val playerConnectTimeout: Int,
    val playerReadTimeout: Int,
    val aodResumePositionStartMarginInSec: Long,
    val aodResumePositionEndMarginInSec: Long,
    val userAgentAppName: String?,
    val adBaseUrl: String?,
    val adApiKey: String?,
    val adDeviceId: String?,
    val adUserConsent: String?
) {

    /**
     * Every setter overwrites a single field and returns this, so calls can be chained in any
     * order. The last call for a field wins.
     */
    class Builder {
        /**
         * Builder state starts from the companion defaults. Only autoNextInPlaylist,
         * nextPrevAction, autoResumeWhenRegainAudioFocus, queueExposedToSession and
         * notificationColorize default to true.
         */
        private var castEnable = DEFAULT_CAST_ENABLE
        private var carAppAutoEnable = DEFAULT_CAR_APP_AUTO_ENABLE
        private var carAutomotiveEnable = DEFAULT_CAR_AUTOMOTIVE_ENABLE
        private var tlsEnable = DEFAULT_TLS_ENABLE
        private var loopEnable = DEFAULT_LOOP_ENABLE
        private var autoNextInPlaylistEnabled = DEFAULT_AUTO_NEXT_IN_PLAYLIST_ENABLE
        private var nextPrevActionEnable = DEFAULT_NEXT_PREV_ACTION_ENABLE
        private var interruptPlayerWhenAppIsRemovedFromTaskEnable =
            DEFAULT_INTERRUPT_PLAYER_WHEN_APP_IS_REMOVED_FROM_TASK_ENABLE
        private var autoResumeWhenRegainAudioFocusEnable =
            DEFAULT_AUTO_RESUME_WHEN_REGAIN_AUDIO_FOCUS_ENABLE
        private var aodResumePositionEnable = DEFAULT_AOD_RESUME_POSITION_ENABLE
        private var aodResumeSpeedAndPitchEnable = DEFAULT_AOD_RESUME_SPEED_AND_PITCH_ENABLE
        private var queueExposedToSessionEnable = DEFAULT_QUEUE_EXPOSED_TO_SESSION_ENABLE
        private var debugLoggerEnabled = DEFAULT_DEBUG_LOGGER_ENABLE
        private var debugLoggerSaveOnDiscEnabled = DEFAULT_DEBUG_LOGGER_SAVE_ON_DISC_ENABLE
        private var notificationIconResId = DEFAULT_NOTIFICATION_ICON_RES_ID
        private var notificationColor = DEFAULT_NOTIFICATION_COLOR
        private var notificationColorize = DEFAULT_NOTIFICATION_COLORIZE
        private var albumArtDefaultResId = DEFAULT_ALBUM_ART_DEFAULT_RES_ID
        private var playerConnectTimeout = DEFAULT_PLAYER_CONNECT_TIMEOUT
        private var playerReadTimeout = DEFAULT_PLAYER_READ_TIMEOUT
        private var aodResumePositionStartMarginInSec = DEFAULT_AOD_RESUME_POSITION_START_MARGIN_IN_SEC
        private var aodResumePositionEndMarginInSec = DEFAULT_AOD_RESUME_POSITION_END_MARGIN_IN_SEC
        /**
         * Inferred as non-null String from its default, so a configuration produced by this
         * builder never has a null userAgentAppName, even though the property type allows it.
         */
        private var userAgentAppName = DEFAULT_USERAGENT_APP_NAME
        /**
         * The ad values have no default and stay null until set. Apart from adUserConsent, their
         * setters take only non-null Strings, so once set they cannot be cleared back to null on
         * the same builder.
         */
        private var adBaseUrl: String? = null
        private var adApiKey: String? = null
        private var adDeviceId: String? = null
        private var adUserConsent: String? = null

        /**
         * Each call creates a new configuration from the builder's current values, so the same
         * builder can be changed and built again without altering configurations already returned.
         */
        fun build(): ServiceConfiguration {
            // Arguments are passed by position, so their order must match the constructor exactly.
            // Many adjacent Booleans share one type, so a swap still compiles and silently
            // exchanges two flags.
            return ServiceConfiguration(
                castEnable,
                carAppAutoEnable,
                carAutomotiveEnable,
                tlsEnable,
                loopEnable,
                autoNextInPlaylistEnabled,
                nextPrevActionEnable,
                interruptPlayerWhenAppIsRemovedFromTaskEnable,
                autoResumeWhenRegainAudioFocusEnable,
                aodResumePositionEnable,
                aodResumeSpeedAndPitchEnable,
                queueExposedToSessionEnable,
                debugLoggerEnabled,
                debugLoggerSaveOnDiscEnabled,
                notificationIconResId,
                notificationColor,
                notificationColorize,
                albumArtDefaultResId,
                playerConnectTimeout,
                playerReadTimeout,
                aodResumePositionStartMarginInSec,
                aodResumePositionEndMarginInSec,
                userAgentAppName,
                adBaseUrl,
                adApiKey,
                adDeviceId,
                adUserConsent
            )
        }

        fun setCastEnable(castEnable: Boolean): Builder {
            this.castEnable = castEnable
            return this
        }

        fun setCarAppAutoEnable(carAppAutoEnable: Boolean): Builder {
            this.carAppAutoEnable = carAppAutoEnable
            return this
        }

        fun setCarAutomotiveEnable(carAutomotiveEnable: Boolean): Builder {
            this.carAutomotiveEnable = carAutomotiveEnable
            return this
        }

        /**
         * Set [tlsEnable] to true if you want to force use of TLS
         */
        fun setTlsEnable(tlsEnable: Boolean): Builder {
            this.tlsEnable = tlsEnable
            return this
        }

        /**
         * Set [loopEnable] to true if you want to loop the content when it reach its end
         */
        fun setLoopEnable(loopEnable: Boolean): Builder {
            this.loopEnable = loopEnable
            return this
        }

        /**
         * Set [autoNextInPlaylistEnabled] to true if you want the player to auto increase
         * the current position in an on-demand (finite) playlist
         */
        fun setAutoNextInPlaylistEnabled(autoNextInPlaylistEnabled: Boolean): Builder {
            this.autoNextInPlaylistEnabled = autoNextInPlaylistEnabled
            return this
        }

        /**
         * Set [nextPrevActionEnable] to true if the next/prev buttons should be displayed
         * For streams, they are used to rewind and go forward in the content
         * For podcasts, they are used to go to next/previous item
         */
        fun setNextPrevActionEnable(nextPrevActionEnable: Boolean): Builder {
            this.nextPrevActionEnable = nextPrevActionEnable
            return this
        }

        /**
         * Set [interruptPlayerWhenAppIsRemovedFromTaskEnable] to true if you want to stop the service in addition
         * to removing it from the task when the user remove the app from running apps
         */
        fun setInterruptPlayerWhenAppIsRemovedFromTaskEnable(interruptPlayerWhenAppIsRemovedFromTaskEnable: Boolean): Builder {
            this.interruptPlayerWhenAppIsRemovedFromTaskEnable =
                interruptPlayerWhenAppIsRemovedFromTaskEnable
            return this
        }

        /**
         * Set [autoResumeWhenRegainAudioFocusEnable] to false if you want to interrupt the player when the audio
         * focus is lost
         */
        fun setAutoResumeWhenRegainAudioFocusEnable(autoResumeWhenRegainAudioFocusEnable: Boolean): Builder {
            this.autoResumeWhenRegainAudioFocusEnable = autoResumeWhenRegainAudioFocusEnable
            return this
        }

        /**
         * Set [aodResumePositionEnable] to true to resume the playback to the user's last position
         * when playing a finite sound (aod/podcast)
         */
        fun setAodResumePositionEnable(aodResumePositionEnable: Boolean): Builder {
            this.aodResumePositionEnable = aodResumePositionEnable
            return this
        }

        /**
         * Set [aodResumeSpeedAndPitchEnable] to true to restore the play's speed and pitch
         * when user comes back to play an AOD/podcast
         */
        fun setAodResumeSpeedAndPitchEnable(aodResumeSpeedAndPitchEnable: Boolean): Builder {
            this.aodResumeSpeedAndPitchEnable = aodResumeSpeedAndPitchEnable
            return this
        }

        /**
         * Set [queueExposedToSessionEnable] to true to enable queue in MediaSession
         */
        fun setQueueExposedToSessionEnable(queueExposedToSessionEnable: Boolean): Builder {
            this.queueExposedToSessionEnable = queueExposedToSessionEnable
            return this
        }

        /**
         * Set [debugLoggerEnabled] to true to enable debug logger
         */
        fun setDebugLoggerEnabled(debugLoggerEnabled: Boolean): Builder {
            this.debugLoggerEnabled = debugLoggerEnabled
            return this
        }

        /**
         * Set [debugLoggerSaveOnDiscEnabled] to true to write [debugLoggerEnabled] into a .txt file
         */
        fun setDebugLoggerSaveOnDiscEnabled(debugLoggerSaveOnDiscEnabled: Boolean): Builder {
            this.debugLoggerSaveOnDiscEnabled = debugLoggerSaveOnDiscEnabled
            return this
        }

        /**
         * Sets the resource which will be used for the small icon in the Notification shown to
         * the user when audio is playing
         */
        fun setNotificationIconResId(notificationIconResId: Int): Builder {
            this.notificationIconResId = notificationIconResId
            return this
        }

        /**
         * The value is taken as a packed color Int, the same form as the default built with
         * Color.parseColor.
         */
        fun setNotificationColor(notificationColor: Int): Builder {
            this.notificationColor = notificationColor
            return this
        }

        fun setNotificationColorize(notificationColorize: Boolean): Builder {
            this.notificationColorize = notificationColorize
            return this
        }

        fun setAlbumArtDefaultResId(albumArtDefaultResId: Int): Builder {
            this.albumArtDefaultResId = albumArtDefaultResId
            return this
        }

        /**
         * Sets the player connect timeout
         */
        fun setPlayerConnectTimeout(playerConnectTimeout: Int): Builder {
            // Stored as given, with no range check, so zero or negative values reach the
            // configuration unchanged.
            this.playerConnectTimeout = playerConnectTimeout
            return this
        }

        /**
         * Sets the player read timeout
         */
        fun setPlayerReadTimeout(playerReadTimeout: Int): Builder {
            this.playerReadTimeout = playerReadTimeout
            return this
        }

        /**
         * Sets the threshold time in seconds relative to the start of aod below which the aod resume
         * position is not saved
         */
        fun setAodResumePositionStartMarginInSec(aodResumePositionStartMarginInSec: Long): Builder {
            // Stored unchecked. The default 0 applies no start margin. With 30, a position saved
            // at 20 s falls below the threshold described above.
            this.aodResumePositionStartMarginInSec = aodResumePositionStartMarginInSec
            return this
        }

        /**
         * Sets the threshold time in seconds relative to the end of aod above which the aod resume
         * position is not saved
         */
        fun setAodResumePositionEndMarginInSec(aodResumePositionEndMarginInSec: Long): Builder {
            // Stored unchecked and never compared with the start margin, so the builder accepts
            // any pair of margins.
            this.aodResumePositionEndMarginInSec = aodResumePositionEndMarginInSec
            return this
        }

        /**
         * Set [userAgentAppName] to add a user agent
         */
        fun setUserAgentAppName(userAgentAppName: String): Builder {
            this.userAgentAppName = userAgentAppName
            return this
        }

        /**
         * Sets the backend base url used for ads.
         */
        fun setAdBaseUrl(baseUrl: String): Builder {
            adBaseUrl = baseUrl
            return this
        }

        /**
         * Sets the api key used for ads.
         */
        fun setAdApiKey(adApiKey: String): Builder {
            this.adApiKey = adApiKey
            return this
        }

        /**
         * Sets the device id used for ads.
         */
        fun setAdDeviceId(deviceId: String): Builder {
            adDeviceId = deviceId
            return this
        }

        /**
         * Set the user consent used for ads
         */
        fun setAdUserConsent(adUserConsent: String?): Builder {
            // Unlike the other ad setters, this one accepts null, so an earlier consent value can
            // be cleared.
            this.adUserConsent = adUserConsent
            return this
        }
    }

    companion object {
        private const val TAG = "ServiceConfiguration"

        private const val DEFAULT_CAST_ENABLE = false
        private const val DEFAULT_CAR_APP_AUTO_ENABLE = false
        private const val DEFAULT_CAR_AUTOMOTIVE_ENABLE = false
        private const val DEFAULT_WEAR_ENABLE = false
        private const val DEFAULT_TLS_ENABLE = false
        private const val DEFAULT_LOOP_ENABLE = false
        private const val DEFAULT_AUTO_NEXT_IN_PLAYLIST_ENABLE = true
        private const val DEFAULT_NEXT_PREV_ACTION_ENABLE = true
        private const val DEFAULT_INTERRUPT_PLAYER_WHEN_APP_IS_REMOVED_FROM_TASK_ENABLE = false
        private const val DEFAULT_AUTO_RESUME_WHEN_REGAIN_AUDIO_FOCUS_ENABLE = true
        private const val DEFAULT_AOD_RESUME_POSITION_ENABLE = false
        private const val DEFAULT_AOD_RESUME_SPEED_AND_PITCH_ENABLE = false
        private const val DEFAULT_QUEUE_EXPOSED_TO_SESSION_ENABLE = true
        private const val DEFAULT_DEBUG_LOGGER_ENABLE = false
        private const val DEFAULT_DEBUG_LOGGER_SAVE_ON_DISC_ENABLE = false

        /**
         * Resource ids are read from R when the companion is initialised, not written as literals,
         * so these are plain vals rather than const.
         */
        private val DEFAULT_NOTIFICATION_ICON_RES_ID = R.drawable.pv_vd_notif_default
        /**
         * Color.parseColor runs when the companion is initialised, so this cannot be const.
         * "#999999" has no alpha digits and parses as the opaque ARGB value 0xFF999999.
         */
        private val DEFAULT_NOTIFICATION_COLOR = Color.parseColor("#999999")
        private const val DEFAULT_NOTIFICATION_COLORIZE = true

        /**
         * Public, unlike the other defaults, so code outside this class can read the fallback
         * album art id directly.
         */
        val DEFAULT_ALBUM_ART_DEFAULT_RES_ID = R.drawable.ic_rfplayer_album_art_default
        /**
         * Both timeouts default to 30_000, in whatever unit the player consumes them.
         */
        private const val DEFAULT_PLAYER_CONNECT_TIMEOUT = 30_000
        private const val DEFAULT_PLAYER_READ_TIMEOUT = 30_000

        private const val DEFAULT_AOD_RESUME_POSITION_START_MARGIN_IN_SEC = 0L
        private const val DEFAULT_AOD_RESUME_POSITION_END_MARGIN_IN_SEC = 0L

        /**
         * Used whenever setUserAgentAppName is never called, so the configuration always carries
         * some app name.
         */
        private const val DEFAULT_USERAGENT_APP_NAME = "UnnamedApp"
    }
}
