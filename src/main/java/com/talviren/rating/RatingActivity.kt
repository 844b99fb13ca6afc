/*
 * Shows a screen asking the user to rate the app, set up entirely from Intent extras, and reports
 * the user's choice through the activity result codes. Each time it opens, unless the user has
 * opted out, it records a postpone hit and stores a new postpone count that doubles with every
 * hit. The rate button starts the Play in-app review flow. Both the rate and optout buttons store
 * POSTPONE_INFINITE, which later openings check before counting.
 */
package com.talviren.rating

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.google.android.play.core.review.ReviewManagerFactory
import com.talviren.rating.data.HitsDatastore
import com.talviren.rating.data.PostponeDatastore
import kotlin.math.pow

class RatingActivity : AppCompatActivity() {

    /**
     * Lazy, so findViewById runs on first use, after setContentView in onCreate; any earlier
     * access would find no view.
     */
    private val headerBackgroundImageView by lazy { findViewById<ImageView>(R.id.rating_header_background) }
    private val titleTextView by lazy { findViewById<TextView>(R.id.rating_title) }
    private val subtitleTextView by lazy { findViewById<TextView>(R.id.rating_subtitle) }
    private val rateButton by lazy { findViewById<AppCompatButton>(R.id.rating_rate_button) }
    private val postponeTextView by lazy { findViewById<TextView>(R.id.rating_postpone_button) }
    private val optoutTextView by lazy { findViewById<TextView>(R.id.rating_optout_button) }

    /**
     * Both stores are given the application context, so they get no reference to this activity.
     */
    private val postponeDatastore by lazy { PostponeDatastore(applicationContext) }
    private val hitsDatastore by lazy { HitsDatastore(applicationContext) }

    /**
     * Defaults to 0 when the caller gives no base, and then calcPostponeCount yields 0 for any hit
     * count.
     */
    private val postponeCountBase by lazy { intent.getIntExtra(EXTRA_POSTPONE_COUNT_BASE, 0) }
    private val storePackageName by lazy { intent.getStringExtra(EXTRA_PACKAGE_NAME) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rating)

        // Preset result: leaving by the postpone link or the back key returns RESULT_POSTPONED
        // unless a later setResult replaces it.
        setResult(RESULT_POSTPONED)

        incrementPostponeCount()

        titleTextView.text = intent.getStringExtra(EXTRA_TITLE_LABEL)
        subtitleTextView.text = intent.getStringExtra(EXTRA_SUBTITLE_LABEL)

        rateButton.text = intent.getStringExtra(EXTRA_RATE_ACTION_LABEL)
        postponeTextView.text = intent.getStringExtra(EXTRA_POSTPONE_ACTION_LABEL)
        optoutTextView.text = intent.getStringExtra(EXTRA_OPTOUT_ACTION_LABEL)

        // Each optional extra uses -1 as "not given", and the layout's own look is kept when it is
        // absent.
        intent
            .getIntExtra(EXTRA_BACKGROUND_COLOR, -1)
            .takeIf { it != -1 }
            ?.let { headerBackgroundImageView.setBackgroundColor(it) }

        intent
            .getIntExtra(EXTRA_BACKGROUND_RES_ID, -1)
            .takeIf { it != -1 }
            ?.let { drawableResId ->
                try {
                    // Any exception from loading the drawable is only printed, so the screen still
                    // opens without it.
                    headerBackgroundImageView.setImageResource(drawableResId)
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }

        intent
            .getIntExtra(EXTRA_ACCENT_COLOR, -1)
            .takeIf { it != -1 }
            ?.let { colorInt ->
                ViewCompat.setBackgroundTintList(
                    rateButton,
                    ColorStateList.valueOf(colorInt)
                )
            }

        rateButton.setOnClickListener {
            launchInAppReview()
            // Rating also counts as opting out, so later openings skip the postpone counting.
            // Finishing is left to the review flow's callback, which runs after this result is
            // set.
            postponeDatastore.count = PostponeDatastore.POSTPONE_INFINITE // optout
            setResult(RESULT_RATING)
        }

        // Finishing here keeps the RESULT_POSTPONED set in onCreate.
        postponeTextView.setOnClickListener { finish() }

        optoutTextView.setOnClickListener {
            postponeDatastore.count = PostponeDatastore.POSTPONE_INFINITE
            setResult(RESULT_OPTOUT)
            finish()
        }
    }

    private fun incrementPostponeCount() {
        // An opted-out user gets no hit recorded, and the stored count stays POSTPONE_INFINITE.
        if (postponeDatastore.count == PostponeDatastore.POSTPONE_INFINITE) return // app user has opted out.

        hitsDatastore.addHit(ACTION_TAG_HIT_POSTPONE)

        val hitCount = hitsDatastore.getHitCount(ACTION_TAG_HIT_POSTPONE)

        // The count is read after the hit is added. For example, base 3 with 2 recorded hits gives
        // 3 * 2^2 = 12, and with 3 hits gives 24.
        postponeDatastore.count = calcPostponeCount(postponeCountBase, hitCount)
    }

    /**
     * Pure function to calculate postpone count considering a base value and hit count.
     */
    fun calcPostponeCount(base: Int, hitCount: Int): Int = base * 2.0.pow(hitCount).toInt()

    /**
     * Asks Play for a ReviewInfo and then shows the review flow. The activity finishes once that
     * flow completes, or right away if the request fails.
     */
    private fun launchInAppReview() {
        ReviewManagerFactory.create(this).let { manager ->
            manager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    val reviewInfo = request.result
                    manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener { finish() }
                } else {
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Tag under which HitsDatastore counts the openings of this screen.
         */
        private const val ACTION_TAG_HIT_POSTPONE = "rating.postpone.app.action"

        /**
         * Built on RESULT_FIRST_USER (1), these give 1, 2 and 3, clear of RESULT_OK and
         * RESULT_CANCELED.
         */
        const val RESULT_POSTPONED = Activity.RESULT_FIRST_USER
        const val RESULT_OPTOUT = Activity.RESULT_FIRST_USER + 1
        const val RESULT_RATING = Activity.RESULT_FIRST_USER + 2

        /**
         * Intent keys callers must use to configure the screen; the labels, colours and drawable
         * id are read in onCreate.
         */
        const val EXTRA_PACKAGE_NAME = "com.radiofance.rating.hits.extra.package_name"
        const val EXTRA_POSTPONE_COUNT_BASE = "com.radiofance.rating.hits.extra.postpone_count_base"
        const val EXTRA_TITLE_LABEL = "com.radiofance.rating.hits.extra.title"
        const val EXTRA_SUBTITLE_LABEL = "com.radiofance.rating.hits.extra.subtitle"
        const val EXTRA_RATE_ACTION_LABEL = "com.radiofance.rating.hits.extra.rate_action"
        const val EXTRA_POSTPONE_ACTION_LABEL = "com.radiofance.rating.hits.extra.postpone_action"
        const val EXTRA_OPTOUT_ACTION_LABEL = "com.radiofance.rating.hits.extra.optout_action"
        const val EXTRA_BACKGROUND_COLOR = "com.radiofance.rating.hits.extra.background_color"
        const val EXTRA_BACKGROUND_RES_ID = "com.radiofance.rating.hits.extra.background_res_id"
        const val EXTRA_ACCENT_COLOR = "com.radiofance.rating.hits.extra.accent_color"
    }
}
