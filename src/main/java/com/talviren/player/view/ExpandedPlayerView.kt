/*
 * Shows the expanded media player screen and relays the user's input to an
 * OnExpandedActionListener. The view inflates its layout, paints it from an appearance DTO, then
 * turns what the caller pushes through bindData, bindProgress and bindControls into visible
 * widgets. bindControls stores the controls' extras bundle on each view, and the click and touch
 * handlers read that bundle back, so a click forwards the most recently bound extras. Some state
 * is shared between calls: isProgressDragging links the seek-bar callbacks to bindProgress, and
 * mediaDescriptionExternallySet links setMediaDescription to bindData. Custom actions are split
 * between feature buttons, an overflow popup menu, a bottom button and a bottom-sheet dialog.
 */
package com.talviren.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.mediarouter.app.MediaRouteButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.CustomActionBottomSheetAppearanceDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.ExpandedAppearanceDto
import com.talviren.player.view.binder.model.OptionalAction
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.components.AdaptiveAutoScrollTextView
import com.talviren.player.view.components.MediaRouteButtonTintColorer
import com.talviren.player.view.components.ProgressBar
import com.talviren.player.view.extension.actionExtrasTag
import com.talviren.player.view.extension.addRippleEffect
import com.talviren.player.view.extension.aodDtoTag
import com.talviren.player.view.extension.bind
import com.talviren.player.view.extension.bindWithCustomAction
import com.talviren.player.view.extension.fromSecondsToMillis
import com.talviren.player.view.extension.forceShowIcon
import com.talviren.player.view.extension.isContextAlive
import com.talviren.player.view.extension.isShowOnOptionDialog
import com.talviren.player.view.extension.isShowOnPlayerExpandedBottom
import com.talviren.player.view.extension.isShowOnPlayerExpandedFeatures
import com.talviren.player.view.extension.isShowOnPlayerExpandedToolbar
import com.talviren.player.view.extension.isShowOpenOptionDialog
import com.talviren.player.view.extension.join
import com.talviren.player.view.extension.liveTimeshiftableDtoTag
import com.talviren.player.view.extension.makeOptionAvailable
import com.talviren.player.view.extension.makeOptionDisable
import com.talviren.player.view.extension.makeOptionGone
import com.talviren.player.view.extension.makeOptionInvisible
import com.talviren.player.view.extension.onClickValueTag
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.extension.positionInMillis
import com.talviren.player.view.extension.removeRippleEffect
import com.talviren.player.view.extension.setAppearance
import com.talviren.player.view.extension.setDtoTag
import com.talviren.player.view.extension.setTextElseGone
import com.talviren.player.view.extension.setTextElseInvisible
import com.talviren.player.view.extension.setTintColor
import com.talviren.player.view.extension.updateTintAction
import com.talviren.player.view.listener.OnExpandedActionListener
import com.talviren.player.view.utils.OnLongTouchListener
import com.talviren.progresscirclebutton.ProgressButton.Companion.TYPE_PAUSE
import com.talviren.progresscirclebutton.ProgressButton.Companion.TYPE_PLAY
import com.talviren.progresscirclebutton.ProgressButton.Companion.TYPE_STOP
import com.talviren.progresscirclebutton.ProgressCircleButton
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Children declared nullable are reached only through safe calls. When one of them resolves to
 * null, its listener setup, binding and styling are skipped instead of failing.
 */
