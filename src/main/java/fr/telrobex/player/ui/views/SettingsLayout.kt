/*
 * Shows the player's settings panel. Its main page has rows for video quality, playback speed and
 * auto-play-next, and it slides to a detail page of radio choices for quality or speed. The host
 * feeds it state: onMediaPlayingStarted sets whether the speed row shows and loads the saved
 * quality, onVideoTrackDetected builds the quality list and decides whether the quality row shows,
 * and onVideoHeightChanged stores the resolution shown next to the automatic quality. Attaching to
 * a window plays the entrance animation and refreshes every row, so listener must be assigned
 * before attach. A choice is reported through Listener and then hides the panel; hide leads to
 * close, which returns to the main page and calls onSettingsClosed.
 */
package fr.telrobex.player.ui.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import fr.telrobex.player.anims.AnimManager
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R
import fr.telrobex.player.utils.AccessibilityUtils
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.UserPrefsUtils

/**
 * A RelativeLayout that inflates its own content. On tablets it sizes itself as a fixed-width
 * panel at the end edge; on phones it slides in and out horizontally.
 */
@SuppressLint("ViewConstructor", "InlinedApi")
class SettingsLayout(context: Context) : RelativeLayout(context), IFtvControllerItemView {

    /**
     * Views are looked up lazily, so no lookup runs before init has inflated the layout, even
     * though these properties are declared first.
     */
    private val closeView: View by lazy { findViewById<View>(R.id.settings_close) }
    internal val subMenuTitle by lazy { findViewById<TextView>(R.id.settings_sub_menu_title) }
    internal val backView by lazy { findViewById<ImageView>(R.id.settings_back) }
    internal val titleView by lazy { findViewById<TextView>(R.id.settings_title) }
    private val principalLayout by lazy { findViewById<View>(R.id.settings_principal_layout) }
    private val autoNextView by lazy { findViewById<SwitchCompat>(R.id.settings_auto_next) }
    private val qualityView by lazy { findViewById<View>(R.id.settings_quality_video)}
    /**
     * The quality and speed rows reuse the same child ids for label and value, so each lookup is
     * scoped to its own row view.
     */
    private val qualityItemLabel: TextView by lazy { qualityView.findViewById<TextView>(R.id.settings_item_label) }
    private val qualityItemValue: TextView by lazy { qualityView.findViewById<TextView>(R.id.settings_item_value) }
    private val speedView by lazy { findViewById<View>(R.id.settings_speed_video)}
    private val speedItemLabel: TextView by lazy { speedView.findViewById<TextView>(R.id.settings_item_label) }
    private val speedItemValue: TextView by lazy { speedView.findViewById<TextView>(R.id.settings_item_value) }
    /**
     * This one RadioGroup holds the detail page for both quality and speed; it is emptied and
     * rebuilt each time a page opens.
     */
    internal val detailsView by lazy { findViewById<RadioGroup>(R.id.settings_details) }

