/*
 * Declares the contract a video player exposes to host screens: session and view binding, listener
 * registration, lifecycle and back handling, picture-in-picture, display mode, muting, controller
 * items and track selection. Its companion holds process-wide defaults that init fills in: a
 * module provider and a user preferences repository, both kept in internal mutable fields. Init
 * also asks the provider's offline module to update its database for the given application.
 */
package fr.telrobex.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.control.FtvRecommendationListener
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.injection.FtvModuleProvider
import fr.telrobex.player.manager.UserPreferencesRepository
import fr.telrobex.player.tracking.local.CrashLoggerTracker
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.UserPrefsUtils

interface FtvPlayer {
    fun getVideoSession(): FtvVideoSession?
    fun setVideoSession(videoSession: FtvVideoSession)
    var context: Context?
    fun getCurrentPosition(): Long
    var attributes: FtvPlayerAttrs
    val mediaSession: MediaSessionCompat?

    fun setListener(listener: FtvPlayerListener)

    fun setLauncher(playerFrame: FtvPlayerFrameLayout, listener: View.OnClickListener)

    fun release()

    fun setPlayerView(view: FtvPlayerFrameLayout?)

    fun setRecommendationListener(initializer: FtvRecommendationListener)

    fun setTunnelListener(initializer: FtvTunnelListener)

    fun removeTunnelListener()

    fun onPause()

    fun onResume()

    fun onStop()

    fun onBackPressed(): Boolean

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)

    fun startPiPMode(origin: PiPStartOrigin): Boolean

    fun enablePip(parentActivity: Activity, ratio: Float)

    fun mute(isMuteActive: Boolean)

    fun addControllerItem(controllerItem: FtvPlayerControllerItem)

    fun removeControllerItem(controllerItem: FtvPlayerControllerItem)

    fun enableBackArrow(onClick: () -> Unit)

    fun onDisplayModeChanged(displayMode: DisplayMode, causeBy: FullScreenCauseBy)

    fun updateEstatCastingStatus(isCasting: Boolean)

    fun setUseTextureView(useTextureView: Boolean)

    fun setLiveMetadataListener(liveMetadataListener: LiveMetadataListener?)

    fun setOnCrashLoggerListener(listener: CrashLoggerTracker.Listener?)

    fun playingAds(): Boolean

    fun selectSubtitlesTrack(trackFormat: TrackFormat, actionOrigin: ActionOrigin)

    fun selectAudio(trackFormat: TrackFormat, actionOrigin: ActionOrigin)

    companion object {
        // Evaluates to the interface's simple class name, "FtvPlayer".
        val LOG_TAG: String = FtvPlayer::class.java.simpleName

        // Stays null until init receives a provider; calling init without one leaves or resets it
        // to null.
        internal var defaultModuleProvider: FtvModuleProvider? = null
        // Starts as UserPrefsUtils, so a repository is present even if init is never called.
        internal var defaultUserPreferencesRepository: UserPreferencesRepository = UserPrefsUtils

        fun init(
            application: Application,
            defaultModuleProvider: FtvModuleProvider? = null,
            defaultUserPreferencesRepository: UserPreferencesRepository = UserPrefsUtils
        ) {
            // Both fields are overwritten on every call, so a second init with default arguments
            // clears an earlier provider and restores UserPrefsUtils.
            this.defaultModuleProvider = defaultModuleProvider
            this.defaultUserPreferencesRepository = defaultUserPreferencesRepository
            // The safe-call chain skips the update when the provider, its offline module or the
            // offline provider is null, so init without a provider only stores the defaults.
            defaultModuleProvider?.getOfflineModule()?.getOfflineProvider(application)?.updateDatabase()
        }
    }
}
