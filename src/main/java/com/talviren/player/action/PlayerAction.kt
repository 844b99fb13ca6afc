/*
 * Defines the custom media-session commands the player understands and converts them to and from
 * the string-plus-Bundle form that MediaControllerCompat.TransportControls.sendCustomAction
 * carries. Each subclass fixes a Type, whose action string comes from the companion constants.
 * Subclasses that carry values pack them into a Bundle under matching extra keys. Sender pushes an
 * action out through the transport controls, and Parser turns a received action string and Bundle
 * back into a PlayerAction, so the keys written by each getArgs must stay identical to the keys
 * Parser reads. Strings that Parser does not recognise yield null.
 */
package com.talviren.player.action

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import kotlin.math.max

/**
 * type supplies the wire action string; args stays null for actions without values and is a fresh
 * Bundle for those built through getArgs.
 */
sealed class PlayerAction(val type: Type, val args: Bundle? = null) {

    /**
     * Maps each action to its wire string. Adding a command needs an entry here, a subclass and a
     * branch in Parser; without the branch, received commands of that kind parse to null.
     */
    enum class Type(val action: String) {
        ENABLE_AUTO_NEXT_IN_PLAYLIST(ACTION_ENABLE_AUTO_NEXT_IN_PLAYLIST),
        DISABLE_AUTO_NEXT_IN_PLAYLIST(ACTION_DISABLE_AUTO_NEXT_IN_PLAYLIST),
        PLAYBACK_ENABLE_SKIP_SILENCE(ACTION_PLAYBACK_ENABLE_SKIP_SILENCE),
        PLAYBACK_DISABLE_SKIP_SILENCE(ACTION_PLAYBACK_DISABLE_SKIP_SILENCE),
        PLAYBACK_CUSTOM_STOP(ACTION_PLAYBACK_CUSTOM_STOP),
        PLAYBACK_FORCE_STOP_ON_COMPLETION(ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION),
        RETURN_TO_LIVE(ACTION_RETURN_TO_LIVE),
        REPLAY(ACTION_REPLAY),
        PLAYBACK_UPDATE_SPEED_AND_PITCH(ACTION_PLAYBACK_UPDATE_SPEED_AND_PITCH),
        SKIP_AD(ACTION_SKIP_AD),
        AD_USER_CONSENT_CHANGE(ACTION_AD_USER_CONSENT_CHANGE),
        AD_DEVICE_ID_CHANGED(ACTION_AD_DEVICE_ID_CHANGED),
        BACKWARD(ACTION_BACKWARD),
        FORWARD(ACTION_FORWARD),
        PREVIOUS(ACTION_PREVIOUS),
        NEXT(ACTION_NEXT)
    }

    /**
     * Actions declared as classes produce a new instance on every parse, so compare them by type
     * rather than by identity.
     */
    class EnableAutoNextInPlaylist : PlayerAction(Type.ENABLE_AUTO_NEXT_IN_PLAYLIST)
    class DisableAutoNextInPlaylist : PlayerAction(Type.DISABLE_AUTO_NEXT_IN_PLAYLIST)
    class PlaybackEnableSkipSilence : PlayerAction(Type.PLAYBACK_ENABLE_SKIP_SILENCE)
    class PlaybackDisableSkipSilence : PlayerAction(Type.PLAYBACK_DISABLE_SKIP_SILENCE)
    class ReturnToLive : PlayerAction(Type.RETURN_TO_LIVE)
    class Replay : PlayerAction(Type.REPLAY)
    class SkipAd : PlayerAction(Type.SKIP_AD)
    /**
     * keepAodPosition travels as a boolean extra, and Parser reads it back with false as the
     * default.
     */
    class PlaybackCustomStop(val keepAodPosition: Boolean) :
        PlayerAction(Type.PLAYBACK_CUSTOM_STOP, getArgs(keepAodPosition)) {
        companion object {
            private fun getArgs(keepAodPosition: Boolean): Bundle {
                val bundle = Bundle()
                bundle.putBoolean(
                    ACTION_PLAYBACK_CUSTOM_STOP_KEEP_AOD_POSITION_VALUE_EXTRA,
                    keepAodPosition
                )
                return bundle
            }
        }
    }

    /**
     * mediaId may be null; putString stores the null, and Parser hands it back as null.
     */
    class PlaybackForceStopOnCompletion(val mediaId: String?) :
        PlayerAction(Type.PLAYBACK_FORCE_STOP_ON_COMPLETION, getArgs(mediaId)) {
        companion object {
            private fun getArgs(mediaId: String?): Bundle {
                val bundle = Bundle()
                bundle.putString(
                    ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION_MEDIA_ID_VALUE_EXTRA,
                    mediaId
                )
                return bundle
            }
        }
    }