@SuppressLint("ClickableViewAccessibility", "RestrictedApi", "UnsafeExperimentalUsageError")
internal class ExpandedPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One pixel size is used for both width and height in the Glide override in loadMainImage. The
     * bitmap is therefore requested at this square size rather than at the source size.
     */
    private val artSize = context.resources.getDimensionPixelSize(R.dimen.view_player_expanded_art_size)

    /**
     * Listener that acts as a callback for Expanded actions.
     */
    private var actionListener: OnExpandedActionListener? = null

    /**
     * compareAndSet flips this to true on the first bindControls call with enableCastButton set.
     * That makes CastButtonFactory set up the route button once, however many times controls are
     * rebound.
     */
    private val hasCastButtonBeenSetUp = AtomicBoolean(false)
    /**
     * Set while the thumb is being dragged. During that time bindProgress ignores every call that
     * is not flagged fromDragging, so position updates from the player cannot move the bar under
     * the user's finger.
     */
    private var isProgressDragging = false
    /**
     * Becomes true once setMediaDescription receives a non-null value. From then on bindData
     * leaves the second content line alone, until setMediaDescription(null) clears the flag.
     */
    private var mediaDescriptionExternallySet = false

    private val overlayView: View by bind(R.id.view_expanded_player_overlay_view)
    private val contentLayout: View by bind(R.id.view_expanded_player_content_layout)
    private val toolbarCloseImageView: ImageView by bind(R.id.view_expanded_player_close_imageview)
    private val toolbarTitleTextView: TextView by bind(R.id.view_expanded_player_toolbar_title_textview)
    private val toolbarTitleLeftDecoratorImageView: ImageView by bind(R.id.view_expanded_player_toolbar_title_left_decorator_imageview)
    private val toolbarTitleRightDecoratorImageView: ImageView by bind(R.id.view_expanded_player_toolbar_title_right_decorator_imageview)
    private val toolbarCastLabelTextView: TextView by bind(R.id.view_expanded_player_toolbar_cast_label_textview)
    private val toolbarCastMediaRouteButton: MediaRouteButton by bind(R.id.view_expanded_player_mediaroutebutton)
    private val artImageView: ImageView by bind(R.id.view_expanded_player_art_imageview)
    private val titleOneTextView: TextView by bind(R.id.view_expanded_player_title_one_textview)
    private val titleTwoTextView: AdaptiveAutoScrollTextView by bind(R.id.view_expanded_player_title_two_textview)
    private val titleOneMaxHeightTextView: TextView by bind(R.id.view_expanded_player_title_one_max_height_textview)
    private val titleTwoMaxHeightTextView: TextView by bind(R.id.view_expanded_player_title_two_max_height_textview)
    private val progressProgressBar: ProgressBar? by bind(R.id.view_expanded_player_progress_progressbar)
    private val progressStartTimeTextView: TextView? by bind(R.id.view_expanded_player_progress_start_time_textview)
    private val progressEndTimeTextView: TextView? by bind(R.id.view_expanded_player_progress_end_time_textview)
    private val mainActionButton: ProgressCircleButton? by bind(R.id.view_expanded_player_main_action_button)
    private val backwardButton: ImageView? by bind(R.id.view_expanded_player_backward_button)
    private val forwardButton: ImageView? by bind(R.id.view_expanded_player_forward_button)
    private val previousButton: ImageView? by bind(R.id.view_expanded_player_previous_button)
    private val nextButton: ImageView? by bind(R.id.view_expanded_player_next_button)
    private val bottomCustomActionButton: ImageView by bind(R.id.view_expanded_player_bottom_button)
    private val queueButton: ImageView? by bind(R.id.view_expanded_player_queue_button)
    private val queueLayout: FrameLayout? by bind(R.id.view_expanded_player_queue_layout)
    private val rightCustomActionButton: ImageView? by bind(R.id.view_expanded_player_right_custom_action_button)
    private val leftCustomActionButton: ImageView? by bind(R.id.view_expanded_player_left_custom_action_button)
    private val returnToLiveTextView: TextView? by bind(R.id.view_expanded_player_return_to_live_textview)
    private val replayButton: ImageView? by bind(R.id.view_expanded_player_replay_button)
    private val adSkipTextView: TextView? by bind(R.id.view_expanded_player_skip_ad_textview)
    private val adTimeEndPrefix: TextView? by bind(R.id.view_expanded_player_ad_time_end_prefix_textview)

    /**
     * Built on the first image load and reused afterwards. Glide clears any earlier request on the
     * same target, so a newer artwork load replaces a pending older one.
     */
    private val mainImageTarget by lazy { MainImageTarget(artImageView) }
    /**
     * The popup is anchored to the right custom-action button and is null when that button is
     * absent. A null menu also stops bindCustomActions from laying out the feature actions at all.
     */
    private val moreActionPopMenu by lazy { rightCustomActionButton?.let { PopupMenu(context, it) } }
    private val mediaRouteButtonTintColorer by lazy { MediaRouteButtonTintColorer(toolbarCastMediaRouteButton) }

    /**
     * The accessibility labels are resolved once, on first use. bindControls then picks one of
     * them to match the main button's current icon.
     */
    private val contentDescriptionPlayAction by lazy { context.getString(R.string.pv_accessibility_player_play_action) }
    private val contentDescriptionPauseAction by lazy { context.getString(R.string.pv_accessibility_player_pause_action) }
    private val contentDescriptionStopAction by lazy { context.getString(R.string.pv_accessibility_player_stop_action) }

    /**
     * Both appearances start from the style parsed from the context. setStyle and
     * setBottomSheetDialogStyle replace them later.
     */
    private var expandedAppearance = context.parseStyleDto().expandedAppearance
    private var bottomSheetDialogAppearance = context.parseStyleDto().customActionBottomSheetAppearance

    /**
     * With maxCharacterCount of 2 the Material badge holds one digit plus its overflow sign. For
     * example, a queue count of 12 is drawn as "9+".
     */
    private val badgeDrawable by lazy {
        BadgeDrawable.create(context).apply {
            backgroundColor = ContextCompat.getColor(context, com.google.android.material.R.color.material_grey_900)
            badgeTextColor = ContextCompat.getColor(context, R.color.pv_white)
            maxCharacterCount = 2
        }
    }

    init {
        // The layout must be inflated first, because the bound child properties below resolve
        // against the inflated children.
        View.inflate(context, R.layout.view_player_expanded, this)

        // Paints the initial appearance before any data arrives, so colors are right even if no
        // bind method is ever called.
        bindStyle(expandedAppearance)

        // Forwards the extras that bindControls last stored on the art view. The tag is null until
        // the first bindControls call.
        artImageView.setOnClickListener { actionListener?.onArtClick(it.actionExtrasTag) }
        // The listener fires only when bindData has stored a click value on the line. The same
        // pattern applies to the second line.
        titleOneTextView.setOnClickListener { it.onClickValueTag?.let { data -> actionListener?.onContentFirstLineClick(data) } }
        titleTwoTextView.setOnClickListener { it.onClickValueTag?.let { data -> actionListener?.onContentSecondLineClick(data) } }

        // The button reports its current image type, which bindControls set from the main action
        // state. A loading variant therefore still dispatches play, pause or stop.
        mainActionButton?.setOnClickListener { button, imageType ->
            when (imageType) {
                TYPE_PLAY -> actionListener?.onPlayClick(button.actionExtrasTag)
                TYPE_PAUSE -> actionListener?.onPauseClick(button.actionExtrasTag)
                TYPE_STOP -> actionListener?.onStopClick(button.actionExtrasTag)
            }
        }

        previousButton?.setOnClickListener { actionListener?.onPreviousClick(it.actionExtrasTag) }
        nextButton?.setOnClickListener { actionListener?.onNextClick(it.actionExtrasTag) }

        // Sends a delta of -15 seconds together with the extras bundle, after the progress bar's
        // current position is appended to it. For example, at 120000 ms the bundle carries 120000
        // under the position key.
        backwardButton?.setOnTouchListener(
            OnLongTouchListener {
                actionListener?.onBackwardClick(
                    BACKWARD_DELTA_TIME_IN_SEC,
                    backwardButton?.actionExtrasTag.addPositionExtra(),
                )
            },
        )
        // Mirrors the backward button with a +30 second delta.
        forwardButton?.setOnTouchListener(
            OnLongTouchListener {
                actionListener?.onForwardClick(
                    FORWARD_DELTA_TIME_IN_SEC,
                    forwardButton?.actionExtrasTag.addPositionExtra(),
                )
            },
        )

        // Clicks are taken on the surrounding queue layout, not on the button. bindControls
        // enables or disables the layout to match the Queue option.
        queueLayout?.setOnClickListener { actionListener?.onShowQueueClick() }

        // The callback handles two progress models: the aodDtoTag progress for seekable media, and
        // the liveTimeshiftableDtoTag window for live streams. Each event checks which tag is
        // currently set on the bar.
        progressProgressBar?.setCallback(
            object : ProgressBar.Callback {
                // Position when the drag started, reported as the seek origin
                var lastPosition: Long? = null

                override fun onThumbDragging(progressBar: ProgressBar, progress: Int, max: Int) {
                    // The flag is raised before rebinding. bindProgress then blocks outside
                    // updates but accepts the call below, which passes fromDragging = true.
                    isProgressDragging = true
                    val progressExtra = progressBar.aodDtoTag
                    if (progressExtra != null) {
                        // Redraws the bar and its labels at the dragged position. For example,
                        // progress 250 of max 1000 with a duration of 600000 ms gives 150000 ms.
                        // The progressExtra read above is still the tag from before this rebind,
                        // so on the first event lastPosition captures the pre-drag position.
                        bindProgress(progressExtra.copy(positionInMillis = (getRatio(progress, max) * progressExtra.durationInMillis).toLong()), true)
                        if (lastPosition == null) {
                            lastPosition = progressExtra.positionInMillis
                        }
                    }
                    // For a live window the dragged time is interpolated between its first and end
                    // seconds. For example, first 1000 s, end 4600 s and ratio 0.5 give 2800 s,
                    // which is reported as 2800000 ms.
                    progressBar.liveTimeshiftableDtoTag?.let { params ->
                        if (lastPosition == null) {
                            lastPosition = params.currentTimeInMillis
                        }
                        actionListener?.onThumbDragging(
                            currentTimeInMillis =
                            (
                                (
                                    params.firstTimeInSec +
                                        (params.endTimeInSec - params.firstTimeInSec) * getRatio(progress, max)
                                    ) * 1000
                                ).toLong(),
                        )
                    }
                }

                // Turns the drop into a seek from the remembered origin to the dropped position.
                // If no drag event came first, the origin falls back to the current position on
                // the tag.
                override fun onThumbDropped(progressBar: ProgressBar, progress: Int, max: Int) {
                    isProgressDragging = false
                    val progressExtra = progressBar.aodDtoTag
                    if (progressExtra != null) {
                        if (lastPosition == null) {
                            lastPosition = progressExtra.positionInMillis
                        }
                        actionListener?.onSeekTo(
                            fromPositionInMillis = lastPosition ?: progressExtra.positionInMillis,
                            toPositionInMillis = (getRatio(progress, max) * progressExtra.durationInMillis).toLong(),
                            progressExtra.extras,
                        )
                    }
                    // The live branch sends both a seek and an onThumbDropped time, computed from
                    // the same ratio over the window.
                    progressBar.liveTimeshiftableDtoTag?.let { params ->
                        if (lastPosition == null) {
                            lastPosition = params.currentTimeInMillis
                        }
                        actionListener?.onSeekTo(
                            fromPositionInMillis = lastPosition ?: params.currentTimeInMillis,
                            toPositionInMillis = (
                                params.firstTimeInSec +
                                    getRatio(progress, max) * (params.endTimeInSec - params.firstTimeInSec)
                                ).toLong().fromSecondsToMillis(),
                            params.extras,
                        )

                        actionListener?.onThumbDropped(
                            currentTimeInMillis =
                            (
                                (
                                    params.firstTimeInSec +
                                        (params.endTimeInSec - params.firstTimeInSec) * getRatio(progress, max)
                                    ) * 1000
                                ).toLong(),
                        )
                    }
                    // Clearing the origin lets the next drag capture a fresh starting position.
                    lastPosition = null
                }

                // A cancelled drag sends no seek. Because the flag is cleared, the next
                // bindProgress from the player restores the real position.
                override fun onThumbCancelled(progressBar: ProgressBar, progress: Int, max: Int) {
                    isProgressDragging = false
                    lastPosition = null
                }

                // A max of zero yields 0.0, not NaN. For example, 0/0 would otherwise push NaN
                // into the position and time calculations.
                private fun getRatio(progress: Int, max: Int) = if (max > 0) {
                    progress.toDouble() / max
                } else {
                    0.0
                }
            },
        )
        // Both live-return and replay clicks append the bar's current position to the stored
        // extras.
        returnToLiveTextView?.setOnClickListener {
            actionListener?.onReturnToLiveClicked(it.actionExtrasTag.addPositionExtra())
        }

        replayButton?.setOnClickListener {
            actionListener?.onReplayClicked(it.actionExtrasTag.addPositionExtra())
        }

        adSkipTextView?.setOnClickListener {
            actionListener?.onSkipAdClicked(it.actionExtrasTag)
        }
        // Attaches the queue-count badge only when both the queue button and its layout exist.
        // showBadgeDrawable and hideBadgeDrawable later toggle it.
        queueButton?.let { btn -> queueLayout?.let { layout -> BadgeUtils.attachBadgeDrawable(badgeDrawable, btn, layout) } }
    }

    /**
     * Until this is called, every click and drag callback is silently dropped.
     */
    internal fun setOnActionListener(listener: OnExpandedActionListener) {
        actionListener = listener
    }

    /**
     * Assumes contentLayout is a direct child of this ConstraintLayout, otherwise the cast throws.
     * The margin is changed in place and takes effect at the next layout pass.
     */
    internal fun setContentLayoutTopMargin(topMargin: Int) {
        (contentLayout.layoutParams as LayoutParams).topMargin = topMargin
    }

    /**
     * Shows whatever bindCustomActions last put in the menu. The menu is empty unless three or
     * more feature actions were bound.
     */
    internal fun showMoreActionMenu() {
        moreActionPopMenu?.show()
    }

    /**
     * Equality with the current DTO skips a full restyle when the same appearance is pushed again.
     */
    @Synchronized
    internal fun setStyle(expandedAppearance: ExpandedAppearanceDto) {
        if (this.expandedAppearance == expandedAppearance) return
        this.expandedAppearance = expandedAppearance
        bindStyle(expandedAppearance)
    }

    /**
     * Only stores the appearance. It is read when the bottom-sheet dialog is built during the next
     * bindControls, so a dialog that already exists keeps its old look.
     */
    @Synchronized
    internal fun setBottomSheetDialogStyle(bottomSheetAppearanceDto: CustomActionBottomSheetAppearanceDto) {
        if (this.bottomSheetDialogAppearance == bottomSheetAppearanceDto) return
        this.bottomSheetDialogAppearance = bottomSheetAppearanceDto
    }

    /**
     * Data arriving while the view is detached or the context is not alive is dropped, not queued.
     * The caller has to rebind after the view attaches.
     */
    @Synchronized
    internal fun bindData(dataDto: DataDto) {
        if (isAttachedToWindow.not() || context.isContextAlive().not()) {
            return
        }
        // Without a cast label, the toolbar shows the title and optional decorators. With one, the
        // label replaces the title and hides both decorators.
        if (dataDto.expandedToolbarCastLabel.isNullOrEmpty()) {
            toolbarCastLabelTextView.isVisible = false
            toolbarTitleTextView.setTextElseGone(dataDto.expandedToolbarTitle)
            // The same decorator resource is drawn on both sides of the title.
            dataDto.expandedToolbarTitleDecoratorResId?.let { decoratorResId ->
                toolbarTitleLeftDecoratorImageView.isVisible = true
                toolbarTitleLeftDecoratorImageView.setImageResource(decoratorResId)
                toolbarTitleRightDecoratorImageView.isVisible = true
                toolbarTitleRightDecoratorImageView.setImageResource(decoratorResId)
            } ?: run {
                toolbarTitleLeftDecoratorImageView.isVisible = false
                toolbarTitleRightDecoratorImageView.isVisible = false
            }
        } else {
            toolbarCastLabelTextView.text = dataDto.expandedToolbarCastLabel
            toolbarCastLabelTextView.isVisible = true
            toolbarTitleTextView.isVisible = false
            toolbarTitleLeftDecoratorImageView.isVisible = false
            toolbarTitleRightDecoratorImageView.isVisible = false
        }
        loadMainImage(
            dataDto.artUri,
            dataDto.artLargeUri,
            dataDto.artPlaceHolderResId,
            dataDto.artErrorResId,
        )

        titleOneTextView.setTextElseGone(dataDto.expandedContentFirstLine)

        // Don't overwrite externally set text
        if (!mediaDescriptionExternallySet) {
            titleTwoTextView.setTextElseGone(dataDto.expandedContentSecondLine)
        }
        // One alpha value dims both content lines together.
        titleOneTextView.alpha = dataDto.expandedContentLineAlpha
        titleTwoTextView.alpha = dataDto.expandedContentLineAlpha
        titleTwoTextView.startScroll()

        // A click value turns the first line into a clickable, rippled target. Without one, the
        // line stops taking clicks and loses the ripple.
        if (dataDto.expandedContentFirstLineValueOnClick != null) {
            titleOneTextView.isClickable = true
            titleOneTextView.addRippleEffect()
            titleOneTextView.onClickValueTag = dataDto.expandedContentFirstLineValueOnClick
        } else {
            titleOneTextView.isClickable = false
            titleOneTextView.removeRippleEffect()
        }

        if (dataDto.expandedContentSecondLineValueOnClick != null) {
            titleTwoTextView.isClickable = true
            titleTwoTextView.addRippleEffect()
            titleTwoTextView.onClickValueTag = dataDto.expandedContentSecondLineValueOnClick
        } else {
            titleTwoTextView.isClickable = false
            titleTwoTextView.removeRippleEffect()
        }

        // A null or zero count hides the badge, while any other count shows it. For example, 3
        // shows "3".
        dataDto.persistedQueueItemCount
            ?.takeIf { it != 0 }
            ?.run { showBadgeDrawable(this) }
            ?: hideBadgeDrawable()
    }

    /**
     * @param customAction contains a list of [OptionalAction.Custom]
     * that defines how to display customs actions in the view.
     */
    private fun bindCustomActions(
        customAction: List<OptionalAction.Custom>,
        bundle: Bundle?,
    ) {
        // Binds one custom action to a button. A click forwards the action with its own extras
        // joined to the controls bundle.
        fun bind(view: ImageView, customAction: OptionalAction.Custom) = view.bindWithCustomAction(
            customAction,
            expandedAppearance.actionTintSecondaryColor,
            expandedAppearance.actionEnableColor,
        ) { actionListener?.onCustomActionClick(it.action, it.extras.join(bundle)) }

        // The menu is cleared on every bind, so repeated bindControls calls do not stack duplicate
        // entries. Each item's id and order equal its index in the list, and the click listener
        // uses that order to look the action up again.
        fun bindMoreActions(
            popupMenu: PopupMenu,
            optionalActions: List<OptionalAction.Custom>,
        ) {
            popupMenu.menu.clear()
            // An empty list also removes the click listener, so a leftover item cannot dispatch a
            // stale action.
            if (optionalActions.isEmpty()) {
                popupMenu.setOnMenuItemClickListener(null)
                return
            }
            optionalActions.forEachIndexed { index, optionalAction ->
                val item = popupMenu.menu.add(0, index, index, optionalAction.label)
                ContextCompat.getDrawable(context, optionalAction.iconResId)?.let { drawable ->
                    DrawableCompat.setTint(drawable, expandedAppearance.actionEnableColor)
                    item.icon = drawable
                }
            }
            // For example, with features A, B, C and D, the menu holds B, C and D at orders 0, 1
            // and 2, so tapping order 1 sends C. Returning true marks the click as handled.
            popupMenu.setOnMenuItemClickListener { item ->
                optionalActions[item.order].let { optionalAction ->
                    actionListener?.onCustomActionClick(
                        optionalAction.action,
                        optionalAction.extras.join(bundle),
                    )
                }
                true
            }
        }

        val toolbarCustomAction = customAction.filter {
            it.isShowOnPlayerExpandedToolbar()
        }
        // Toolbar placement only produces a warning, and these actions are not shown.
        if (toolbarCustomAction.isNotEmpty()) {
            Log.w(LOG_TAG, "Custom actions in toolbar is not yet implemented.")
        }

        val featuresCustomAction = customAction.filter {
            it.isShowOnPlayerExpandedFeatures()
        }
        // Copying into locals allows smart casts, which the delegated and lazy properties do not
        // permit.
        val leftActionButton = leftCustomActionButton
        val rightActionButton = rightCustomActionButton
        val actionMoreMenu = moreActionPopMenu

        // All three views must exist, otherwise the feature buttons keep whatever state they had
        // before.
        if (leftActionButton != null && rightActionButton != null && actionMoreMenu != null) {
            actionMoreMenu.forceShowIcon()
            when (featuresCustomAction.size) {
                0 -> {
                    leftActionButton.makeOptionGone()
                    rightActionButton.makeOptionGone()
                    bindMoreActions(actionMoreMenu, emptyList())
                }

                // A single action goes on the right. The left button is made invisible rather than
                // gone, so it still takes up its space.
                1 -> {
                    leftActionButton.makeOptionInvisible()
                    bind(rightActionButton, featuresCustomAction[0])
                    bindMoreActions(actionMoreMenu, emptyList())
                }

                2 -> {
                    bind(leftActionButton, featuresCustomAction[0])
                    bind(rightActionButton, featuresCustomAction[1])
                    bindMoreActions(actionMoreMenu, emptyList())
                }

                else -> {
                    bind(leftActionButton, featuresCustomAction[0])
                    rightActionButton.setImageResource(R.drawable.pv_vd_action_more)
                    rightActionButton.makeOptionAvailable(expandedAppearance.actionEnableColor)
                    rightActionButton.contentDescription = rightActionButton.resources.getString(R.string.pv_accessibility_expanded_more_action)
                    rightActionButton.setOnClickListener {
                        actionMoreMenu.show()
                        actionListener?.onCustomActionClick(CUSTOM_ACTION_MORE, bundle)
                    }
                    bindMoreActions(actionMoreMenu, featuresCustomAction.slice(1 until featuresCustomAction.size))
                }
            }
        }

        // Only the first action flagged for the bottom position is used. When it asks to open the
        // option dialog, the bottom button opens a sheet listing the dialog actions instead.
        val bottomCustomAction = customAction.firstOrNull {
            it.isShowOnPlayerExpandedBottom()
        }

        if (bottomCustomAction != null) {
            if (bottomCustomAction.isShowOpenOptionDialog()) {
                bindCustomActionsToDialogAndOpenDialogAction(customAction, bottomCustomAction)
            } else {
                bind(bottomCustomActionButton, bottomCustomAction)
            }
        } else {
            bottomCustomActionButton.makeOptionInvisible()
        }
    }

    /**
     * A null value clears the flag but leaves the current text. The line is rewritten only at the
     * next bindData.
     */
    internal fun setMediaDescription(mediaDescription: String?) {
        mediaDescriptionExternallySet = mediaDescription != null
        mediaDescription?.let { titleTwoTextView.setTextElseGone(it) }
    }

    /**
     * The badge is also set or removed as the queue layout's foreground, so hiding it removes the
     * drawable entirely.
     */
    private fun hideBadgeDrawable() {
        badgeDrawable.isVisible = false
        queueLayout?.foreground = null
    }

    private fun showBadgeDrawable(count: Int) {
        badgeDrawable.isVisible = true
        badgeDrawable.number = count
        queueLayout?.foreground = badgeDrawable
    }

    /**
     * Outside updates are dropped while dragging. The DTO is stored as a tag on the bar, which the
     * drag callbacks read back to compute positions.
     */
    @Synchronized
    internal fun bindProgress(progressDto: ProgressDto, fromDragging: Boolean = false) {
        if (isProgressDragging && !fromDragging) return
        with(progressProgressBar) {
            this?.isInvisible = !progressDto.isVisible
            this?.setProgress(
                progress = progressDto.progress,
                secondaryProgress = progressDto.secondaryProgress,
                max = progressDto.max,
                isDraggable = progressDto.isDraggable,
            )
            this?.setDtoTag(progressDto)
        }
        progressStartTimeTextView?.setTextElseInvisible(progressDto.startLabel)
        progressEndTimeTextView?.setTextElseInvisible(progressDto.endLabel)
        adTimeEndPrefix?.isVisible = progressDto.isAdTimeEndPrefixVisible
        adSkipTextView?.isVisible = progressDto.isSkipButtonEnable
        // bindControls also binds these two buttons through their custom actions, so whichever of
        // the two calls runs last decides their enabled state.
        rightCustomActionButton?.isEnabled = progressDto.isCustomActionEnable
        leftCustomActionButton?.isEnabled = progressDto.isCustomActionEnable
    }

    @Synchronized
    internal fun bindControls(controlsDto: ControlsDto) {
        // Each control stores the same extras bundle, which its click handler later forwards.
        artImageView.actionExtrasTag = controlsDto.extras
        mainActionButton?.let { mainActionButton ->
            val imageType = when (controlsDto.mainActionButton) {
                ControlsDto.MainActionButton.Play,
                ControlsDto.MainActionButton.PlayLoading,
                -> TYPE_PLAY

                ControlsDto.MainActionButton.Pause,
                ControlsDto.MainActionButton.PauseLoading,
                -> TYPE_PAUSE

                ControlsDto.MainActionButton.Stop,
                ControlsDto.MainActionButton.StopLoading,
                -> TYPE_STOP
            }
            mainActionButton.setImageType(imageType)

            val contentDescription = when (controlsDto.mainActionButton) {
                ControlsDto.MainActionButton.Play,
                ControlsDto.MainActionButton.PlayLoading,
                -> contentDescriptionPlayAction

                ControlsDto.MainActionButton.Pause,
                ControlsDto.MainActionButton.PauseLoading,
                -> contentDescriptionPauseAction

                ControlsDto.MainActionButton.Stop,
                ControlsDto.MainActionButton.StopLoading,
                -> contentDescriptionStopAction
            }
            mainActionButton.contentDescription = contentDescription

            if (controlsDto.mainActionButton.isLoading) {
                mainActionButton.startLoading()
            } else {
                mainActionButton.stopLoading()
            }
            mainActionButton.actionExtrasTag = controlsDto.extras
        }

        // The cast button is hidden as invisible, not gone, so the toolbar keeps its layout when
        // casting is unavailable.
        if (controlsDto.enableCastButton) {
            if (hasCastButtonBeenSetUp.compareAndSet(false, true)) {
                CastButtonFactory.setUpMediaRouteButton(context, toolbarCastMediaRouteButton)
            }
            toolbarCastMediaRouteButton.isVisible = true
        } else {
            toolbarCastMediaRouteButton.isInvisible = true
        }
        val optionalActions = controlsDto.optionalActions
        // For each navigation control, the enabled option wins over its disabled twin, and having
        // neither removes the button.
        previousButton?.let { previousButton ->
            when {
                optionalActions.contains(OptionalAction.Previous) ->
                    previousButton.makeOptionAvailable(color = expandedAppearance.actionEnableColor)

                optionalActions.contains(OptionalAction.PreviousDisable) ->
                    previousButton.makeOptionDisable(color = expandedAppearance.actionDisableColor)

                else ->
                    previousButton.makeOptionGone()
            }

            previousButton.actionExtrasTag = controlsDto.extras
        }

        nextButton?.let { nextButton ->
            when {
                optionalActions.contains(OptionalAction.Next) ->
                    nextButton.makeOptionAvailable(color = expandedAppearance.actionEnableColor)

                optionalActions.contains(OptionalAction.NextDisable) ->
                    nextButton.makeOptionDisable(color = expandedAppearance.actionDisableColor)

                else ->
                    nextButton.makeOptionGone()
            }

            nextButton.actionExtrasTag = controlsDto.extras
        }

        backwardButton?.let { backwardButton ->
            when {
                optionalActions.contains(OptionalAction.Backward) ->
                    backwardButton.makeOptionAvailable(color = expandedAppearance.actionEnableColor)

                optionalActions.contains(OptionalAction.BackwardDisable) ->
                    backwardButton.makeOptionDisable(color = expandedAppearance.actionDisableColor)

                else ->
                    backwardButton.makeOptionGone()
            }

            backwardButton.actionExtrasTag = controlsDto.extras
        }

        forwardButton?.let { forwardButton ->
            when {
                optionalActions.contains(OptionalAction.Forward) ->
                    forwardButton.makeOptionAvailable(color = expandedAppearance.actionEnableColor)

                optionalActions.contains(OptionalAction.ForwardDisable) ->
                    forwardButton.makeOptionDisable(color = expandedAppearance.actionDisableColor)

                else ->
                    forwardButton.makeOptionGone()
            }

            forwardButton.actionExtrasTag = controlsDto.extras
        }

        // The layout's enabled state follows the button, because queue clicks are received by the
        // layout.
        queueButton?.let { queueButton ->
            when {
                optionalActions.contains(OptionalAction.Queue) -> {
                    queueButton.makeOptionAvailable(color = expandedAppearance.actionEnableColor)
                    queueLayout?.isEnabled = true
                }

                optionalActions.contains(OptionalAction.QueueDisable) -> {
                    queueButton.makeOptionDisable(color = expandedAppearance.actionDisableColor)
                    queueLayout?.isEnabled = false
                }

                else -> {
                    queueButton.makeOptionGone()
                    queueLayout?.isEnabled = false
                }
            }

            queueButton.actionExtrasTag = controlsDto.extras
        }

        // Live return uses invisibility alone, keeping its space whether or not the option is
        // present.
        returnToLiveTextView?.let {
            it.isInvisible = !optionalActions.contains(OptionalAction.ReturnToLive)
            it.actionExtrasTag = controlsDto.extras
        }

        replayButton?.let { replayButton ->
            when {
                // The enabled state wins when both Replay and ReplayDisable are present.
                optionalActions.contains(OptionalAction.Replay) ->
                    replayButton.makeOptionAvailable(color = expandedAppearance.actionEnableColor)

                optionalActions.contains(OptionalAction.ReplayDisable) ->
                    replayButton.makeOptionDisable(color = expandedAppearance.actionDisableColor)

                else ->
                    replayButton.isVisible = false
            }

            replayButton.actionExtrasTag = controlsDto.extras
        }

        adSkipTextView?.let {
            it.isVisible = optionalActions.contains(OptionalAction.SkipAd)
            it.actionExtrasTag = controlsDto.extras
        }

        // filterIsInstance keeps the caller's order, which decides which action lands on the left,
        // on the right or in the menu.
        val customAction = optionalActions.filterIsInstance<OptionalAction.Custom>()

        bindCustomActions(customAction, controlsDto.extras)
    }

    /**
     * Applies every color and text appearance from the DTO. Each max-height text view gets the
     * same appearance as its visible title line.
     */
    private fun bindStyle(dto: ExpandedAppearanceDto) {
        setBackgroundColor(dto.backgroundColor)
        overlayView.setBackgroundColor(dto.overlayColor)
        toolbarCloseImageView.setTintColor(dto.closeButtonIconColor)
        toolbarTitleTextView.setAppearance(dto.toolbarTitleTextAppearanceRes)
        toolbarTitleLeftDecoratorImageView.setColorFilter(dto.toolbarTitleDecoratorColor)
        toolbarTitleRightDecoratorImageView.setColorFilter(dto.toolbarTitleDecoratorColor)
        toolbarCastLabelTextView.setAppearance(dto.toolbarCastLabelTextAppearanceRes)
        titleOneTextView.setAppearance(dto.titleOneTextAppearanceRes)
        titleOneMaxHeightTextView.setAppearance(dto.titleOneTextAppearanceRes)
        titleTwoTextView.setAppearance(dto.titleTwoTextAppearanceRes)
        titleTwoMaxHeightTextView.setAppearance(dto.titleTwoTextAppearanceRes)
        mainActionButton?.setImageTintColorWithoutProgress(dto.mainActionButtonIconColor)
        mainActionButton?.setBackgroundColorWithoutProgress(dto.mainActionButtonBgColor)
        mainActionButton?.setLoadingColor(dto.mainActionButtonLoadingColor)
        mainActionButton?.setBackgroundColorDuringLoading(dto.mainActionButtonBgLoadingColor)
        progressProgressBar?.setProgressColor(dto.progressColor)
        progressProgressBar?.setThumbColor(dto.progressColor)
        progressProgressBar?.setSecondaryProgressColor(dto.progressSecondaryColor)
        progressProgressBar?.setBackgroundColor(dto.progressBgColor)
        progressStartTimeTextView?.setAppearance(dto.progressTimeTextAppearanceRes)
        progressEndTimeTextView?.setAppearance(dto.progressTimeTextAppearanceRes)
        mediaRouteButtonTintColorer.setTintColor(dto.actionEnableColor)
        // updateTintAction accepts a nullable receiver, so these calls need no safe-call operator.
        previousButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
        nextButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
        backwardButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
        forwardButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
        queueButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
        rightCustomActionButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
        leftCustomActionButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
        replayButton.updateTintAction(dto.actionEnableColor, dto.actionDisableColor)
        returnToLiveTextView?.setTextColor(dto.returnToLiveTextColor)
        adSkipTextView?.setTextColor(dto.adSkipTextColor)
    }

    /**
     * A new dialog is built on every bind, using the current bottom-sheet appearance. A selection
     * forwards only that action's own extras, not the controls bundle.
     */
    private fun bindCustomActionsToDialogAndOpenDialogAction(
        customActions: List<OptionalAction.Custom>,
        openDialogAction: OptionalAction.Custom,
    ) {
        val customActionsShowInActionDialog = customActions.filter { customAction ->
            customAction.isShowOnOptionDialog()
        }
        val customActionsDialog = CustomActionsBottomSheetDialog().apply {
            setTitle(openDialogAction.label.toString())
            setAppearance(bottomSheetDialogAppearance)
            setCustomActions(customActionsShowInActionDialog)
            setOnSelectedAction {
                actionListener?.onCustomActionClick(
                    action = it.action,
                    extras = it.extras,
                )
            }
        }
        bottomCustomActionButton.bindWithCustomAction(
            openDialogAction,
            expandedAppearance.actionTintSecondaryColor,
            expandedAppearance.actionEnableColor,
        ) {
            // Requires the view's context to be an AppCompatActivity, otherwise the cast throws
            // when the button is tapped.
            customActionsDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "CustomActions",
            )
        }
    }

    /**
     * When neither URI is given but a placeholder exists, the placeholder resource goes straight
     * into the view. Otherwise the large URI is preferred, and a null or empty large URI falls
     * back to artUri.
     */
    private fun loadMainImage(
        artUri: String?,
        artLargeUri: String?,
        placeHolderResId: Int?,
        errorResId: Int?,
    ) {
        val requester = Glide.with(context)
        if (artLargeUri == null && artUri == null && placeHolderResId != null) {
            requester.load(placeHolderResId)
                .into(artImageView)
            return
        }

        val requestBuilder = requester
            .asBitmap()
            .load(if (artLargeUri.isNullOrEmpty()) artUri else artLargeUri)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        placeHolderResId?.let { requestBuilder.placeholder(it) }
        errorResId?.let { requestBuilder.error(it) }
        requestBuilder
            .apply(RequestOptions().override(artSize, artSize))
            .into(mainImageTarget)
    }

    /**
     * Holds the image view weakly, so a pending load does not keep a removed view alive. Once the
     * view is collected, every callback becomes a no-op.
     */
    private class MainImageTarget(artImageView: ImageView) : CustomTarget<Bitmap>() {

        private val artImageViewRef = WeakReference(artImageView)

        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            artImageViewRef.get()?.setImageBitmap(bitmap)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            artImageViewRef.get()?.setImageDrawable(errorDrawable)
        }

        /**
         * The drawable is removed when Glide clears the request, so the view stops drawing a
         * bitmap it no longer owns.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            artImageViewRef.get()?.setImageDrawable(null)
        }
    }

    /**
     * A null bundle stays null and carries no position. When the progress bar is absent, the
     * position written is 0.
     */
    private fun Bundle?.addPositionExtra(): Bundle? {
        this?.run {
            putLong("com.talviren.player.extras.ACTION_CLICKED_POSITION", progressProgressBar?.positionInMillis ?: 0L)
        }
        return this
    }

    companion object {
        /**
         * Reported to the listener whenever the "more" feature button is tapped.
         */
        const val CUSTOM_ACTION_MORE = "com.talviren.player.action.expanded.CUSTOM_ACTION_MORE"
        private val LOG_TAG = ExpandedPlayerView::class.java.simpleName

        /**
         * Seek step sizes in seconds, passed unchanged to onForwardClick and onBackwardClick.
         */
        private const val FORWARD_DELTA_TIME_IN_SEC = 30L
        private const val BACKWARD_DELTA_TIME_IN_SEC = -15L
    }
}
