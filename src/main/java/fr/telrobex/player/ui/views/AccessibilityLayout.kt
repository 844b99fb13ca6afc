/*
 * A ConstraintLayout panel that lists the available audio and subtitle tracks as radio buttons and
 * reports the user's choice through Listener. The host first records the current choices with
 * onAudioTrackSelected and onSubtitlesTrackSelected, then passes track lists to
 * onAudioTrackDetected and onSubtitlesTrackDetected. Those methods rebuild a group only when its
 * list or checked state calls for it. In each group the checked button is shown in bold, and the
 * settings link opens the system captioning settings. The stored lists and selections outlive
 * detachment: onAttachedToWindow rebuilds from them, and clear resets them.
 */
package fr.telrobex.player.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.extensions.getIcon
import fr.telrobex.player.ui.R
import fr.telrobex.player.utils.AccessibilityUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.logger.Log

import java.util.ArrayList

@SuppressLint("ViewConstructor", "InlinedApi")
class AccessibilityLayout(context: Context) : ConstraintLayout(context),
    IFtvControllerItemView {

    /**
     * Fonts, color and the "none" label are resolved once, on first use, and then reused on every
     * rebuild.
     */
    private val fontRegular by lazy { ResourcesCompat.getFont(context, R.font.font_ftv_brown_regular) }
    private val fontBold by lazy { ResourcesCompat.getFont(context, R.font.font_ftv_brown_bold) }
    private val textColor by lazy { ContextCompat.getColor(context, R.color.ftv_player_accessibility_text) }
    private val disabledString by lazy { resources.getString(R.string.ftv_player_subtitle_dialog_none_text) }

    var listener: Listener? = null

    private val audioRadioGroup by lazy { findViewById<RadioGroup>(R.id.accessibility_audio_radio) }
    private val subtitlesRadioGroup by lazy { findViewById<RadioGroup>(R.id.accessibility_subtitles_radio) }
    private val closeView by lazy { findViewById<View>(R.id.accessibility_close) }
    private val settingsView by lazy { findViewById<TextView>(R.id.accessibility_settings) }
    private val verticalGuideline by lazy { findViewById<Guideline>(R.id.ftv_accessibility_guideline) }

    /**
     * The last lists and selections received. The refresh checks compare new input against them,
     * and onAttachedToWindow replays them.
     */
    private var subtitlesTrackCodesEnabled = arrayListOf<TrackFormat>()
    private var subtitlesTrackCodeSelected: TrackFormat? = null
    private var audioTrackCodesEnabled = arrayListOf<TrackFormat>()
    private var audioTrackCodeSelected: TrackFormat? = null

    init {
        // The layout must be inflated before any lazy findViewById property is read, because those
        // properties resolve their views on first access.
        LayoutInflater.from(context).inflate(R.layout.include_ftv_accessibility, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.ftv_player_dark))
        setPadding()

        // Both groups send every check change to onCheckChanged, so the newly checked button turns
        // bold and the others turn regular.
        audioRadioGroup.setOnCheckedChangeListener { group, checkedId -> onCheckChanged(group, checkedId = checkedId) }
        subtitlesRadioGroup.setOnCheckedChangeListener { group, checkedId -> onCheckChanged(group, checkedId = checkedId) }
        closeView.setOnClickListener { listener?.onAccessibilityClosed() }
        // The activity is used when it can be found, so the settings screen returns its result
        // there. Any exception, such as no app handling the intent, is only logged.
        settingsView.setOnClickListener {
            try {
                val activity = ContextUtil.getActivity(context)
                activity?.startActivityForResult(Intent(Settings.ACTION_CAPTIONING_SETTINGS), 0)
                listener?.onAccessibilitySettings()
            } catch (e: Exception) {
                Log.e(AccessibilityLayout::class.java.simpleName, "Exception when starting captioning settings: ${e.message}")
            }
        }
        // The span covers the whole label, from 0 to its length, so the full link text is
        // underlined.
        SpannableString(settingsView.text).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
            settingsView.text = this
        }
    }

    /**
     * A null list is ignored. For subtitles [fr, en] with en selected, the group gets a title,
     * then buttons with ids 0 ("none"), 1 (fr) and 2 (en), and id 2 is checked.
     */
    fun onSubtitlesTrackDetected(
        trackFormats: ArrayList<TrackFormat>?,
        fullScreen: Boolean = false
    ) {
        if (trackFormats != null) {
            // This return leaves the whole method, so an unchanged list also leaves the settings
            // visibility untouched.
            val formats = if (shouldRefreshSubtitlesMenu(trackFormats)) trackFormats else return
            subtitlesTrackCodesEnabled = formats
            subtitlesRadioGroup.removeAllViews()
            subtitlesRadioGroup.clearCheck()
            if (subtitlesTrackCodesEnabled.isNotEmpty()) {
                subtitlesRadioGroup.addView(createAccessibilityTitleView(R.string.ftv_player_accessibility_dialog_subtitle_text))
                // Entry 0 is the "no subtitles" option, followed by one entry per track
                val count = subtitlesTrackCodesEnabled.size + 1
                // Button ids equal their index, so checkedRadioButtonId 0 always means the "none"
                // entry.
                for (index in 0 until count) {
                    val item = LayoutInflater.from(context).inflate(R.layout.item_accessibility_radio, subtitlesRadioGroup, false) as AppCompatRadioButton
                    subtitlesRadioGroup.addView(item)
                    item.id = index
                    item.text = if (index == 0) disabledString else subtitlesTrackCodesEnabled[index - 1].getName()
                    item.contentDescription = if (index == 0) disabledString else subtitlesTrackCodesEnabled[index - 1].getContentDescription()
                    // && binds tighter than ||. "None" is checked when no valid selection exists;
                    // otherwise only the button matching the selection is checked.
                    item.isChecked =
                        isDefaultSubtitleTrackSelected(formats) && (index == 0) || (index > 0) && subtitlesTrackCodesEnabled[index - 1] == subtitlesTrackCodeSelected
                    // Captured for the listener below. The "none" entry passes null to
                    // onSubtitleSelected.
                    val trackFormat = if (index > 0) subtitlesTrackCodesEnabled[index - 1] else null
                    // The listener is attached after isChecked is set, so building the list does
                    // not report a selection back to the host.
                    item.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) listener?.onSubtitleSelected(trackFormat)
                    }
                    if (index > 0) {
                        item.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            subtitlesTrackCodesEnabled[index - 1].getIcon() ?: 0,
                            0
                        )
                    }
                }
                // With no id given, this bolds whichever button the loop above checked.
                onCheckChanged(subtitlesRadioGroup)
            }
            settingsView.visibility = if (shouldDisplaySettingsView(fullScreen)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Falls back to the "none" entry when nothing is selected or the selection is not in the new
     * list.
     */
    private fun isDefaultSubtitleTrackSelected(trackFormats: ArrayList<TrackFormat>) =
        subtitlesTrackCodeSelected == null || !trackFormats.contains(subtitlesTrackCodeSelected)

    private fun isDefaultAudioTrackSelected(trackFormats: ArrayList<TrackFormat>) =
        audioTrackCodeSelected == null || !trackFormats.contains(audioTrackCodeSelected)

    /**
     * Rebuilds when the list contents differ. It also rebuilds when "none" is checked but a
     * selection is now recorded, for example when the selection arrives after the menu was built.
     */
    private fun shouldRefreshSubtitlesMenu(trackFormats: ArrayList<TrackFormat>): Boolean =
        !trackFormats.toTypedArray().contentEquals(subtitlesTrackCodesEnabled.toTypedArray()) ||
                    subtitlesRadioGroup.checkedRadioButtonId == 0 && subtitlesTrackCodeSelected != null

    /**
     * Rebuilds when the list contents differ. It also rebuilds when the first track (id 0) is
     * checked but the recorded selection is a different track.
     */
    private fun shouldRefreshAudioMenu(trackFormats: ArrayList<TrackFormat>): Boolean =
        !trackFormats.toTypedArray().contentEquals(audioTrackCodesEnabled.toTypedArray()) ||
                    (audioRadioGroup.checkedRadioButtonId == 0) && (audioTrackCodesEnabled.size > 0 &&
                            audioTrackCodeSelected != audioTrackCodesEnabled[0])

    /**
     * Only stores the choice. The radio buttons reflect it at the next rebuild.
     */
    fun onSubtitlesTrackSelected(trackCode: TrackFormat?) {
        subtitlesTrackCodeSelected = trackCode
    }

    fun onAudioTrackSelected(trackCode: TrackFormat?) {
        audioTrackCodeSelected = trackCode
    }

    /**
     * Unlike subtitles, audio has no "none" entry and the title is added even for an empty list.
     * For [a, b] with b selected, ids are 0 and 1 and id 1 is checked; with no valid selection, id
     * 0 is checked.
     */
    fun onAudioTrackDetected(trackFormats: ArrayList<TrackFormat>?) {
        if (trackFormats != null) {
            val formats = if (shouldRefreshAudioMenu(trackFormats)) trackFormats else return
            audioTrackCodesEnabled = formats
            audioRadioGroup.removeAllViews()
            audioRadioGroup.clearCheck()
            audioRadioGroup.addView(createAccessibilityTitleView(R.string.ftv_player_accessibility_dialog_audio_text))
            audioTrackCodesEnabled.forEachIndexed { index, trackFormat ->
                val item = LayoutInflater.from(context).inflate(R.layout.item_accessibility_radio, audioRadioGroup, false) as AppCompatRadioButton
                audioRadioGroup.addView(item)
                item.id = index
                item.text = trackFormat.getName()
                item.contentDescription = trackFormat.getContentDescription()
                item.isChecked = isDefaultAudioTrackSelected(formats) && (index == 0) || (trackFormat == audioTrackCodeSelected)
                item.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) listener?.onAudioSelected(trackFormat)
                }
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    trackFormat.getIcon() ?: 0,
                    0
                )
            }
            onCheckChanged(audioRadioGroup)
        }
    }

    /**
     * The title is a plain TextView with no assigned id, so onCheckChanged skips it and it never
     * counts as a checked option.
     */
    private fun createAccessibilityTitleView(textId: Int) = TextView(context).also { textView ->
        val textLayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            leftMargin =
                resources.getDimensionPixelSize(R.dimen.ftv_player_accessibility_title_marginleft)
        }
        // getDimension already returns pixels, so the pixel unit avoids scaling the size a second
        // time.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.ftv_player_accessibility_title)
        )
        textView.setTextColor(textColor)
        textView.text = textView.context.getString(textId)
        textView.typeface =
            ResourcesCompat.getFont(textView.context, R.font.font_ftv_brown_bold)
        textView.layoutParams = textLayoutParams
    }

    /**
     * When nothing is checked, checkedId is -1 and every button stays regular.
     */
    private fun onCheckChanged(group: RadioGroup, checkedId: Int = group.checkedRadioButtonId) {
        for (index in 0 until group.childCount) {
            (group.getChildAt(index) as? AppCompatRadioButton)?.typeface =
                if (((group.getChildAt(index) as? AppCompatRadioButton)?.id == checkedId)) fontBold else fontRegular
        }
    }

    /**
     * The lists passed here are the stored ones, so the content check matches. A rebuild happens
     * only through the checked-state conditions, for example when a selection was recorded while
     * detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAudioTrackDetected(audioTrackCodesEnabled)
        onSubtitlesTrackDetected(subtitlesTrackCodesEnabled)
        manageAutoFocus()
    }

    /**
     * Dimensions and the guideline percent are resource values, which may differ under the new
     * configuration, so they are read again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        setPadding()
    }

    fun setPadding() {
        setPadding(getDimen(R.dimen.ftv_player_accessibility_padding_left), 0, 0, getDimen(R.dimen.ftv_player_accessibility_padding_bottom))
        // The integer resource is a percentage: 40 becomes 0.4f.
        verticalGuideline?.setGuidelinePercent(resources.getInteger(R.integer.ftv_player_accessibility_guideline_percent).toFloat() / 100)
        requestLayout()
    }

    override fun updateDimensions() {
        setPadding()
    }

    /**
     * Child 0 of a rebuilt group is its title view, so focus goes to the audio title, or to the
     * subtitle title when the audio group is empty.
     */
    private fun manageAutoFocus() {
        var view: View? = null
        if (audioRadioGroup.childCount > 0) {
            view = audioRadioGroup.getChildAt(0)
        } else if (subtitlesRadioGroup.childCount > 0) {
            view = subtitlesRadioGroup.getChildAt(0)
        }
        AccessibilityUtils.doAutoFocus(view)
    }

    fun setFullScreenEnabled(fullScreenEnabled: Boolean) {
        settingsView.visibility = if (shouldDisplaySettingsView(fullScreenEnabled)) View.VISIBLE else View.GONE
    }

    /**
     * The settings link appears only in full screen or on tablets, and only when at least one
     * subtitle track is listed.
     */
    private fun shouldDisplaySettingsView(fullScreenEnabled: Boolean) =
        (fullScreenEnabled || DeviceUtil.isTabletDevice(context)) && subtitlesTrackCodesEnabled.size > 0

    /**
     * Empties the stored lists and selections but leaves the current radio views in place. The
     * next non-empty list differs from the stored one and triggers a rebuild.
     */
    fun clear() {
        subtitlesTrackCodesEnabled.clear()
        subtitlesTrackCodeSelected = null
        audioTrackCodesEnabled.clear()
        audioTrackCodeSelected = null
    }

    /**
     * onSubtitleSelected receives null when the "none" entry is chosen.
     */
    interface Listener {
        fun onAudioSelected(trackFormat: TrackFormat?)
        fun onSubtitleSelected(trackFormat: TrackFormat?)
        fun onAccessibilityClosed()
        fun onAccessibilitySettings()
    }
}
