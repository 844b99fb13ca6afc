/*
 * Shows a standby countdown screen where the user picks hours and minutes on two number pickers,
 * starts or cancels a countdown, and sees the remaining hours, minutes and seconds. onCreate
 * inflates nested bindings, gets a StandbyViewModel from the injected factory, then sets up views,
 * click handlers and observers in that order. Start and cancel clicks go to the view model, and
 * its start and stop events swap the constraint layout between two ConstraintSets, with an
 * optional transition. A scrolling listener shared by both pickers turns the start button on or
 * off from the two picker values.
 */
package com.talviren.radio.francebleu.android.present.screen.standby

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager

import cn.carbswang.android.numberpickerview.library.NumberPickerView

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivityStandbyBinding
import com.talviren.radio.francebleu.android.present.databinding.ActivityStandbyConstraintlayoutEditBinding
import com.talviren.radio.francebleu.android.present.databinding.ViewStandbyCountdownBinding
import com.talviren.radio.francebleu.android.present.databinding.ViewStandbyEditBlockBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.loopAnimationIfNotAnimated
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.playProgressAnimationIfAnimated

import dagger.android.AndroidInjection

import java.lang.ref.WeakReference

import javax.inject.Inject

@Suppress("TooManyFunctions")
class StandbyActivity : BaseActivity() {

    companion object {

        /**
         * Builds an explicit intent that targets this activity, for callers to pass to
         * startActivity.
         */
        fun getStartIntent(context: Context) = Intent(context, StandbyActivity::class.java)

        /**
         * Picker sizes give hours 00 to 23 and minutes 00 to 59.
         */
        private const val NUMBER_PICKER_HOURS_COUNT: Int = 24
        private const val NUMBER_PICKER_MINUTES_COUNT: Int = 60
    }

    /**
     * Set by AndroidInjection.inject in onCreate, which must run before the ViewModelProvider call
     * reads it.
     */
    @Inject
    lateinit var standbyViewModelFactory: StandbyViewModel.StandbyViewModelFactory
    lateinit var viewmodel: StandbyViewModel

    private lateinit var binding: ActivityStandbyBinding
    /**
     * Included constraint layout that holds the start and cancel buttons, the logo, the seconds
     * text and the two nested blocks below.
     */
    private lateinit var layoutEditBinding: ActivityStandbyConstraintlayoutEditBinding
    private lateinit var countdownBinding: ViewStandbyCountdownBinding
    private lateinit var editBinding: ViewStandbyEditBlockBinding

    /**
     * Edit mode is cloned from the inflated layout, while countdown mode is cloned from a separate
     * layout resource.
     */
    private lateinit var editModeConstraintSet: ConstraintSet
    private lateinit var countDownModeConstraintSet: ConstraintSet

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Nested bindings are pulled out once so that later methods can reach inner views
        // directly.
        binding = ActivityStandbyBinding.inflate(layoutInflater).also {
            layoutEditBinding = it.activityStandbyConstraintlayoutEdit
            countdownBinding = layoutEditBinding.standbyCountdownBlock
            editBinding = layoutEditBinding.standbyEditBlock
        }

        setContentView(binding.root)
        AndroidInjection.inject(this)

        viewmodel = ViewModelProvider(this, standbyViewModelFactory)
            .get(StandbyViewModel::class.java)

