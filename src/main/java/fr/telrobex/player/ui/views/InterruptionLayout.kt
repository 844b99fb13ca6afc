/*
 * Shows a full-frame message panel while playback is interrupted. It inflates its own layout,
 * fills the texts and the action button from the customizer, and forwards taps on the button, back
 * arrow and fullscreen icon to the listener. The host drives it through the InterruptionComponent
 * calls. updateMessage and updateButton copy customizer values into the views. updateDimensions
 * shifts the corner controls clear of the display cutout while zoomed. The controller-item and
 * display-mode calls decide whether the fullscreen icon appears and which form it takes.
 * Picture-in-picture swaps the whole panel for a single text view, and leaving it restores the
 * other views through refreshFullScreenView.
 */
package fr.telrobex.player.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.component.InterruptionComponent
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.ContextUtil

/**
 * The only constructor needs a customizer and a listener, so this view can be created from code
 * only and never from XML.
 */
@SuppressLint("ViewConstructor")
class InterruptionLayout(
    context: Context,
    override val customizer: InterruptionComponent.Customizer,
    override val listener: InterruptionComponent.Listener
) : ConstraintLayout(context),
    InterruptionComponent,
    IFtvControllerItemView {

    /**
     * Stays null until onDisplayModeChanged is first called, and null is treated like any
     * non-fullscreen mode, which shows the enter-fullscreen icon.
     */
    private var displayMode: DisplayMode? = null

    /**
     * Each child is looked up on first use, and in init that first use comes only after the layout
     * is inflated below.
     */
    private val backArrow: ImageButton by lazy { findViewById(R.id.ftv_player_message_back_arrow) }
    private val mainTextView: TextView by lazy { findViewById(R.id.ftv_player_message_text) }
    private val mainTextViewOnly: TextView by lazy { findViewById(R.id.ftv_player_message_text_only) }
    private val secondaryView: TextView by lazy { findViewById(R.id.ftv_player_message_secondary) }
    private val button: AppCompatButton by lazy { findViewById(R.id.ftv_player_message_button) }

    private val fullscreenView: ImageButton by lazy { findViewById<ImageButton>(R.id.ftv_player_fullscreen) }

    /**
     * Starts true, so the icon shows until FULLSCREEN is removed. Re-adding it only sets the flag,
     * and the icon reappears on the next refreshFullScreenView call, from a display-mode change or
     * from leaving picture-in-picture.
     */
    private var fullScreenEnabled: Boolean = true

    init {
        // The view id comes from the customizer, so each customizer decides the id that other code
        // can look this panel up by.
        id = customizer.id
        LayoutInflater.from(context).inflate(R.layout.ftv_player_message_view, this)

        val padding = getDimen(R.dimen.ftv_player_message_padding)
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(ContextCompat.getColor(context, R.color.ftv_player_error_background))
        // Lets accessibility services treat the panel itself as a node they can reach.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        button.setOnClickListener {
            listener.onButtonClick()
        }

        backArrow.setOnClickListener {
            listener.onBackClick()
        }

        fullscreenView.setOnClickListener {
            listener.onFullScreenClick()
        }

        // Runs last, once the inflated children exist.
        makeButtonOnlyFocusableView(context)
    }

    @SuppressLint("NewApi")
    override fun updateDimensions() {

        // Cutout insets apply only while zoomed. For example, a safe left inset of 80 px gives the
        // back arrow a start margin of 80 when zoomed and 0 when not.
        val cutout = if (listener.isZoomed()) {
            ContextUtil.getSafeCutout(context)
        } else {
            null
        }

        val leftInsets = cutout?.safeInsetLeft ?: 0
        val topInsets = cutout?.safeInsetTop ?: 0
        val rightInsets = cutout?.safeInsetRight ?: 0

        (mainTextView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            getDimen(R.dimen.ftv_player_message_item_margin)
        (secondaryView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            getDimen(R.dimen.ftv_player_message_item_margin)

        // The params are assigned back so the margin change triggers a new layout pass.
        var params = backArrow.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = leftInsets
        params.topMargin = topInsets
        backArrow.layoutParams = params

        params = fullscreenView.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = rightInsets
        fullscreenView.layoutParams = params
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            displayOnlyMainText()
        } else {
            displayAllViews()
        }
    }

    override fun onDisplayModeChanged(displayMode: DisplayMode?) {
        this.displayMode = displayMode
        refreshFullScreenView()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space in the constraints.
     */
    override fun updateButton() {
        button.text = customizer.buttonText
        button.contentDescription = customizer.buttonTextDesc
        button.visibility = if (customizer.shouldShowButton()) View.VISIBLE else View.GONE
    }

    override fun updateMessage() {
        mainTextView.text = customizer.mainText
        mainTextView.contentDescription = customizer.mainDesc
        mainTextViewOnly.text = customizer.mainOnlyText
        mainTextViewOnly.contentDescription = customizer.mainOnlyDesc
        secondaryView.text = customizer.secondaryText
        secondaryView.contentDescription = customizer.secondaryDesc
    }

    override fun addControllerItem(item: FtvPlayerControllerItem) {
        if (item == FtvPlayerControllerItem.BACK_ARROW) {
            backArrow.visibility = View.VISIBLE
        } else if (item == FtvPlayerControllerItem.FULLSCREEN) {
            fullScreenEnabled = true
        }
    }

    override fun removeControllerItem(item: FtvPlayerControllerItem) {
        if (item == FtvPlayerControllerItem.BACK_ARROW) {
            backArrow.visibility = View.GONE
        } else if (item == FtvPlayerControllerItem.FULLSCREEN) {
            fullScreenEnabled = false
            refreshFullScreenView()
        }
    }

    /**
     * Insets and dimension resources can change with rotation, so they are recomputed before the
     * texts are optionally refreshed.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        updateDimensions()

        if (customizer.shouldRefreshOnConfigChanged()) {
            updateMessage()
        }
    }

    /**
     * The button and back arrow are hidden by alpha 0 and keep their visibility, so
     * displayAllViews only has to restore alpha to bring them back.
     */
    private fun displayOnlyMainText() {
        mainTextViewOnly.visibility = View.VISIBLE
        mainTextView.visibility = View.GONE
        fullscreenView.visibility = View.GONE
        button.alpha = 0f
        secondaryView.visibility = View.GONE
        backArrow.alpha = 0f
    }

    /**
     * The fullscreen icon goes through refreshFullScreenView, so it comes back only if it is still
     * enabled. The secondary text is shown even when its text is empty.
     */
    private fun displayAllViews() {
        refreshFullScreenView()
        button.alpha = 1f
        secondaryView.visibility = View.VISIBLE
        mainTextView.visibility = View.VISIBLE
        mainTextViewOnly.visibility = View.GONE
        backArrow.alpha = 1f
    }

    /**
     * In Fullscreen mode the icon shows the exit drawable and the deactivate description. Any
     * other mode, or null, gets the enter drawable and description. When the icon is disabled, its
     * image and description are left as they were.
     */
    private fun refreshFullScreenView() {
        fullscreenView.visibility = if (fullScreenEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (fullScreenEnabled) {
            fullscreenView.setImageResource(
                if (DisplayMode.Fullscreen == displayMode) {
                    R.drawable.ftv_player_ic_fullscreen_out_ripple
                } else {
                    R.drawable.ftv_player_ic_fullscreen_in_ripple
                }
            )

            fullscreenView.contentDescription = context.getString(
                if (DisplayMode.Fullscreen == displayMode) {
                    R.string.ftv_player_desc_deactivate_fullscreen
                } else {
                    R.string.ftv_player_desc_fullscreen
                }
            )
        }
    }

    /**
     * The secondary text is made unfocusable only when no accessibility service is on, so it is
     * skipped by key focus. With a service running it stays focusable and can be read out.
     */
    private fun makeButtonOnlyFocusableView(context: Context) {
        if (!AccessibilityUtils.isAccessibilityEnabled(context)) {
            secondaryView.isFocusable = false
            secondaryView.isFocusableInTouchMode = false
        }
    }
}