    /**
     * Speed and pitch are sent exactly as given; the clamp to zero or above happens only in
     * Parser, on receipt.
     */
    class PlaybackUpdateSpeedAndPitch(val speed: Float, val pitch: Float) :
        PlayerAction(Type.PLAYBACK_UPDATE_SPEED_AND_PITCH, getArgs(speed, pitch)) {
        companion object {
            private fun getArgs(speed: Float, pitch: Float): Bundle {
                val bundle = Bundle()
                bundle.putFloat(ACTION_PLAYBACK_UPDATE_SPEED_VALUE_EXTRA, speed)
                bundle.putFloat(ACTION_PLAYBACK_UPDATE_PITCH_VALUE_EXTRA, pitch)
                return bundle
            }
        }
    }

    /**
     * The consent string may be null and is stored as such, but Parser needs a non-null Bundle to
     * rebuild this action.
     */
    class AdUserConsentChange(val consentString: String?) :
        PlayerAction(Type.AD_USER_CONSENT_CHANGE, getArgs(consentString)) {
        companion object {
            private fun getArgs(consentString: String?): Bundle {
                val bundle = Bundle()
                bundle.putString(ACTION_AD_USER_CONSENT_CHANGE_VALUE_EXTRA, consentString)
                return bundle
            }
        }
    }

    /**
     * The device ID may be null and is stored as such, but Parser needs a non-null Bundle to
     * rebuild this action.
     */
    class AdDeviceIdChange(val deviceId: String?) :
        PlayerAction(Type.AD_DEVICE_ID_CHANGED, getArgs(deviceId)) {
        companion object {
            private fun getArgs(deviceId: String?): Bundle {
                val bundle = Bundle()
                bundle.putString(ACTION_AD_DEVICE_ID_CHANGED_VALUE_EXTRA, deviceId)
                return bundle
            }
        }
    }

    /**
     * These four are singletons, so Parser returns the same instance each time and identity checks
     * with === work for them.
     */
    object Backward : PlayerAction(Type.BACKWARD)
    object Forward : PlayerAction(Type.FORWARD)
    object Previous : PlayerAction(Type.PREVIOUS)
    object Next : PlayerAction(Type.NEXT)
    /**
     * Sends the action's Type string together with its args Bundle, which is null for actions
     * without values.
     */
    object Sender {
        fun sendCustomPlayerAction(
            transportControls: MediaControllerCompat.TransportControls,
            playerAction: PlayerAction
        ) {
            transportControls.sendCustomAction(playerAction.type.action, playerAction.args)
        }
    }

    object Parser {
        /**
         * Returns null for any unknown string, including the public *_DISABLED and
         * empty-placeholder constants, which have no branch here.
         */
        fun parseCustomPlayerAction(action: String, bundle: Bundle?): PlayerAction? {
            return when (action) {
                ACTION_ENABLE_AUTO_NEXT_IN_PLAYLIST ->
                    EnableAutoNextInPlaylist()
                ACTION_DISABLE_AUTO_NEXT_IN_PLAYLIST ->
                    DisableAutoNextInPlaylist()
                ACTION_PLAYBACK_ENABLE_SKIP_SILENCE ->
                    PlaybackEnableSkipSilence()
                ACTION_PLAYBACK_DISABLE_SKIP_SILENCE ->
                    PlaybackDisableSkipSilence()
                // A missing Bundle still yields a stop action with keepAodPosition false, and a
                // Bundle without the key also gives false.
                ACTION_PLAYBACK_CUSTOM_STOP ->
                    if (bundle == null) PlaybackCustomStop(false) else PlaybackCustomStop(
                        bundle.getBoolean(
                            ACTION_PLAYBACK_CUSTOM_STOP_KEEP_AOD_POSITION_VALUE_EXTRA,
                            false
                        )
                    )
                // Without a Bundle this action is dropped as null; with a Bundle that lacks the
                // key it is built with a null mediaId.
                ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION ->
                    if (bundle == null) null else PlaybackForceStopOnCompletion(
                        bundle.getString(
                            ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION_MEDIA_ID_VALUE_EXTRA,
                            null
                        )
                    )
                ACTION_RETURN_TO_LIVE ->
                    ReturnToLive()
                ACTION_REPLAY ->
                    Replay()
                // Each value defaults to 1.0 when its key is absent and is clamped below at 0. For
                // example, a speed of -0.5 becomes 0.0 and a missing pitch becomes 1.0, while a
                // null Bundle gives null rather than defaults.
                ACTION_PLAYBACK_UPDATE_SPEED_AND_PITCH ->
                    if (bundle == null) null else PlaybackUpdateSpeedAndPitch(
                        max(
                            0f,
                            bundle.getFloat(
                                ACTION_PLAYBACK_UPDATE_SPEED_VALUE_EXTRA,
                                DEFAULT_PLAYBACK_SPEED
                            )
                        ),
                        max(
                            0f,
                            bundle.getFloat(
                                ACTION_PLAYBACK_UPDATE_PITCH_VALUE_EXTRA,
                                DEFAULT_PLAYBACK_PITCH
                            )
                        )
                    )
                ACTION_SKIP_AD ->
                    SkipAd()

                // As with the other string-carrying actions, a null Bundle gives null, while a
                // missing key gives an action that holds null.
                ACTION_AD_USER_CONSENT_CHANGE ->
                    if (bundle == null) null else AdUserConsentChange(
                        bundle.getString(ACTION_AD_USER_CONSENT_CHANGE_VALUE_EXTRA, null)
                    )

                ACTION_AD_DEVICE_ID_CHANGED ->
                    if (bundle == null) null else AdDeviceIdChange(
                        bundle.getString(ACTION_AD_DEVICE_ID_CHANGED_VALUE_EXTRA, null)
                    )
                ACTION_BACKWARD -> Backward
                ACTION_FORWARD -> Forward
                ACTION_PREVIOUS -> Previous
                ACTION_NEXT -> Next
                else -> null
            }
        }
    }

