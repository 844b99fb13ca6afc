/*
 * Drives the ad-playback UI. init builds the ads controller and the loader and shows the loader
 * first. The first impression and the end of buffering switch to the controller, and the start of
 * buffering switches back to the loader. Ad-specific updates go through a safe cast to
 * AdsControllerView and do nothing if the controller is another type. init must run first, because
 * the other methods read the lateinit controllerView.
 */
package fr.telrobex.player.ui

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.extensions.onGlobalLayout
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.views.AbstractFtvControllerView
import fr.telrobex.player.ui.views.AdsControllerView

open class AdsUiManagerImpl(
    context: Context,
    eventsManager: EventsManager
) : AbstractUiManager(context, eventsManager), AdsUiManager {

    override fun init(attrs: FtvPlayerAttrs) {
        attributes = attrs
        controllerView = initControllerView()
        loaderView = initLoaderView(context)

        // Init current view
        setCurrentView(loaderView)
    }

    override fun onCountdownUpdated(remainingDuration: Int) {
        getAdsController()?.updateRemainingDuration(remainingDuration)
    }

    override fun displayClickThrough(visible: Boolean) {
        getAdsController()?.displayClickThrough(visible)
    }

    override fun onDisplayModeChanged(mode: DisplayMode) {
        controllerView.onDisplayModeChanged(mode)
    }

    /**
     * The listener is told from a layout callback rather than at once, because setCurrentView adds
     * the controller only in a posted task.
     */
    override fun onFirstImpression(adsType: AdsType, video: FtvVideo?, adNumber: Int?) {
        setCurrentView(controllerView)
        controllerView.onMediaPlayingStarted(video!!)
        getAdsController()?.onAdsPlayingStarted(adsType)
        controllerView.onGlobalLayout {
            listener?.onAdsControllerDisplayed()
        }
    }

    override fun onMediaPlaying() {
        controllerView.onMediaPlaying()
    }

    override fun onMediaPaused(cause: PauseCause?) {
        controllerView.onMediaPaused()
    }

    override fun onMediaStop() {
        controllerView.onMediaStopped()
    }

    override fun onBufferingStart() {
        setCurrentView(loaderView)
    }

    override fun onBufferingEnd() {
        setCurrentView(controllerView)
    }


    override fun initControllerView(): AbstractFtvControllerView {
        return AdsControllerView(context).apply {
            val colorStateList = AppCompatResources.getColorStateList(
                this@AdsUiManagerImpl.context,
                R.color.ftv_player_internal_cast_button_tint_color_selector
            )
            // The UI listener is read here, when the controller is built, so if setUiListener was
            // not called before init, the button argument is null.
            setMediaRouteButton(
                this@AdsUiManagerImpl.listener?.getMediaRouteButton(this@AdsUiManagerImpl.context, colorStateList)
            )
            init(eventsManager)
            // Clicks on the controller, including those the parent routes on touch release, call
            // toggle.
            setOnClickListener { this@AdsUiManagerImpl.toggle() }
            // Inside apply this assigns the AdsControllerView's own listener; the manager's
            // listener is reached through this@AdsUiManagerImpl and is read at each click.
            listener = (object : AdsControllerView.Listener {
                override fun onItemClick(button: FtvPlayerControllerButton) {
                    this@AdsUiManagerImpl.listener?.onItemClick(button)
                }
            })
        }
    }

    //region BACK_ARROW, FULLSCREEN
    override fun addControllerItem(item: FtvPlayerControllerItem) {
        // Only BACK_ARROW and FULLSCREEN change the ads controller; every other item is ignored.
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> getAdsController()?.updateBackArrow(true)
            FtvPlayerControllerItem.FULLSCREEN -> getAdsController()?.updateFullscreenButton(true)
            else -> {}
        }
    }

    override fun removeControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> getAdsController()?.updateBackArrow(false)
            FtvPlayerControllerItem.FULLSCREEN -> getAdsController()?.updateFullscreenButton(false)
            else -> {}
        }
    }
    //endregion

    private fun getAdsController(): AdsControllerView? {
        return controllerView as? AdsControllerView
    }
}