        // initViews builds the ConstraintSets that startCountDown and stopCountDown apply, so it
        // runs before observeData subscribes to those events.
        initViews()
        initBindings()
        observeData()
    }

    override fun onResume() {
        super.onResume()

        viewmodel.bindDisplayedView()
        // Resets the pickers to 0 h 10 min on each resume, so a selection made before leaving the
        // screen is not kept.
        initPickerTime()
    }

    private fun observeData() {
        with(viewmodel) {
            observeLiveData(this@StandbyActivity, hours) {
                countdownBinding.standbyHoursCountdownTextview.text = it
            }
            observeLiveData(this@StandbyActivity, minutes) {
                countdownBinding.standbyMinutesCountdownTextview.text = it
            }
            observeLiveData(this@StandbyActivity, seconds) {
                // The seconds text is in the outer constraint layout, not in the countdown block.
                layoutEditBinding.standbySecondsCountdownTextview.text = it
            }

            // Each event carries a Boolean that chooses whether the layout change is animated.
            observeEvent(this@StandbyActivity, startCountDownEvent) { startCountDown(it) }
            observeEvent(this@StandbyActivity, stopCountDownEvent) { stopCountDown(it) }
        }
    }

    /**
     * call it in onResume to really init number picker time scroll
     */
    private fun initPickerTime() {
        // Values are indexes into the displayed arrays, so 10 shows as "10" on the minutes picker.
        editBinding.standbyHoursPicker.value = 0
        editBinding.standbyMinutesPicker.value = 10
    }

    private fun startCountDown(animate: Boolean) {
        // beginDelayedTransition must come before applyTo so the constraint change is animated;
        // without it the layout jumps straight to countdown mode.
        if (animate) TransitionManager.beginDelayedTransition(layoutEditBinding.standbyConstraintlayout)
        layoutEditBinding.standbyLogo.loopAnimationIfNotAnimated()
        countDownModeConstraintSet.applyTo(layoutEditBinding.standbyConstraintlayout)
    }

    private fun stopCountDown(animate: Boolean) {
        if (animate) TransitionManager.beginDelayedTransition(layoutEditBinding.standbyConstraintlayout)
        layoutEditBinding.standbyLogo.playProgressAnimationIfAnimated()
        editModeConstraintSet.applyTo(layoutEditBinding.standbyConstraintlayout)
    }

    private fun initViews() {
        binding.toolbar.accessibilityHeading()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The clone is taken before any countdown set is applied, so it records the edit-mode
        // constraints.
        editModeConstraintSet = ConstraintSet()
            .apply { clone(layoutEditBinding.standbyConstraintlayout) }
        countDownModeConstraintSet = ConstraintSet()
            .apply { clone(this@StandbyActivity, R.layout.activity_standby_constraintlayout_countdown) }

        initializePickers()
    }

    private fun initBindings() {
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        with(layoutEditBinding) {
            standbyStartButton.setOnClickListener {
                // The picker time is read at click time, for example 1 h 30 min gives 3 600 000 +
                // 1 800 000 = 5 400 000 ms.
                viewmodel.handleStartCountdown(getPickersTimeInMillis())
            }

            standbyCancelButton.setOnClickListener {
                viewmodel.handleStopCountdown()
            }
        }
    }

    private fun getPickersTimeInMillis(): Long {
        return with(editBinding) {
            (standbyHoursPicker.value * 1000 * 60 * 60 + standbyMinutesPicker.value * 1000 * 60).toLong()
        }
    }

    private fun initializePickers() {
        // "%02d" pads single digits, so index 5 is shown as "05".
        val pickerHoursValues = Array(NUMBER_PICKER_HOURS_COUNT) { "%02d".format(it) }
        val pickerMinutesValues = Array(NUMBER_PICKER_MINUTES_COUNT) { "%02d".format(it) }

        with(editBinding) {
            standbyHoursPicker.apply {
                displayedValues = pickerHoursValues
                minValue = 0
                // minValue 0 and maxValue size - 1 make each picker value equal to the index of
                // its displayed string.
                maxValue = pickerHoursValues.size - 1
            }
            standbyMinutesPicker.apply {
                displayedValues = pickerMinutesValues
                minValue = 0
                maxValue = pickerMinutesValues.size - 1
            }

            // One listener serves both pickers and reads both values, whichever picker moved.
            val listener = OnNumberPickerValueChangeListener(this@StandbyActivity)
            standbyHoursPicker.setOnValueChangeListenerInScrolling(listener)
            standbyMinutesPicker.setOnValueChangeListenerInScrolling(listener)
        }
    }

    /**
     * StandbyActivity weakReference to prevent memoryLeak on UI element
     */
    private class OnNumberPickerValueChangeListener(standbyActivity: StandbyActivity) :
        NumberPickerView.OnValueChangeListenerInScrolling {

        /**
         * If the activity has been collected, get() returns null and the callback does nothing.
         */
        private val refStandbyActivity: WeakReference<StandbyActivity?> = WeakReference(standbyActivity)

        override fun onValueChangeInScrolling(picker: NumberPickerView, oldVal: Int, newVal: Int) {
            refStandbyActivity.get()?.apply {
                layoutEditBinding.standbyStartButton.apply {
                    // When both pickers read zero and the button is on, it is turned off; in every
                    // other case the expression yields true, so the button ends up on.
                    isEnabled = if (editBinding.standbyMinutesPicker.value <= 0 &&
                        editBinding.standbyHoursPicker.value <= 0 && isEnabled
                    ) {
                        false
                    } else {
                        if (!isEnabled) true else isEnabled
                    }
                }
            }
        }
    }
}
