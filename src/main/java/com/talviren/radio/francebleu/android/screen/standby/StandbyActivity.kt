/*
 * Lets the user pick a standby duration in hours and minutes, then shows a countdown in place of
 * the pickers. The start and cancel buttons only forward requests to StandbyViewModel. The view
 * model answers with start and stop events that swap the whole layout between two ConstraintSets,
 * optionally with an animated transition. Remaining-time LiveData fills the countdown text views.
 * A shared scrolling listener keeps the start button's enabled state in step with the pickers.
 */
package com.talviren.radio.francebleu.android.screen.standby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.databinding.ActivityStandbyBinding
import com.talviren.radio.francebleu.android.databinding.ActivityStandbyConstraintlayoutEditBinding
import com.talviren.radio.francebleu.android.databinding.ViewStandbyCountdownBinding
import com.talviren.radio.francebleu.android.databinding.ViewStandbyEditBlockBinding
import com.talviren.radio.francebleu.android.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.util.extension.applyStatusBarTheme
import com.talviren.radio.francebleu.android.util.extension.loopAnimationIfNotAnimated
import com.talviren.radio.francebleu.android.util.extension.observeEvent
import com.talviren.radio.francebleu.android.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.util.extension.playProgressAnimationIfAnimated
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class StandbyActivity : BaseActivity() {

    private val viewModel: StandbyViewModel by viewModel()

    private lateinit var binding: ActivityStandbyBinding
    private lateinit var layoutEditBinding: ActivityStandbyConstraintlayoutEditBinding
    private lateinit var countdownBinding: ViewStandbyCountdownBinding
    private lateinit var editBinding: ViewStandbyEditBlockBinding

    /**
     * Cloned from the countdown layout resource; applying it rearranges the shared
     * ConstraintLayout into countdown mode.
     */
    private lateinit var countDownModeConstraintSet: ConstraintSet
    /**
     * Captured from the inflated layout, so it holds the arrangement the screen starts with and is
     * used to return to the pickers.
     */
    private lateinit var editModeConstraintSet: ConstraintSet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStandbyBinding.inflate(layoutInflater)
        layoutEditBinding = binding.activityStandbyConstraintlayoutEdit
        countdownBinding = layoutEditBinding.standbyCountdownBlock
        editBinding = layoutEditBinding.standbyEditBlock
        setContentView(binding.root)
        initViews()
        initBindings()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarTheme()
        // Runs on every resume, so returning to the screen resets the pickers to 0 h 10 min and
        // discards an earlier selection.
        initPickerTime()
    }

    private fun observeData() {
        observeLiveData(viewModel.remainingTimeLiveData) { ui ->
            countdownBinding.standbyHoursCountdownTextview.text = ui.hours
            countdownBinding.standbyMinutesCountdownTextview.text = ui.minutes
            // The seconds text view sits directly in the constraint layout, not inside the
            // countdown block.
            layoutEditBinding.standbySecondsCountdownTextview.text = ui.seconds
        }
        // Both events carry a Boolean that is passed on as the animate flag.
        observeEvent(viewModel.startCountDownEvent, ::startCountDown)
        observeEvent(viewModel.stopCountDownEvent, ::stopCountDown)
    }

    private fun initPickerTime() {
        editBinding.standbyHoursPicker.value = 0
        editBinding.standbyMinutesPicker.value = 10
    }

    private fun startCountDown(animate: Boolean) {
        if (animate) {
            // The transition has to begin before applyTo so the constraint change is animated
            // instead of applied instantly.
            TransitionManager.beginDelayedTransition(layoutEditBinding.standbyConstraintlayout)
        }
        layoutEditBinding.standbyLogo.loopAnimationIfNotAnimated()
        countDownModeConstraintSet.applyTo(layoutEditBinding.standbyConstraintlayout)
    }

    private fun stopCountDown(animate: Boolean) {
        if (animate) {
            TransitionManager.beginDelayedTransition(layoutEditBinding.standbyConstraintlayout)
        }
        layoutEditBinding.standbyLogo.playProgressAnimationIfAnimated()
        editModeConstraintSet.applyTo(layoutEditBinding.standbyConstraintlayout)
    }

    private fun initViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This clone must run before any countdown set is applied, while the layout still has its
        // edit arrangement; otherwise stopCountDown would restore countdown positions.
        editModeConstraintSet = ConstraintSet().apply {
            clone(layoutEditBinding.standbyConstraintlayout)
        }
        countDownModeConstraintSet = ConstraintSet().apply {
            clone(this@StandbyActivity, R.layout.activity_standby_constraintlayout_countdown)
        }
        initializePickers()
    }

    private fun initBindings() {
        binding.standbyAppbar.toolbar.apply {
            accessibilityHeading()
            title = getString(R.string.settings_standby)
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        layoutEditBinding.standbyStartButton.setOnClickListener {
            viewModel.onStartStandbyRequest(pickersTimeInMillis)
        }
        layoutEditBinding.standbyCancelButton.setOnClickListener {
            viewModel.onStopStandbyRequest()
        }
    }

    /**
     * The picker value equals the picker index, which equals the hour or minute shown. For
     * example, 01 h and 30 min gives 3,600,000 + 1,800,000 = 5,400,000 ms.
     */
    private val pickersTimeInMillis: Long
        get() {
            var timeInMillis = 0L
            timeInMillis += editBinding.standbyHoursPicker.value * 3600000L
            timeInMillis += editBinding.standbyMinutesPicker.value * 60000L
            return timeInMillis
        }

    private fun initializePickers() {
        // Index i shows i as two digits, so index 5 shows "05" and the value read back is 5.
        val hours = Array(NUMBER_PICKER_HOURS_COUNT) { i -> String.format("%02d", i) }
        val minutes = Array(NUMBER_PICKER_MINUTES_COUNT) { i -> String.format("%02d", i) }

        editBinding.standbyHoursPicker.apply {
            displayedValues = hours
            minValue = 0
            maxValue = hours.lastIndex
        }

        editBinding.standbyMinutesPicker.apply {
            displayedValues = minutes
            minValue = 0
            maxValue = minutes.lastIndex
        }

        // One listener serves both pickers, because the start button depends on the two values
        // together.
        val onValueChangeListener = OnNumberPickerValueChangeListener(this)

        editBinding.standbyHoursPicker.setOnValueChangeListenerInScrolling(onValueChangeListener)
        editBinding.standbyMinutesPicker.setOnValueChangeListenerInScrolling(onValueChangeListener)
    }

    companion object {

        /**
         * 24 entries give hours 00–23, and 60 entries give minutes 00–59.
         */
        private const val NUMBER_PICKER_HOURS_COUNT = 24
        private const val NUMBER_PICKER_MINUTES_COUNT = 60

        /**
         * Builds a plain explicit intent with no extras.
         */
        fun getStartIntent(context: Context) = Intent(context, StandbyActivity::class.java)
    }

    /**
     * Holds the activity weakly. If it has been collected, callbacks return without doing
     * anything.
     */
    private class OnNumberPickerValueChangeListener(standbyActivity: StandbyActivity) :
        NumberPickerView.OnValueChangeListenerInScrolling {

        private val refStandbyActivity = WeakReference(standbyActivity)

        @Suppress("ComplexCondition")
        override fun onValueChangeInScrolling(picker: NumberPickerView, oldVal: Int, newVal: Int) {
            val standbyActivity = refStandbyActivity.get() ?: return
            standbyActivity.apply {
                val startButton = layoutEditBinding.standbyStartButton
                // Disable the start button once both pickers reach zero, otherwise enable it
                startButton.isEnabled = when {
                    // Worked example: hours at 0, minutes scrolled from 1 to 0 while the button is
                    // enabled hits the first branch and disables it. Scrolling minutes on to 5
                    // then hits the second branch and enables it again.
                    editBinding.standbyMinutesPicker.value <= 0 &&
                        editBinding.standbyHoursPicker.value <= 0 &&
                        startButton.isEnabled -> false
                    !startButton.isEnabled -> true
                    else -> startButton.isEnabled
                }
            }
        }
    }
}