    /**
     * The checked choice uses the bold font and the others the regular one. Both are nullable
     * because getFont can return null.
     */
    private val fontRegular: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.font_ftv_brown_regular) }
    private val fontBold: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.font_ftv_brown_bold) }
    /**
     * Text colours for the info line of the checked quality row and of the unchecked ones.
     */
    private val colorText by lazy { ContextCompat.getColor(context, R.color.ftv_player_white) }
    private val colorTextDisable by lazy { ContextCompat.getColor(context, R.color.ftv_player_grey_settings) }

    /**
     * Holds -1 until a detail page is opened, then QUALITY_ITEM or SPEED_ITEM. Closing does not
     * reset it, so updateDimensions also checks that detailsView is visible.
     */
    private var indexSettingsItemSelected: Int = -1

    /**
     * Callbacks to the host. isAutoPlayNextVideo and shouldDisplayAutoNextView are queried on each
     * attach; the others report user actions.
     */
    interface Listener {

        fun onSettingsClosed()
        fun onSpeedOpen()
        fun onQualityOpen()
        fun onQualitySelected(quality: QualityUtils.Quality?)
        fun onSpeedSelected(speed: Float)
        fun isAutoPlayNextVideo(): Boolean
        fun onAutoPlayNextChanged(isAutoPlayNextEnable: Boolean)
        fun shouldDisplayAutoNextView() : Boolean
    }

    /**
     * Read in onAttachedToWindow, in close and in every selection, so it must be set before the
     * view is attached or clicked.
     */
    lateinit var listener: Listener

    /**
     * The slide distance that puts the panel fully off-screen to the right: 120% of screen width,
     * for example 1080 px gives 1296f. It is computed once at construction.
     */
    private val ANIMATION_TRANSLATION_X_120 = (context.resources.displayMetrics.widthPixels * 1.2).toFloat()
    /**
     * Offsets built from one dimen D: this one is D, the next is 6 × D, and the last is D / 2
     * using integer division before the float conversion (for D = 25, that gives 12f).
     */
    private val ANIMATION_TRANSLATION_X_30 = toPixel(R.dimen.ftv_player_settings_anim_translate).toFloat()
    private val ANIMATION_TRANSLATION_X_180 = 6 * toPixel(R.dimen.ftv_player_settings_anim_translate).toFloat()
    private val ANIMATION_TRANSLATION_X_15 = (toPixel(R.dimen.ftv_player_settings_anim_translate) / 2).toFloat()


    private val ANIMATION_TRANSLATION_X_0 = 0f

    /**
     * Reloaded from preferences on each attach, with 1f as the fallback.
     */
    private var selectedSpeed: Float = 1f
    private var qualityList = listOf<QualityUtils.Quality>()
    /**
     * Null until onMediaPlayingStarted loads it; selectVideoQuality ignores every choice while it
     * is still null.
     */
    private var selectedQuality: QualityUtils.Quality? = null
    /**
     * -1 means unknown; the automatic-quality label appends a resolution only when this is above
     * 0.
     */
    private var videoHeight: Int = -1
    /**
     * Starts true, is cleared on attach and is set again by hide, so the hide/close path runs at
     * most once per attach.
     */
    private var hidden: Boolean = true

    init {
        // Inflating with this as the root attaches the layout's children directly to the panel.
        LayoutInflater.from(context).inflate(R.layout.ftv_player_settings_view, this)
        setBackgroundResource(R.drawable.ftv_player_settings_view_background)
        // On a tablet, replaces the layout params with a fixed width aligned to the end of a
        // FrameLayout parent; on a phone, the parent's params are kept.
        if (DeviceUtil.isTabletDevice(context)){
            val params =
                FrameLayout.LayoutParams(getDimen(R.dimen.ftv_player_settings_view_width), FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.END
            layoutParams = params
        }
        // The close button goes through hide; the back button only reverses the page animation to
        // return to the main page.
        closeView.setOnClickListener { hide() }
        qualityView.setOnClickListener { showQualityVideoDetails() }
        speedView.setOnClickListener { showSpeedDetails() }
        backView.setOnClickListener {
            toggleAnim(false)
        }
        refreshPadding()
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Margins and the automatic-quality label depend on orientation and dimens, so they are
        // recomputed on each configuration change.
        updateDimensions()
    }

    override fun updateDimensions() {
        refreshPadding()
        updateQualityText()
        // On a phone with the quality page open, the radio rows are rebuilt, because the automatic
        // label includes the resolution in landscape but not in portrait.
        if (!DeviceUtil.isTabletDevice(context) && detailsView.visibility == VISIBLE && indexSettingsItemSelected == QUALITY_ITEM) {
            setQualityVideoItems()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Order matters: speed is loaded before its label is written, and the views are parked at
        // their start positions before the first frame.
        hidden = false
        selectedSpeed = UserPrefsUtils.getSelectedSpeed(context) ?: 1f
        doAnimations()
        setQualityVideoText()
        setSpeedVideoText()
        loadAutoNextView()
        AccessibilityUtils.doAutoFocus(titleView)
    }

    /**
     * The checked state is set before the change listener is registered, so the initial value is
     * not reported back to onAutoPlayNextChanged. close removes the listener again.
     */
    private fun loadAutoNextView() {
        autoNextView.visibility = if(listener.shouldDisplayAutoNextView()) View.VISIBLE else View.GONE
        autoNextView.isChecked = listener.isAutoPlayNextVideo()
        autoNextView.setOnCheckedChangeListener { _, isChecked: Boolean ->
            listener.onAutoPlayNextChanged(isChecked)
        }
    }

    override fun onDetachedFromWindow() {
        // Runs the hide/close path if the panel is still shown, so onSettingsClosed is reported;
        // it does nothing when already hidden.
        hide()
        super.onDetachedFromWindow()
    }

    private fun setSpeedVideoText() {
        speedItemLabel.text = resources.getString(R.string.ftv_player_settings_speed_video)
        updateSpeedText()
    }

    /**
     * The items are built before toggleAnim so the group has its buttons when it becomes visible.
     * The focus helper receives the 320 ms page-animation duration.
     */
    private fun showSpeedDetails() {
        indexSettingsItemSelected = SPEED_ITEM
        subMenuTitle.text = resources.getString(R.string.ftv_player_settings_speed_video)
        setSpeedItems()
        toggleAnim(true)
        listener.onSpeedOpen()
        AccessibilityUtils.doAutoFocus(subMenuTitle, ANIMATION_DURATION_320)
    }

    private fun setQualityVideoText() {
        // Skipped while the row is GONE, which is when the track list has two or fewer qualities.
        if (qualityView.visibility == GONE) return
        qualityItemLabel.text = resources.getString(R.string.ftv_player_settings_qualite_video)
        qualityItemValue.text = getTextForCurrentQuality(selectedQuality)
    }

    /**
     * Same sequence as showSpeedDetails, with indexSettingsItemSelected set first so
     * updateDimensions knows which page to rebuild.
     */
    private fun showQualityVideoDetails() {
        indexSettingsItemSelected = QUALITY_ITEM
        subMenuTitle.text = resources.getString(R.string.ftv_player_settings_qualite_video)
        setQualityVideoItems()
        toggleAnim(true)
        listener.onQualityOpen()
        AccessibilityUtils.doAutoFocus(subMenuTitle, ANIMATION_DURATION_320)
    }

    private fun hide() {
        if (hidden) return
        hidden = true
        // Tablets close at once. Phones slide the panel from 0 to 120% of screen width over 250 ms
        // and close at the end of that animation.
        if (DeviceUtil.isTabletDevice(context)) {
            close()
        } else {
            val animation =
                ObjectAnimator.ofFloat(this, View.TRANSLATION_X, ANIMATION_TRANSLATION_X_0, ANIMATION_TRANSLATION_X_120)
                    .setDuration(ANIMATION_DURATION_250).apply {
                        interpolator = AnimManager.reverseInterpolator
                    }
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    close()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            animation.start()
        }
    }

    private fun close() {
        // Returns to the main page so the next showing starts there, detaches the auto-next
        // callback, then notifies the host.
        toggleAnim(false)
        autoNextView.setOnCheckedChangeListener(null)
        listener.onSettingsClosed()
    }

    /**
     * True when the quality or speed row is shown; the auto-next switch is not considered.
     */
    fun shouldBeVisible() = qualityView.visibility == VISIBLE || speedView.visibility == VISIBLE

    private fun setSpeedItems() {
        detailsView.apply {
            // clearCheck runs before removeAllViews so the group's checked id is reset along with
            // its children.
            clearCheck()
            removeAllViews()
        }

        UserPrefsUtils.SPEED_ARRAY.forEach { speed ->
            val radioButton = LayoutInflater.from(context).inflate(R.layout.ftv_player_settings_speed_item_radio, detailsView, false) as AppCompatRadioButton
            radioButton.apply {
                text = getSpeedLabel(speed)
                // The id is the speed's position in SPEED_ARRAY. indexOf returns the first match,
                // so equal entries would share an id.
                id = UserPrefsUtils.SPEED_ARRAY.indexOf(speed)
                // Checked state and font are set before the change listener is attached, so
                // building the list does not call selectSpeed.
                radioButton.isChecked = speed == selectedSpeed
                typeface = if (radioButton.isChecked) fontBold else fontRegular
                // Strips "x" and turns "." into ",", so the label "x 1.5" is read as " 1,5".
                contentDescription = getFormattedSpeedValueContentDescription(text.toString())
                // When a new button is checked, the RadioGroup unchecks the previous one, whose
                // listener switches it back to the regular font.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        this.typeface = fontBold
                        selectSpeed(speed)
                    } else {
                        this.typeface = fontRegular
                    }
                }
            }

            detailsView.addView(radioButton)
        }
    }

    /**
     * Each quality row is an inflated item containing radio_button and qualite_info. Checked state
     * is not left to the group: checkQualityPosition sets it by matching each row's id to a list
     * index.
     */
    private fun setQualityVideoItems() {
        detailsView.removeAllViews()

        qualityList.forEachIndexed { index, quality ->
            val radioButton =
                    LayoutInflater.from(context).inflate(R.layout.ftv_player_settings_quality_item_radio, detailsView, false)
            val button = radioButton.findViewById<AppCompatRadioButton>(R.id.radio_button)
            val infoTextView = radioButton.findViewById<TextView>(R.id.qualite_info)
            // The auto flag is true when AUTOMATIC is the current choice. It makes the AUTOMATIC
            // row show the resolution even in phone portrait, where the main-page label leaves it
            // out.
            button.text = getTextForCurrentQuality(quality, selectedQuality == QualityUtils.Quality.AUTOMATIC)
            infoTextView.text = quality.getInfo(context) ?: ""
            // Spoken text ends with the position, for example the second of four rows gives "2 sur
            // 4".
            button.contentDescription = "${button.text} ${infoTextView.text} " +
                    "${(index + 1)} sur ${qualityList.size}"

            // Only STANDARD, HIGH and COMPACT get an end-side icon; every other quality gets none.
            button.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getQualityDrawable(quality)?.let { ContextCompat.getDrawable(context, it) }, null)

            radioButton.apply {
                // The row id is the list index, which checkQualityPosition compares against.
                id = index
                detailsView.addView(this)
            }

            // Tapping the button or its info text has the same effect: mark the row, then apply
            // the quality.
            button.setOnClickListener {
                checkQualityPosition(index)
                selectVideoQuality(quality)
            }

            infoTextView.setOnClickListener {
                checkQualityPosition(index)
                selectVideoQuality(quality)
            }

        }

        // indexOf gives -1 when selectedQuality is null or not in the list; no row then matches,
        // so all rows stay unchecked and regular.
        val checkPosition = qualityList.indexOf(selectedQuality)

        checkQualityPosition(checkPosition)

    }

    private fun checkQualityPosition(position: Int) {
        val childCount = detailsView.childCount
        for (i in 0 until childCount) {
            val child = detailsView.getChildAt(i)

            val radioButton = child.findViewById<AppCompatRadioButton>(R.id.radio_button)

            // A row is checked, bold and in the normal colour only when its id equals position;
            // all other rows are unchecked, regular and in the disabled colour.
            radioButton.isChecked = child.id == position

            radioButton.typeface = if (child.id == position) fontBold else fontRegular

            child.findViewById<TextView>(R.id.qualite_info).setTextColor(
                    if (child.id == position) colorText else colorTextDisable
            )

        }
    }

    fun onMediaPlayingStarted(isLive: Boolean) {
        // Live media hides the speed row; selectSpeed also refuses changes while it is hidden.
        speedView.visibility = if (isLive) GONE else VISIBLE
        selectedQuality = UserPrefsUtils.getSelectedVideoQuality(context)
        refreshPadding()
    }

    fun onVideoTrackDetected(tracksFormats: ArrayList<TrackFormat>) {
        qualityList = QualityUtils.getQualityList(tracksFormats)
        // The row is shown only for more than two entries, so a list of two gives GONE.
        if (qualityList.size > 2) {
            qualityView.visibility = VISIBLE
        } else {
            qualityView.visibility = GONE
        }
        setQualityVideoText()
    }

    fun onVideoHeightChanged(videoHeight: Int) {
        // Only stored; labels pick it up the next time quality text is rebuilt.
        this.videoHeight = videoHeight
    }

    private fun selectSpeed(speed: Float) {
        // Ignored for live media or an unchanged speed. Otherwise the host is told first, then the
        // local state and label follow, and the panel hides.
        if (speedView.visibility == GONE || selectedSpeed == speed) return
        listener.onSpeedSelected(speed)
        selectedSpeed = speed
        updateSpeedText()
        hide()
    }

    private fun updateQualityText() {
        if (qualityView.visibility == GONE) return
        qualityItemValue.text = getTextForCurrentQuality(selectedQuality)

    }

    private fun updateSpeedText() {
        speedItemValue.text = getSpeedLabel(selectedSpeed)
        updateSettingsSpeedContentDescription()
    }

    private fun updateSettingsSpeedContentDescription() {
        val speedValue = getFormattedSpeedValueContentDescription(speedItemValue.text.toString())
        speedView.contentDescription = "${speedItemLabel.text} $speedValue"
    }

    private fun getFormattedSpeedValueContentDescription(speedValue: String): String {
        return speedValue.replace("x", "").replace(".", ",")
    }

    private fun selectVideoQuality(quality: QualityUtils.Quality) {
        if (qualityView.visibility == GONE) return
        // Does nothing before a saved quality has been loaded, or when the same quality is chosen
        // again.
        if (selectedQuality == null || selectedQuality == quality) return
        listener.onQualitySelected(quality)
        selectedQuality = quality
        updateQualityText()
        hide()
    }


    /**
     * AUTOMATIC gives the automatic string, plus " (title)" when auto is set or the device is in
     * landscape or a tablet, videoHeight is above 0 and getQuality returns a match. Any other
     * quality gives its own title; null gives "".
     */
    private fun getTextForCurrentQuality(quality: QualityUtils.Quality?, auto: Boolean = false): String {
        if (quality == QualityUtils.Quality.AUTOMATIC) {
            var basicQuality = resources.getString(R.string.ftv_player_settings_qualite_video_automatique)
            if (auto || DeviceUtil.isLandscape(context) || DeviceUtil.isTabletDevice(context)) {
                val htmlResolution = if (videoHeight > 0) QualityUtils.getQuality(videoHeight) else null
                htmlResolution?.let {
                    basicQuality += " (" + it.getTitle(context) + ")"
                }
            }
            return basicQuality
        }
        return quality?.getTitle(context) ?: ""
    }

    /**
     * Builds "x" plus the float's text, for example 1.5f gives "x 1.5" and 2f gives "x 2.0". 1f
     * alone uses the default-speed string.
     */
    private fun getSpeedLabel(speed: Float): String {
        var basicSpeed = "$X $speed"
        if (speed == 1f) {
            basicSpeed = resources.getString(R.string.ftv_player_settings_default_speed)
        }

        return basicSpeed
    }

    private fun getQualityDrawable(quality: QualityUtils.Quality): Int? {
        return when (quality) {
            QualityUtils.Quality.STANDARD -> R.drawable.ftv_player_ic_quality_sd
            QualityUtils.Quality.HIGH -> R.drawable.ftv_player_ic_quality_hd
            QualityUtils.Quality.COMPACT -> R.drawable.ftv_player_ic_quality_eco
            else -> null
        }
    }

    private fun refreshPadding() {
        if (DeviceUtil.isTabletDevice(context)) {
            // On tablets, sets top and right margins on the panel. The safe cast skips this when
            // the parent's params are not FrameLayout params.
            val padding = toPixel(R.dimen.ftv_player_settings_view_margin_tr)
            (layoutParams as? FrameLayout.LayoutParams)?.setMargins(
                0,padding, padding, toPixel(R.dimen.ftv_player_settings_view_margin_bottom))
        }
        val titleMarginTop = toPixel(R.dimen.ftv_player_settings_title_margin_top)
        (titleView.layoutParams as RelativeLayout.LayoutParams).topMargin = titleMarginTop
        (subMenuTitle.layoutParams as RelativeLayout.LayoutParams).topMargin = titleMarginTop
        val itemMarginLeft = toPixel(R.dimen.ftv_player_settings_item_margin_left)
        val itemMarginRight = toPixel(R.dimen.ftv_player_settings_item_margin_right)
        (titleView.layoutParams as RelativeLayout.LayoutParams).leftMargin = itemMarginLeft
        (principalLayout.layoutParams as FrameLayout.LayoutParams).setMargins(itemMarginLeft, 0, itemMarginRight, 0)
        // Detail margins are applied only while the detail page is visible.
        if (detailsView.visibility == VISIBLE) {
            val detailsLayoutLeft = toPixel(R.dimen.ftv_player_settings_details_margin_left)
            val detailsLayoutRight = toPixel(R.dimen.ftv_player_settings_details_margin_right)
            (detailsView.layoutParams as FrameLayout.LayoutParams).setMargins(detailsLayoutLeft, 0, detailsLayoutRight, 0)
        }
        // The params above are changed in place, which does not trigger a layout pass by itself,
        // so one is requested here.
        requestLayout()
    }

    private fun doAnimations() {
        // Start values are set before starting, so no frame is drawn at the final positions.
        prepareToAnimate()
        startAnimation()
    }

    /**
     * Title and main page fade in over 320 ms. On phones, the whole panel also slides in from 120%
     * of screen width in 250 ms, while title and main page move in from opposite sides by D.
     */
    private fun startAnimation() {
        val titleAlphaAnimation =
            ObjectAnimator.ofFloat(titleView, View.ALPHA, ANIMATION_ALPHA_0, ANIMATION_ALPHA_1)
                .setDuration(ANIMATION_DURATION_320)
        val principalAlphaAnimation =
            ObjectAnimator.ofFloat(principalLayout, View.ALPHA, ANIMATION_ALPHA_0, ANIMATION_ALPHA_1)
                .setDuration(ANIMATION_DURATION_320)

        val interpolator = LinearInterpolator()
        titleAlphaAnimation.interpolator = interpolator
        principalAlphaAnimation.interpolator = interpolator

        val animSet = AnimatorSet()
        val builder = animSet.play(titleAlphaAnimation).with(principalAlphaAnimation)
        if (!DeviceUtil.isTabletDevice(context)) {
            val containerTranslateAnimation =
                ObjectAnimator.ofFloat(this, View.TRANSLATION_X, ANIMATION_TRANSLATION_X_120, ANIMATION_TRANSLATION_X_0)
                    .setDuration(ANIMATION_DURATION_250)
            val titleTranslateAnimation =
                ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, -ANIMATION_TRANSLATION_X_30, ANIMATION_TRANSLATION_X_0)
                    .setDuration(ANIMATION_DURATION_320)
            val principalTranslateAnimation =
                ObjectAnimator.ofFloat(principalLayout, View.TRANSLATION_X, ANIMATION_TRANSLATION_X_30, ANIMATION_TRANSLATION_X_0)
                    .setDuration(ANIMATION_DURATION_320)
            titleTranslateAnimation.interpolator = AnimManager.customInterpolator
            principalTranslateAnimation.interpolator = AnimManager.customInterpolator
            containerTranslateAnimation.interpolator = AnimManager.customInterpolator
            builder.with(containerTranslateAnimation).with(titleTranslateAnimation).with(principalTranslateAnimation)
        }
        animSet.start()
    }

    private fun prepareToAnimate() {
        if (!DeviceUtil.isTabletDevice(context)) {
            translationX = ANIMATION_TRANSLATION_X_120
            titleView.translationX = -ANIMATION_TRANSLATION_X_30
            principalLayout.translationX = ANIMATION_TRANSLATION_X_30
        }
        // The detail page is parked off to the right and transparent, so only the main page
        // appears on entry.
        subMenuTitle.translationX = ANIMATION_TRANSLATION_X_180
        detailsView.translationX = ANIMATION_TRANSLATION_X_120

        titleView.alpha = ANIMATION_ALPHA_0
        subMenuTitle.alpha = ANIMATION_ALPHA_0
        detailsView.alpha = ANIMATION_ALPHA_0
        principalLayout.alpha = ANIMATION_ALPHA_0
    }

    /**
     * With open true, title and main page fade out and shift left while the sub-menu title and
     * details fade and slide in from the right after 100 ms. With open false, the same animations
     * run in reverse and the main page returns after 100 ms.
     */
    private fun toggleAnim(open: Boolean) {
        val titleEnterFadeAnim =
            ObjectAnimator.ofFloat(titleView, View.ALPHA, if (open) ANIMATION_ALPHA_1 else ANIMATION_ALPHA_0, if (open) ANIMATION_ALPHA_0 else ANIMATION_ALPHA_1)
                .setDuration(ANIMATION_DURATION_320)
        val principalEnterFadeAnim =
            ObjectAnimator.ofFloat(principalLayout, View.ALPHA, if (open) ANIMATION_ALPHA_1 else ANIMATION_ALPHA_0, if (open) ANIMATION_ALPHA_0 else ANIMATION_ALPHA_1)
                .setDuration(ANIMATION_DURATION_320)
        val detailsEnterFadeAnim =
            ObjectAnimator.ofFloat(detailsView, View.ALPHA, if (open) ANIMATION_ALPHA_0 else ANIMATION_ALPHA_1, if (open) ANIMATION_ALPHA_1 else ANIMATION_ALPHA_0)
                .setDuration(ANIMATION_DURATION_320)
        val subMenuTitleEnterFadeAnim =
            ObjectAnimator.ofFloat(subMenuTitle, View.ALPHA, if (open) ANIMATION_ALPHA_0 else ANIMATION_ALPHA_1, if (open) ANIMATION_ALPHA_1 else ANIMATION_ALPHA_0)
                .setDuration(if (DeviceUtil.isTabletDevice(context)) ANIMATION_DURATION_100 else ANIMATION_DURATION_320)

        val interpolator = LinearInterpolator()
        titleEnterFadeAnim.interpolator = interpolator
        principalEnterFadeAnim.interpolator = interpolator
        detailsEnterFadeAnim.interpolator = interpolator
        subMenuTitleEnterFadeAnim.interpolator = interpolator

        // Tablets use small offsets, D for the sub-menu title and D / 2 for the title; phones use
        // 6 × D for both.
        val subMenuTitleOffset = if (DeviceUtil.isTabletDevice(context)) ANIMATION_TRANSLATION_X_30 else ANIMATION_TRANSLATION_X_180
        val titleOffset = if (DeviceUtil.isTabletDevice(context)) ANIMATION_TRANSLATION_X_15 else ANIMATION_TRANSLATION_X_180
        val subMenuEnterTranslateAnim =
            ObjectAnimator.ofFloat(subMenuTitle, View.TRANSLATION_X, if (open) subMenuTitleOffset else ANIMATION_TRANSLATION_X_0,
                if (open) ANIMATION_TRANSLATION_X_0 else subMenuTitleOffset
            )
                .setDuration(if (DeviceUtil.isTabletDevice(context)) ANIMATION_DURATION_100 else ANIMATION_DURATION_320)
        val detailsEnterTranslateAnim =
            ObjectAnimator.ofFloat(detailsView, View.TRANSLATION_X, if (open) ANIMATION_TRANSLATION_X_120 else ANIMATION_TRANSLATION_X_0,
                if (open) ANIMATION_TRANSLATION_X_0 else ANIMATION_TRANSLATION_X_120
            )
                .setDuration(ANIMATION_DURATION_320)
        val titleEnterTranslateAnim =
            ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, if (open) ANIMATION_TRANSLATION_X_0 else -titleOffset,
                if (open) -titleOffset else ANIMATION_TRANSLATION_X_0
            )
                .setDuration(ANIMATION_DURATION_320)
        val principalEnterTranslateAnim =
            ObjectAnimator.ofFloat(principalLayout, View.TRANSLATION_X, if (open) ANIMATION_TRANSLATION_X_0 else -ANIMATION_TRANSLATION_X_120,
                if (open) -ANIMATION_TRANSLATION_X_120 else ANIMATION_TRANSLATION_X_0
            )
                .setDuration(ANIMATION_DURATION_320)

        // Each direction swaps the two interpolators, so the leaving views and the entering views
        // keep opposite easing.
        subMenuEnterTranslateAnim.interpolator = if (open) AnimManager.customInterpolator else AnimManager.reverseInterpolator
        detailsEnterTranslateAnim.interpolator = if (open) AnimManager.customInterpolator else AnimManager.reverseInterpolator
        titleEnterTranslateAnim.interpolator = if (open) AnimManager.reverseInterpolator else AnimManager.customInterpolator
        principalEnterTranslateAnim.interpolator = if (open) AnimManager.reverseInterpolator else AnimManager.customInterpolator

        titleEnterFadeAnim.startDelay = if (open) ANIMATION_DELAY_0 else ANIMATION_DELAY_100
        principalEnterFadeAnim.startDelay = if (open) ANIMATION_DELAY_0 else ANIMATION_DELAY_100
        detailsEnterFadeAnim.startDelay = if (open) ANIMATION_DELAY_100 else ANIMATION_DELAY_0
        subMenuTitleEnterFadeAnim.startDelay = if (open) ANIMATION_DELAY_100 else ANIMATION_DELAY_0

        titleEnterTranslateAnim.startDelay = if (open) ANIMATION_DELAY_0 else ANIMATION_DELAY_100
        principalEnterTranslateAnim.startDelay = if (open) ANIMATION_DELAY_0 else ANIMATION_DELAY_100
        detailsEnterTranslateAnim.startDelay = if (open) ANIMATION_DELAY_100 else ANIMATION_DELAY_0
        subMenuEnterTranslateAnim.startDelay = if (open) ANIMATION_DELAY_100 else ANIMATION_DELAY_0

        val animSet = AnimatorSet()
        animSet.play(titleEnterFadeAnim).with(principalEnterFadeAnim)
            .with(subMenuTitleEnterFadeAnim).with(detailsEnterFadeAnim)
            .with(titleEnterTranslateAnim).with(principalEnterTranslateAnim)
            .with(subMenuEnterTranslateAnim).with(detailsEnterTranslateAnim)

        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (!open) {
                    // Detail views are made GONE only after the closing animation ends, so they
                    // stay visible while fading out.
                    subMenuTitle.visibility = GONE
                    detailsView.visibility = GONE
                    backView.visibility = GONE
                    AccessibilityUtils.doAutoFocus(titleView, ANIMATION_DURATION_320)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                if (open) {
                    // Detail views are made visible at the start, so their fade-in can be seen.
                    detailsView.visibility = VISIBLE
                    subMenuTitle.visibility = VISIBLE
                    backView.visibility = VISIBLE
                } else {
                    // The back arrow becomes INVISIBLE as closing starts, keeping its space in the
                    // layout without being tappable.
                    backView.visibility = INVISIBLE
                }
            }
        })
        animSet.start()
    }

    /**
     * Converts a dimension resource to whole pixels using getDimensionPixelSize.
     */
    private fun toPixel(dimen: Int) = resources.getDimensionPixelSize(dimen)

    companion object {
        // Values stored in indexSettingsItemSelected to tell which detail page was opened last.
        const val QUALITY_ITEM = 0
        const val SPEED_ITEM = 1

        const val ANIMATION_ALPHA_0 = 0f
        const val ANIMATION_ALPHA_1 = 1f
        const val ANIMATION_DELAY_0 = 0L
        const val ANIMATION_DELAY_100 = 100L
        const val ANIMATION_DURATION_320 = 320L
        const val ANIMATION_DURATION_250 = 250L
        const val ANIMATION_DURATION_100 = 100L
        // Prefix used by getSpeedLabel; getFormattedSpeedValueContentDescription strips it for
        // spoken text.
        private const val X = "x"
    }
}
