/*
 * A single-line text view that centers text with an end ellipsis when it fits the view width, and
 * otherwise scrolls it horizontally with a Scroller. onTextChanged picks the mode, and startScroll
 * acts only in marquee mode. resumeScroll computes distance and duration and posts the start after
 * the first or repeat delay. computeScroll, run while drawing, ends each loop or restarts it from
 * the right edge. isPaused, mXPaused and mFirst carry state between these steps.
 */
package com.talviren.player.view.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView
import com.talviren.player.view.R

class AdaptiveAutoScrollTextView : AppCompatTextView {
    private var rollingInterval = 0
    private var scrollMode = 0
    private var scrollFirstDelay = FIRST_SCROLL_DELAY_DEFAULT.toLong()
    private var scrollRepeatDelay = SCROLL_REPEAT_DELAY_DEFAULT.toLong()
    private var adaptiveAutoScrollTextViewMode: AdaptiveAutoScrollTextViewMode? = null
    /**
     * X position where the next scroll starts: a pause stores the reached X here, and a repeat
     * loop sets it to minus the width so the text enters from the right edge.
     */
    private var mXPaused = 0
    private var mScroller: Scroller? = null
    private var mFirst = false
    private var isPaused = false

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        val a: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AdaptiveAutoScrollTextView)
        rollingInterval =
            a.getInt(
                R.styleable.AdaptiveAutoScrollTextView_scroll_interval,
                ROLLING_INTERVAL_DEFAULT
            )
        scrollMode = a.getInt(
            R.styleable.AdaptiveAutoScrollTextView_scroll_mode,
            ScrollMode.SCROLL_FOREVER.code
        )
        scrollFirstDelay = a.getInt(
            R.styleable.AdaptiveAutoScrollTextView_scroll_first_delay,
            FIRST_SCROLL_DELAY_DEFAULT
        ).toLong()
        scrollRepeatDelay = a.getInt(
            R.styleable.AdaptiveAutoScrollTextView_scroll_repeat_delay,
            SCROLL_REPEAT_DELAY_DEFAULT
        ).toLong()
        a.recycle()
        maxLines = 1
        setSingleLine()
        adaptiveAutoScrollTextViewMode = AdaptiveAutoScrollTextViewMode.STANDARD
        mFirst = true
        // Starts paused so that the first resumeScroll, which returns unless isPaused is set, can
        // run.
        isPaused = true
    }

    fun isPaused(): Boolean = isPaused

    fun startScroll() {
        if (adaptiveAutoScrollTextViewMode == AdaptiveAutoScrollTextViewMode.MARQUEE) {
            mXPaused = 0
            isPaused = true

            // The first run uses the first scroll delay
            mFirst = true

            resumeScroll()
        }
    }

    fun pauseScroll() {
        if (isPaused) return
        if (mScroller == null) return
        isPaused = true
        // Keeps the reached X, which resumeScroll uses as the start of its next scroll.
        mXPaused = mScroller!!.currX
        mScroller!!.abortAnimation()
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // Null or blank text keeps the current mode and scroller.
        if (text.isNullOrBlank()) return

        // Compares against the current width, which is 0 before layout, so no text fits then and
        // the view goes to marquee mode.
        if (isTextWidthFitTextViewWidth(text.toString())) {
            adaptiveAutoScrollTextViewMode = AdaptiveAutoScrollTextViewMode.STANDARD
            ellipsize = TextUtils.TruncateAt.END
            setWidth(0)
            gravity = Gravity.CENTER_HORIZONTAL
            stopScroll()
            mScroller = null
        } else {
            adaptiveAutoScrollTextViewMode = AdaptiveAutoScrollTextViewMode.MARQUEE
            ellipsize = null
            gravity = Gravity.START or Gravity.TOP
        }
    }

    private fun isTextWidthFitTextViewWidth(str: String): Boolean =
        getTextWidth(str) < width

    private fun getTextWidth(str: String): Int {
        val bounds = Rect()
        paint.getTextBounds(str, 0, str.length, bounds)
        return bounds.width()
    }

    override fun computeScroll() {
        super.computeScroll()
        if (mScroller == null) return
        if (isPaused) return

        if (mScroller!!.isFinished()) {
            // The scroller has finished a loop: stop, or restart from the right edge
            if (scrollMode == ScrollMode.SCROLL_ONCE.code) {
                stopScroll()
            } else {
                // Marks the view paused so resumeScroll runs again; mFirst false selects the
                // repeat delay.
                isPaused = true
                mXPaused = width * -1
                mFirst = false
                resumeScroll()
            }
        }
    }

    private fun resumeScroll() {
        if (!isPaused) return
        setHorizontallyScrolling(true)

        // Creates mScroller, if not already set.
        // LinearInterpolator gives smooth movements.
        if (mScroller == null) {
            mScroller = Scroller(context, LinearInterpolator())
            setScroller(mScroller)
        }
        val scrollingLen = calculateScrollingLen()
        // Example: text 800 px wide in a 400 px view with mXPaused 0 gives distance 800 - 0 - 200
        // = 600 and, with rollingInterval 10000, a duration of 10000 * 600 * 1.5 / 800 = 11250 ms.
        // A repeat loop with mXPaused -400 gives 1000 px and 18750 ms.
        val distance = scrollingLen - mXPaused - width / 2
        val duration = (rollingInterval * distance * 1.5 / scrollingLen).toInt()

        if (mFirst) {
            startScrolling(distance, duration, scrollFirstDelay)
        } else {
            // Reset the scroller before starting a new loop
            stopScroll()
            // Sets the start again because the reset does not change mXPaused.
            mXPaused = width * -1
            startScrolling(distance, duration, scrollRepeatDelay)
        }
    }

    private fun calculateScrollingLen(): Int {
        val tp = Rect()
        val str = text.toString()
        paint.getTextBounds(str, 0, str.length, tp)
        return tp.width()
    }

    // Starts the scroller after the given delay
    private fun startScrolling(distance: Int, duration: Int, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Reads mXPaused when the delayed action runs, and does nothing if the scroller
                // was cleared by then.
                mScroller?.startScroll(mXPaused, 0, distance, 0, duration)

                invalidate()
                // Clearing isPaused lets computeScroll follow this loop.
                isPaused = false
            },
            delay
        )
    }

    private fun stopScroll() {
        if (mScroller == null) return
        isPaused = true
        // A zero-distance, zero-duration scroll from 0 moves the scroll position back to the text
        // start.
        mScroller!!.startScroll(0, 0, 0, 0, 0)
    }

    private enum class ScrollMode(val code: Int) {
        SCROLL_ONCE(101),
        SCROLL_FOREVER(100);

        companion object {
            /**
             * Any code not listed falls back to SCROLL_ONCE.
             */
            fun byCode(code: Int): ScrollMode = enumValues<ScrollMode>()
                .toList().firstOrNull { it.code == code } ?: SCROLL_ONCE
        }
    }

    private enum class AdaptiveAutoScrollTextViewMode {
        STANDARD,
        MARQUEE
    }

    companion object {
        /**
         * Milliseconds, used in the Scroller duration and the postDelayed delays.
         */
        private const val ROLLING_INTERVAL_DEFAULT = 10000
        private const val FIRST_SCROLL_DELAY_DEFAULT = 1000
        private const val SCROLL_REPEAT_DELAY_DEFAULT = 1000
    }
}
