/*
 * Checks the rating prompt against its launch counter and its postpone counter. Launches are
 * recorded with hitAppLaunch, then a ViewBuilder that asks for at least five launches reports
 * through its StartedListener whether the prompt started. When it starts, the activity intent it
 * queued is replayed into RatingActivity, and the screen's buttons and stored postpone count are
 * checked. Within a test, every RfRating.with call sees the counts recorded by earlier ones.
 */
package com.talviren.rating

import android.app.Application
import android.widget.TextView
import com.talviren.rating.data.PostponeDatastore
import com.talviren.rating.data.RfRating
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RfRatingTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds a new prompt request on each call and returns the one listener event it produced;
     * single() fails the test if the listener fired zero times or more than once.
     */
    private fun showAfterFiveLaunches(): String {
        val events = mutableListOf<String>()
        RfRating.with(context).viewBuilder
            .atLeastLaunchCount(5)
            .setStartedListener(object : RfRating.ViewBuilder.StartedListener {
                override fun onRatingStarted() { events += "started" }
                override fun onRatingNotStarted() { events += "not started" }
            })
            .show()
        return events.single()
    }

    @Test
    fun promptShowsAfterFiveLaunchesAndOptOutStopsIt() {
        val rating = RfRating.with(context)
        repeat(4) { rating.hitAppLaunch() }
        // Four launches are one short of the threshold, so the prompt must not start and no
        // activity intent may be queued.
        assertEquals("not started", showAfterFiveLaunches())
        assertNull(shadowOf(context).nextStartedActivity)

        rating.hitAppLaunch()
        assertEquals("started", showAfterFiveLaunches())
        val intent = shadowOf(context).nextStartedActivity

        // The intent taken from the started activity is replayed into a Robolectric controller, so
        // the screen is created the way the prompt launched it.
        val controller = Robolectric.buildActivity(RatingActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("Noter l'application", activity.findViewById<TextView>(R.id.rating_rate_button).text.toString())
        // The first display is one postpone hit: base 5 doubled once.
        assertEquals(10, PostponeDatastore(context).count)

        activity.findViewById<TextView>(R.id.rating_optout_button).performClick()
        assertEquals(RatingActivity.RESULT_OPTOUT, shadowOf(activity).resultCode)
        // After opt-out the prompt stays off, even though the launch count still meets the
        // threshold.
        assertEquals("not started", showAfterFiveLaunches())
    }

    @Test
    fun postponedPromptWaitsForItsCountThenShowsAgain() {
        val rating = RfRating.with(context)
        repeat(5) { rating.hitAppLaunch() }
        // With five launches recorded and the postpone count set to three by hand, the next two
        // requests are refused and the third starts the prompt.
        PostponeDatastore(context).count = 3
        assertEquals("not started", showAfterFiveLaunches())
        assertEquals("not started", showAfterFiveLaunches())
        assertEquals("started", showAfterFiveLaunches())
    }
}