    /**
     * Action strings and extra keys. The private ones are reachable only through Type, Sender and
     * Parser, while the public ones can also be used outside this class.
     */
    companion object {
        const val ACTION_BACKWARD_DISABLED: String = "player.action.action_backward_disabled"
        const val ACTION_FORWARD_DISABLED: String = "player.action.action_forward_disabled"
        const val ACTION_NEXT_DISABLED: String = "player.action.next_disabled"
        const val ACTION_PREVIOUS_DISABLED: String = "player.action.action_previous_disabled"
        private const val ACTION_ENABLE_AUTO_NEXT_IN_PLAYLIST =
            "player.action.action_enable_auto_next_in_playlist"
        private const val ACTION_DISABLE_AUTO_NEXT_IN_PLAYLIST =
            "player.action.action_disable_auto_next_in_playlist"
        private const val ACTION_PLAYBACK_ENABLE_SKIP_SILENCE =
            "player.action.action_playback_enable_skip_silence"
        private const val ACTION_PLAYBACK_DISABLE_SKIP_SILENCE =
            "player.action.action_playback_disable_skip_silence"
        private const val ACTION_PLAYBACK_CUSTOM_STOP = "player.action.action_playback_custom_stop"
        private const val ACTION_PLAYBACK_CUSTOM_STOP_KEEP_AOD_POSITION_VALUE_EXTRA =
            "player.action.action_playback_custom_stop_keep_aod_position_value"
        private const val ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION =
            "player.action.action_playback_force_stop_on_completion"
        private const val ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION_MEDIA_ID_VALUE_EXTRA =
            "player.action.action_playback_force_stop_on_completion_media_id_value"
        private const val ACTION_RETURN_TO_LIVE = "player.action.action_return_to_live"
        private const val ACTION_REPLAY = "player.action.action_replay"
        private const val ACTION_PLAYBACK_UPDATE_SPEED_AND_PITCH =
            "player.action.action_playback_update_speed_and_pitch"
        private const val ACTION_PLAYBACK_UPDATE_SPEED_VALUE_EXTRA =
            "player.action.action_playback_update_speed_value"
        private const val ACTION_PLAYBACK_UPDATE_PITCH_VALUE_EXTRA =
            "player.action.action_playback_update_pitch_value"
        const val ACTION_BACKWARD = "player.action.action_backward"
        const val ACTION_FORWARD = "player.action.action_forward"
        const val ACTION_PREVIOUS = "player.action.action_previous"
        const val ACTION_NEXT = "player.action.action_next"
        const val ACTION_AUTO_EMPTY_PLACEHOLDER = "player.action.empty_placeholder"
        /**
         * Fallbacks that Parser uses when the speed or pitch extra is missing.
         */
        private const val DEFAULT_PLAYBACK_SPEED = 1.0f
        private const val DEFAULT_PLAYBACK_PITCH = 1.0f
        private const val ACTION_AD_USER_CONSENT_CHANGE = "player.action.action_ad_user_consent_change"
        private const val ACTION_AD_USER_CONSENT_CHANGE_VALUE_EXTRA = "player.action.action_ad_user_consent_change_value"
        private const val ACTION_AD_DEVICE_ID_CHANGED = "player.action.action_ad_device_id_changed"
        private const val ACTION_AD_DEVICE_ID_CHANGED_VALUE_EXTRA = "player.action.action_ad_device_id_changed_value"
        /**
         * Unlike the other action strings, this one uses the android.support.v4.media.session
         * prefix instead of player.action.
         */
        private const val ACTION_SKIP_AD = "android.support.v4.media.session.action.SKIP_AD"
    }
}
