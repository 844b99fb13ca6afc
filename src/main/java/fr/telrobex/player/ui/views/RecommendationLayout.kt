/*
 * Shows the end-of-playback screen: the current video's image or title next to the first
 * recommendation, plus back-arrow and fullscreen controls. Callers set recommendations,
 * currentProgramTitle and currentVideoImageUrl, then call refreshDisplay to push them into the
 * inflated child views; clear resets those fields but leaves most shown content in place. Every
 * click is forwarded to internalRecommendationListener, which is read at click time, so it can be
 * assigned after construction. Orientation decides which ConstraintSet repositions the two main
 * views, and that set is reapplied on each configuration change. The fullscreen button's
 * visibility and icon follow fullScreenEnabled and the last DisplayMode passed in.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.picasso.Picasso
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.InternalRecommendationListener
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi

@InternalApi
class RecommendationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IFtvControllerItemView {

    /**
     * Only the first element is ever shown or reported on click; a null or empty list leaves the
     * recommendation view as it was last bound.
     */
    var recommendations: List<Recommendation>? = null
    var currentProgramTitle: String? = null
    /**
     * When non-null, the image is loaded into currentVideoView and the title text is hidden; when
     * null, the title text is shown instead.
     */
    var currentVideoImageUrl: String? = null
    /**
     * Looked up on every click and every refreshDisplay, so it may be set or replaced after
     * inflation; while null, clicks do nothing.
     */
    var internalRecommendationListener: InternalRecommendationListener? = null
    /**
     * Starts true, but the button is only affected once refreshFullScreenView runs, through a
     * display-mode change or add/removeControllerItem.
     */
    private var fullScreenEnabled: Boolean = true
    /**
     * Null until onDisplayModeChanged is called; any value other than Fullscreen, null included,
     * selects the enter-fullscreen icon.
     */
    private var displayMode: DisplayMode? = null

    /**
     * Used as the recommendation's play icon whenever the listener gives no customPlayIcon.
     */
    @DrawableRes
    private val defaultPlayIcon: Int = R.drawable.ftv_player_ic_play

    /**
     * Child lookups are lazy because the children exist only after init inflates the layout into
     * this view, so the first access must come after inflation.
     */
    private val recommendationView by lazy {
        findViewById<RecommendationView>(R.id.recommendation_view)
    }
    private val currentVideoView by lazy {
        findViewById<ImageView>(R.id.current_video_view)
    }
    private val currentProgramTitleView by lazy {
        findViewById<TextView>(R.id.current_program_title_view)
    }
    private val playAgainButton by lazy {
        findViewById<AppCompatButton>(R.id.play_again_button)
    }
    private val fullscreenView by lazy {
        findViewById<AppCompatImageButton>(R.id.ftv_player_fullscreen)
    }
    private val backArrowButton by lazy {
        findViewById<AppCompatImageButton>(R.id.back_arrow)
    }

    /**
     * Inflation must come before initClickListeners, which forces every lazy lookup; in the
     * reverse order those lookups would find no children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ftv_recommendation_layout, this)
        initClickListeners()
    }

    /**
     * The orientation may have changed, so the constraint set for the current orientation is
     * applied again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDimensions()
    }

    /**
     * Each call clones the present constraints and rewires only the current-video and
     * recommendation views, so the other children keep their layout.
     */
    override fun updateDimensions() {
        if (DeviceUtil.isLandscape(context)) {
            getLandscapeConstraintSet().applyTo(this)
        } else {
            getPortraitConstraintSet().applyTo(this)
        }
    }

    /**
     * Stored so that later refreshes of the fullscreen button pick the matching icon.
     */
    fun onDisplayModeChanged(displayMode: DisplayMode?) {
        this.displayMode = displayMode
        refreshFullScreenView()
    }

    /**
     * Only BACK_ARROW and FULLSCREEN are handled; any other item is ignored here and in
     * removeControllerItem.
     */
    fun addControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> backArrowButton.visibility = VISIBLE
            FtvPlayerControllerItem.FULLSCREEN -> {
                fullScreenEnabled = true
                refreshFullScreenView()
            }

            else -> {}
        }
    }

    fun removeControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> backArrowButton.visibility = GONE
            FtvPlayerControllerItem.FULLSCREEN -> {
                fullScreenEnabled = false
                refreshFullScreenView()
            }

            else -> {}
        }
    }

    /**
     * For example, with currentVideoImageUrl null the title text becomes visible; with a URL set,
     * the image is loaded and the title is hidden.
     */
    fun refreshDisplay() {
        recommendations?.firstOrNull()?.let {
            // A custom icon from the listener takes precedence over defaultPlayIcon.
            recommendationView.bindData(it, internalRecommendationListener?.customPlayIcon ?: defaultPlayIcon)
        }
        currentVideoImageUrl?.let {
            Picasso.get().load(it)
                .fit()
                .centerCrop()
                .into(currentVideoView)
        }
        currentProgramTitleView.text = currentProgramTitle
        currentProgramTitleView.visibility = if (currentVideoImageUrl == null) VISIBLE else GONE
    }

    /**
     * Resets the fields and the image view's background only; the other child views keep their
     * content until refreshDisplay runs again.
     */
    fun clear() {
        currentVideoImageUrl = null
        currentProgramTitle = null
        recommendations = null
        currentVideoView.background = null
    }

    /**
     * The title, the image and the play-again button all report the same current-video click.
     */
    private fun initClickListeners() {
        currentProgramTitleView.setOnClickListener { internalRecommendationListener?.onCurrentVideoClick() }
        currentVideoView.setOnClickListener { internalRecommendationListener?.onCurrentVideoClick() }
        playAgainButton.setOnClickListener { internalRecommendationListener?.onCurrentVideoClick() }
        backArrowButton.setOnClickListener { internalRecommendationListener?.onBackArrowClick() }
        fullscreenView.setOnClickListener { internalRecommendationListener?.onFullScreenClick() }
        // Reports the same first recommendation that refreshDisplay binds; with no
        // recommendations, the click is dropped.
        recommendationView.setOnClickListener {
            recommendations?.firstOrNull()
                ?.let { internalRecommendationListener?.onRecommendationClick(it) }
        }
    }

    /**
     * Landscape places the two views side by side. The current video spans top to bottom, right of
     * left_vertical_guideline, with its right edge freed. The recommendation spans top to bottom,
     * left of right_vertical_guideline, with its left edge freed.
     */
    private fun getLandscapeConstraintSet(): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        // Clearing the edge first removes the parent anchor set in portrait, so the view is
        // positioned from the guideline side alone.
        constraintSet.clear(R.id.current_video_view, ConstraintSet.RIGHT)
        constraintSet.connect(R.id.current_video_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(R.id.current_video_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(
            R.id.current_video_view, ConstraintSet.LEFT,
            R.id.left_vertical_guideline, ConstraintSet.RIGHT
        )

        constraintSet.clear(R.id.recommendation_view, ConstraintSet.LEFT)
        constraintSet.connect(R.id.recommendation_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(R.id.recommendation_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(
            R.id.recommendation_view, ConstraintSet.RIGHT,
            R.id.right_vertical_guideline, ConstraintSet.LEFT
        )

        return constraintSet
    }

    /**
     * Portrait stacks the two views vertically. The current video hangs below
     * top_horizontal_guideline across the full width, with its bottom freed. The recommendation
     * sits above bottom_horizontal_guideline across the full width, with its top freed.
     */
    private fun getPortraitConstraintSet(): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.clear(R.id.current_video_view, ConstraintSet.BOTTOM)
        constraintSet.connect(
            R.id.current_video_view, ConstraintSet.TOP,
            R.id.top_horizontal_guideline, ConstraintSet.BOTTOM
        )
        constraintSet.connect(R.id.current_video_view, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(R.id.current_video_view, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

        // Clearing TOP undoes the landscape parent-top anchor, so only the bottom guideline and
        // the side edges position this view.
        constraintSet.clear(R.id.recommendation_view, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.recommendation_view, ConstraintSet.BOTTOM,
            R.id.bottom_horizontal_guideline, ConstraintSet.TOP
        )
        constraintSet.connect(R.id.recommendation_view, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(R.id.recommendation_view, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

        return constraintSet
    }

    /**
     * When fullscreen is disabled, the button is only hidden and its icon is left as it was. When
     * enabled, Fullscreen mode selects the exit icon, and any other or null mode selects the enter
     * icon.
     */
    private fun refreshFullScreenView() {
        fullscreenView.visibility = if (fullScreenEnabled) VISIBLE else GONE
        if (fullScreenEnabled) {
            fullscreenView?.setImageResource(if (DisplayMode.Fullscreen == displayMode) R.drawable.ftv_player_ic_fullscreen_out_ripple else R.drawable.ftv_player_ic_fullscreen_in_ripple)
            fullscreenView?.contentDescription =
                context.getString(if (DisplayMode.Fullscreen != displayMode) R.string.ftv_player_desc_deactivate_fullscreen else R.string.ftv_player_desc_fullscreen)
        }
    }
}
