/*
 * Records tagged actions and app launches, and decides whether the rating screen may be shown and
 * then launches it. RfRating writes hits through its own datastores. ViewBuilder collects the
 * display settings and the per-action minimum hit counts. It then reads the same preference files
 * through new datastore instances to check opt-out, minimum hits and postponement, in that order,
 * before starting RatingActivity with every setting packed as intent extras. A StartedListener
 * hears the outcome of each show call.
 */
package com.talviren.rating.data

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talviren.rating.R
import com.talviren.rating.RatingActivity

class RfRating private constructor(private val context: Context) {

    companion object {
        /**
         * A single tag shared by hitAppLaunch, which counts launches, and atLeastLaunchCount,
         * which filters on them.
         */
        private const val APP_LAUNCH_ACTION_TAG = "rating.launch.app.action"

        @JvmStatic
        fun with(context: Context) = RfRating(context.applicationContext)
    }

    private val hitsDatastore: HitsDatastore = HitsDatastore(context)
    private val postponeDatastore: PostponeDatastore = PostponeDatastore(context)

    class ViewBuilder(private val context: Context) {

        private val hitsDatastore: HitsDatastore = HitsDatastore(context)
        private val postponeDatastore: PostponeDatastore = PostponeDatastore(context)

        // Maps each action tag to the hits it needs. Setting the same tag again replaces the
        // earlier minimum.
        private val filterActionMinHits: MutableMap<String, Int> = mutableMapOf()

        // -1 stands for "no background drawable set", and it is sent to the activity unchanged.
        private var backgroundResId: Int = -1
        @ColorInt private var backgroundColor: Int = ContextCompat.getColor(context, R.color.rating_primary)
        @ColorInt private var accentColor: Int = ContextCompat.getColor(context, R.color.rating_primary_dark)
        // Formatted once, when the builder is built, with the label from getApplicationName;
        // setTitleLabel overrides it later.
        private var title: String = context.getString(R.string.rating_title_fmt, getApplicationName())
        private var subtitle: String = context.getString(R.string.rating_subtitle)
        private var rateAction: String = context.getString(R.string.rating_rate)
        private var postponeAction: String = context.getString(R.string.rating_postpone)
        private var optoutAction: String = context.getString(R.string.rating_optout)

        private var packageName: String = context.packageName

        private var startedListener: StartedListener? = null

        fun setPackageName(packageName: String) = apply {
            this.packageName = packageName
        }

        fun atLeastLaunchCount(hits: Int) = apply {
            filterOnAction(APP_LAUNCH_ACTION_TAG, hits)
        }

        // A minimum of 0 is stored but skipped by areActionsFulfilled, so it never blocks showing.
        fun filterOnAction(action: String, minHits: Int = 1) = apply {
            filterActionMinHits[action] = minHits
        }

        fun setHeaderBackgroundResId(@DrawableRes resId: Int) = apply {
            this.backgroundResId = resId
        }

        fun setHeaderBackgroundColor(@ColorInt color: Int) = apply {
            this.backgroundColor = color
        }

        fun setAccentColor(@ColorInt color: Int) = apply {
            this.accentColor = color
        }

        fun setTitleLabel(@StringRes resId: Int) = setTitleLabel(context.getString(resId))

        fun setTitleLabel(title: String) = apply {
            this.title = title
        }

        fun setSubtitleLabel(@StringRes resId: Int) = setSubtitleLabel(context.getString(resId))

        fun setSubtitleLabel(subtitle: String) = apply {
            this.subtitle = subtitle
        }

        fun setRateActionLabel(@StringRes resId: Int) = setRateActionLabel(context.getString(resId))

        fun setRateActionLabel(rateAction: String) = apply {
            this.rateAction = rateAction
        }

        fun setPostponeActionLabel(@StringRes resId: Int) =
                setPostponeActionLabel(context.getString(resId))

        fun setPostponeActionLabel(postponeAction: String) = apply {
            this.postponeAction = postponeAction
        }

        fun setOptoutActionLabel(@StringRes resId: Int) =
                setOptoutActionLabel(context.getString(resId))

        fun setOptoutActionLabel(optoutAction: String) = apply {
            this.optoutAction = optoutAction
        }

        fun setStartedListener(listener: StartedListener) = apply {
            startedListener = listener
        }

