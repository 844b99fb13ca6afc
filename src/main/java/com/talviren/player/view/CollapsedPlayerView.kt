/*
 * Renders a collapsed media player bar with title, subtitle, artwork, a progress bar or bottom
 * line, a main play/pause/stop button and at most one custom action button. Construction reads the
 * appearance from the context style, inflates the layout and applies colors, and setStyle
 * re-applies them only when the appearance changes. Callers push state through bindData,
 * bindProgress and bindControls, and user input goes back out through the listener given to
 * setOnActionListener. The bind methods and setStyle are synchronized on the view, so concurrent
 * calls run one at a time.
 */
package com.talviren.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talviren.player.view.binder.model.CollapsedAppearanceDto
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.OptionalAction
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.components.ProgressBar
import com.talviren.player.view.components.SwipableConstraintLayout
import com.talviren.player.view.extension.join
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.extension.isContextAlive
import com.talviren.player.view.extension.bindWithCustomAction
import com.talviren.player.view.extension.makeOptionGone
import com.talviren.player.view.extension.updateTintAction
import com.talviren.player.view.extension.isShowOnPlayerCollapsed
import com.talviren.player.view.extension.setAppearance
import com.talviren.player.view.extension.bind
import com.talviren.player.view.extension.actionExtrasTag
import com.talviren.player.view.listener.OnCollapsedActionListener
import com.talviren.progresscirclebutton.ProgressButton
import com.talviren.progresscirclebutton.ProgressCircleButton

/**
 * Used to show a swipable collapsed player.
 */
class CollapsedPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwipableConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel size used as both width and height of the Glide override, so the artwork is requested
     * at this square size.
     */
    private val artSize: Int =
        context.resources.getDimensionPixelSize(R.dimen.view_player_collapsed_art_size)

    private val titleOneTextView: TextView by bind(R.id.view_collapsed_player_title_one_textview)
    private val titleTwoTextView: TextView by bind(R.id.view_collapsed_player_title_two_textview)
    private val artImageView: ImageView by bind(R.id.view_collapsed_player_art_imageview)
    private val mainActionButton: ProgressCircleButton by bind(R.id.view_collapsed_player_main_action_button)
    private val customActionButton: ImageView by bind(R.id.view_collapsed_player_custom_action_button)
    private val progressProgressBar: ProgressBar by bind(R.id.view_collapsed_player_progress_progressbar)
    private val bottomLineView: View by bind(R.id.view_collapsed_player_bottom_line_view)

    /**
     * Read when the custom action is clicked rather than captured in bindControls, so
     * setOnActionListener and bindControls can be called in either order; while it is null, custom
     * action clicks are dropped.
     */
    private var actionListener: OnCollapsedActionListener? = null

    /**
     * Each description is loaded on first use, and the loading variants of a button state reuse
     * the same text as the plain state.
     */
    private val contentDescriptionPlayAction by lazy {
        context.getString(R.string.pv_accessibility_player_play_action)
    }
    private val contentDescriptionPauseAction by lazy {
        context.getString(R.string.pv_accessibility_player_pause_action)
    }
    private val contentDescriptionStopAction by lazy {
        context.getString(R.string.pv_accessibility_player_stop_action)
    }

    /**
     * Current appearance; setStyle compares against it to skip rebinding an equal value.
     */
    private var collapsedAppearance: CollapsedAppearanceDto

    init {
        collapsedAppearance = context.parseStyleDto().collapsedAppearance
        // The layout must be inflated before bindStyle, because bindStyle works on the views from
        // this layout.
        inflate(context, R.layout.view_player_collapsed, this)
        bindStyle(collapsedAppearance)
    }

    internal fun setOnActionListener(listener: OnCollapsedActionListener) {
        actionListener = listener
        setOnClickListener {
            listener.onClick()
        }
        setOnSwipeDismissListener {
            listener.onSwipeDismiss()
        }
        setOnSwipeStartedListener {
            listener.onSwipeStarted()
        }
        setOnSwipeCancelledListener {
            listener.onSwipeCancelled()
        }

        // The button reports its current image type, and each type goes to its own listener
        // callback along with the extras that bindControls stored on the button; any other type is
        // ignored.
        mainActionButton.setOnClickListener { imageButton, currentImage ->
            when (currentImage) {
                ProgressButton.TYPE_PLAY -> listener.onPlayClick(imageButton.actionExtrasTag)
                ProgressButton.TYPE_PAUSE -> listener.onPauseClick(imageButton.actionExtrasTag)
                ProgressButton.TYPE_STOP -> listener.onStopClick(imageButton.actionExtrasTag)
            }
        }
    }

    @Synchronized
    internal fun setStyle(collapsedAppearance: CollapsedAppearanceDto) {
        // Rebinds only when the new appearance is not equal to the stored one, so repeated calls
        // with the same style do no view work.
        if (this.collapsedAppearance != collapsedAppearance) {
            this.collapsedAppearance = collapsedAppearance
            bindStyle(collapsedAppearance)
        }
    }

    @Synchronized
    internal fun bindData(dataDto: DataDto) {
        // The whole bind, including the title text, is skipped when the view is detached or its
        // context is no longer alive, so no image load is started for a dead context.
        if (this.isAttachedToWindow && (this.context == null || this.context.isContextAlive())) {
            titleOneTextView.text = dataDto.title
            titleTwoTextView.text = dataDto.subtitle
            Glide.with(context)
                .load(dataDto.artUri)
                .apply(
                    RequestOptions()
                        .override(artSize, artSize)
                )
                .apply {
                    // Placeholder and error images are set only when the DTO supplies a resource
                    // id; otherwise the request keeps its defaults.
                    dataDto.artPlaceHolderResId?.let {
                        placeholder(it)
                    }
                    dataDto.artErrorResId?.let {
                        error(it)
                    }
                }
                .into(artImageView)
        }
    }

    @Synchronized
    internal fun bindProgress(progressDto: ProgressDto) {
        // The bottom line and the progress bar swap places: when progress is visible the line is
        // hidden, and the reverse. isInvisible keeps their layout space, so the bar does not jump.
        bottomLineView.isInvisible = progressDto.isVisible
        progressProgressBar.isInvisible = !progressDto.isVisible
        progressProgressBar.setProgress(
            progress = progressDto.progress,
            secondaryProgress = progressDto.secondaryProgress,
            max = progressDto.max
        )
        // Enabled state of the custom action follows each progress update, separately from
        // bindControls, which decides whether the button is shown at all.
        customActionButton?.isEnabled = progressDto.isCustomActionEnable
    }

    @Synchronized
    @SuppressLint("RestrictedApi")
    internal fun bindControls(controlsDto: ControlsDto) {
        // Loading variants show the same icon as their plain state, and loading appears only
        // through the spinner started below. For example, PauseLoading gives the pause icon plus
        // startLoading.
        mainActionButton.setImageType(
            when (controlsDto.mainActionButton) {
                ControlsDto.MainActionButton.Play -> ProgressButton.TYPE_PLAY
                ControlsDto.MainActionButton.Pause -> ProgressButton.TYPE_PAUSE
                ControlsDto.MainActionButton.Stop -> ProgressButton.TYPE_STOP
                ControlsDto.MainActionButton.PlayLoading -> ProgressButton.TYPE_PLAY
                ControlsDto.MainActionButton.PauseLoading -> ProgressButton.TYPE_PAUSE
                ControlsDto.MainActionButton.StopLoading -> ProgressButton.TYPE_STOP
            }
        )
        mainActionButton.contentDescription = when (controlsDto.mainActionButton) {
            ControlsDto.MainActionButton.Play -> contentDescriptionPlayAction
            ControlsDto.MainActionButton.Pause -> contentDescriptionPauseAction
            ControlsDto.MainActionButton.Stop -> contentDescriptionStopAction
            ControlsDto.MainActionButton.PlayLoading -> contentDescriptionPlayAction
            ControlsDto.MainActionButton.PauseLoading -> contentDescriptionPauseAction
            ControlsDto.MainActionButton.StopLoading -> contentDescriptionStopAction
        }
        if (controlsDto.mainActionButton.isLoading) {
            mainActionButton.startLoading()
        } else {
            mainActionButton.stopLoading()
        }
        // Stored on the button so the click handler set in setOnActionListener forwards these
        // extras with play, pause or stop.
        mainActionButton.actionExtrasTag = controlsDto.extras

        // Only the first Custom action marked for the collapsed player is shown; if none is
        // marked, the button is made gone. On click its extras are joined with the controls'
        // extras before reaching the listener.
        controlsDto.optionalActions
            .filterIsInstance<OptionalAction.Custom>()
            .firstOrNull { it.isShowOnPlayerCollapsed() }
            ?.let { optionalAction ->
                customActionButton.bindWithCustomAction(
                    optionalAction = optionalAction,
                    actionTintSecondaryColor = collapsedAppearance.actionTintSecondaryColor,
                    actionEnableColor = collapsedAppearance.actionEnableColor
                ) {
                    actionListener?.onCustomActionClick(
                        action = it.action,
                        extras = optionalAction.extras.join(controlsDto.extras)
                    )
                }
            } ?: run {
            customActionButton.makeOptionGone()
        }

        // Swipe-to-dismiss is reset on every controls update, so it follows the latest
        // ControlsDto.
        setSwipeEnable(controlsDto.swipeToDismissEnable)
    }

    /**
     * Applies every color and text appearance of the given DTO to the views; called once from init
     * and again from setStyle when the appearance changes.
     */
    private fun bindStyle(dto: CollapsedAppearanceDto) {
        setBackgroundColor(dto.backgroundColor)
        titleOneTextView.setAppearance(dto.titleOneTextAppearanceRes)
        titleTwoTextView.setAppearance(dto.titleTwoTextAppearanceRes)
        mainActionButton.setImageTintColorWithoutProgress(dto.mainActionButtonIconColor)
        mainActionButton.setBackgroundColorWithoutProgress(dto.mainActionButtonBgColor)
        mainActionButton.setLoadingColor(dto.mainActionButtonLoadingColor)
        mainActionButton.setBackgroundColorDuringLoading(dto.mainActionButtonBgLoadingColor)
        progressProgressBar.setProgressColor(dto.progressColor)
        progressProgressBar.setSecondaryProgressColor(dto.progressSecondaryColor)
        progressProgressBar.setBackgroundColor(dto.progressBgColor)
        bottomLineView.setBackgroundColor(dto.bottomLineColor)
        customActionButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
    }
}
