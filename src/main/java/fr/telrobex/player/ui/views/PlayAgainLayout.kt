/*
 * Displays a replay screen over a background image, with a replay button and optional fullscreen
 * and back-arrow buttons, and forwards taps to an InternalPlayAgainListener. Taps on the replay
 * button and on the background both report a replay request. The host sets backgroundImageUrl and
 * then calls refreshDisplay to load it, calls addControllerItem to reveal optional buttons, and
 * calls onDisplayModeChanged to swap the fullscreen icon. The background scale type is recomputed
 * from the device orientation on refresh, on display-mode change and on configuration change.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.InternalPlayAgainListener
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi

@InternalApi
class PlayAgainLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read when a tap happens, so it can be set or replaced after construction; while it is null,
     * taps do nothing.
     */
    var internalPlayAgainListener: InternalPlayAgainListener? = null

    /**
     * Only loaded when refreshDisplay runs; setting it alone changes nothing on screen.
     */
    var backgroundImageUrl: String? = null

    private val playAgainButton by lazy { findViewById<AppCompatImageButton>(R.id.play_again_button) }
    private val backgroundView by lazy { findViewById<AppCompatImageView>(R.id.background_image_view) }
    private val fullscreenButton by lazy { findViewById<AppCompatImageButton>(R.id.fullscreen_button) }
    private val backArrow by lazy { findViewById<AppCompatImageButton>(R.id.back_arrow) }

    init {
        // Must come before the listener wiring below, because the lazy view lookups need the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.ftv_play_again_view, this)

        playAgainButton.setOnClickListener {
            internalPlayAgainListener?.onPlayAgainClick()
        }
        backgroundView.setOnClickListener {
            internalPlayAgainListener?.onPlayAgainClick()
        }
        fullscreenButton.setOnClickListener {
            internalPlayAgainListener?.onFullScreenClick()
        }
        backArrow.setOnClickListener {
            internalPlayAgainListener?.onBackArrowClick()
        }
    }

    fun refreshDisplay() {
        updateBackgroundViewScaleType()
        // A null URL keeps whatever image the background already shows.
        backgroundImageUrl?.let { imageUrl ->
            Picasso.get()
                    .load(imageUrl)
                    .fit()
                    .centerInside()
                    .into(backgroundView)
        }
    }

    fun onDisplayModeChanged(mode: DisplayMode?) {
        fullscreenButton?.apply {
            // Any mode other than Fullscreen, including null, shows the enter-fullscreen icon.
            setImageResource(if (DisplayMode.Fullscreen == mode) {
                R.drawable.ftv_player_ic_fullscreen_out_ripple
            } else {
                R.drawable.ftv_player_ic_fullscreen_in_ripple
            })
        }

        updateBackgroundViewScaleType()
    }

    /**
     * Only reveals buttons: other item kinds are ignored, and nothing here hides a button again.
     */
    fun addControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.FULLSCREEN -> fullscreenButton.visibility = View.VISIBLE
            FtvPlayerControllerItem.BACK_ARROW -> backArrow.visibility = View.VISIBLE
            else -> return
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateBackgroundViewScaleType()
    }

    private fun updateBackgroundViewScaleType() {
        // In landscape the image is cropped to fill the view; in portrait the whole image fits
        // inside it.
        backgroundView.scaleType = if (DeviceUtil.isLandscape(context)) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.CENTER_INSIDE
        }
    }
}