        // The rating screen starts only after all preconditions pass, and the listener is told
        // before the activity starts.
        fun show() {
            if (!validatePreconditions()) {
                startedListener?.onRatingNotStarted()
                return
            }
            startedListener?.onRatingStarted()
            context.startActivity(getRatingIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        // No new-task flag is needed here because an Activity launches the screen, and the result
        // returns to it under requestCode.
        fun showForResult(activity: AppCompatActivity, requestCode: Int) {
            if (!validatePreconditions()) {
                startedListener?.onRatingNotStarted()
                return
            }
            startedListener?.onRatingStarted()
            activity.startActivityForResult(getRatingIntent(), requestCode)
        }

        fun showForResult(fragment: Fragment, requestCode: Int) {
            if (!validatePreconditions()) {
                startedListener?.onRatingNotStarted()
                return
            }
            startedListener?.onRatingStarted()
            fragment.startActivityForResult(getRatingIntent(), requestCode)
        }

        // A labelRes of 0 means the label is not a resource, so the literal label is used; if that
        // is null too, the library's fallback string is used.
        private fun getApplicationName(): String {
            val appLabelRes = context.applicationInfo.labelRes
            return if (appLabelRes == 0) {
                context.applicationInfo.nonLocalizedLabel?.toString()
            } else {
                context.getString(appLabelRes)
            } ?: context.getString(R.string.rating_app_name_fallback)
        }

        private fun getRatingIntent(): Intent {
            val intent = Intent(context, RatingActivity::class.java)

            // This value is the launch-count minimum, and it is null unless atLeastLaunchCount or
            // filterOnAction with the launch tag was called.
            intent.putExtra("com.radiofance.rating.hits.extra.postpone_count_base",
                    filterActionMinHits[APP_LAUNCH_ACTION_TAG])

            intent.putExtra("com.radiofance.rating.hits.extra.background_res_id", backgroundResId)
            intent.putExtra("com.radiofance.rating.hits.extra.background_color", backgroundColor)
            intent.putExtra("com.radiofance.rating.hits.extra.accent_color", accentColor)
            intent.putExtra("com.radiofance.rating.hits.extra.title", title)
            intent.putExtra("com.radiofance.rating.hits.extra.subtitle", subtitle)
            intent.putExtra("com.radiofance.rating.hits.extra.rate_action", rateAction)
            intent.putExtra("com.radiofance.rating.hits.extra.postpone_action", postponeAction)
            intent.putExtra("com.radiofance.rating.hits.extra.optout_action", optoutAction)
            intent.putExtra("com.radiofance.rating.hits.extra.package_name", packageName)

            return intent
        }

        // The order matters: postponement is consumed only after the opt-out and hit checks pass,
        // so a blocked call never spends a postponed showing.
        private fun validatePreconditions(): Boolean {
            if (isOptout()) return false

            if (!areActionsFulfilled()) return false

            return !decreasePostponeCount()
        }

        private fun isOptout(): Boolean {
            return postponeDatastore.count == PostponeDatastore.POSTPONE_INFINITE
        }

        private fun areActionsFulfilled(): Boolean {
            // Every filter must be met. For example, a minimum of 3 against 2 recorded hits
            // returns false at once.
            for ((key, value) in filterActionMinHits) {
                if (value == 0) continue
                val hits = hitsDatastore.getHitCount(key)
                if (value > hits) return false
            }
            return true
        }

        // Consumes one postponed showing; returns true while the rating is still postponed.
        private fun decreasePostponeCount(): Boolean {
            val postponeCount = postponeDatastore.count
            // Example: a stored count of 3 becomes 2 and the call returns true. The same happens
            // for 2, which becomes 1. At 1, 0, or the opt-out value, nothing is written and
            // showing goes ahead.
            if (postponeCount > 1) {
                postponeDatastore.count = postponeCount - 1
                return true
            }
            return false
        }

        // Exactly one of these callbacks is called for each show or showForResult call that a
        // listener is set for.
        interface StartedListener {
            fun onRatingStarted()
            fun onRatingNotStarted()
        }
    }

    /**
     * Only the counter for this tag goes up. Whether the screen may be shown is checked only when
     * a ViewBuilder show method runs.
     */
    fun hitAction(tag: String) {
        hitsDatastore.addHit(tag)
    }

    fun hitAppLaunch() {
        hitAction(APP_LAUNCH_ACTION_TAG)
    }

    /**
     * Clears all hit counts and the postpone counter together, which also lifts an opt-out.
     */
    fun reset() {
        hitsDatastore.clear()
        postponeDatastore.clear()
    }

    /**
     * Each access builds a fresh ViewBuilder with default settings, so configure and show from one
     * chained instance.
     */
    val viewBuilder: ViewBuilder
        get() = ViewBuilder(context)
}
