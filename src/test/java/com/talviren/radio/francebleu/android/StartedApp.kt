/*
 * Starts the app's activities under Robolectric and drives them by their visible text. start
 * resolves an intent to an activity, builds it and records its controller in started. settle then
 * advances the main looper with real sleeps between turns, laying out every Compose root and
 * drawing the window each time. texts, await and tap find the Compose roots in the view tree and
 * flatten their unmerged semantics trees in pre-order. started is shared across calls: each start
 * finishes the earlier activities, and endActivities ends them without the controllers.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.talviren.radio.francebleu.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.lifecycleScope
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import java.time.Duration
import kotlinx.coroutines.cancel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTrace

/**
 * Drives the app from its start as a user does: the activity that answers an intent, the screen's
 * texts, a tap on a text. Between looper turns the Compose views are measured and laid out, as a
 * frame does on a device (Robolectric draws no frames, and Compose lays out a new screen while
 * drawing).
 */
object StartedApp {
    /**
     * Controllers of every activity built by start, in order; emptied by finishActivities and
     * endActivities.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Starts the activity that answers [intent] (the launcher by default) and lets it settle. The
     * activities of an earlier start are finished and destroyed first.
     */
    fun start(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Activity {
        finishActivities()
        // frames come every 16 ms as the clock moves, as a display gives them: an endless
        // animation (a shimmer) does not move the clock itself, frame after frame
        ShadowChoreographer.setPaused(true)
        // With frames paused and a 16 ms delay, frame callbacks run only as the looper clock
        // passes each step, so one 100 ms idleFor in settle gives about six frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        // Limiting the intent to the app's package resolves only the app's own activities; when
        // none answers, resolveActivity gives null and the !! throws.
        intent.setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(target.packageName, target.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(target.name) as Class<Activity>
        // The controller is recorded before setup, so an activity whose setup throws is still
        // finished by the next start. setup takes the activity through create, start, post-create,
        // resume and visible.
        return Robolectric.buildActivity(type, intent).also { started += it }.setup().get().also { settle(it) }
    }

    /** Finishes and destroys every activity started so far, as its user or the system would. */
    fun finishActivities() {
        // Each activity is handled on its own: a failure is printed and the rest are still
        // finished.
        started.forEach { controller ->
            runCatching { controller.get().finish(); controller.close() }
                .onFailure { System.err.println("finishing ${controller.get()}: $it") }
        }
        started.clear()
    }

    /**
     * Ends what the activities of an earlier test still run, as the end of its process does: their
     * lifecycle's coroutines and their view models (the display they would close on is gone).
     */
    fun endActivities() {
        // Unlike finishActivities, nothing is finished or destroyed: the lifecycle scope's
        // coroutines are cancelled and clearing the store clears each view model. The cast needs
        // every started activity to be a ComponentActivity.
        started.map { it.get() as ComponentActivity }.forEach {
            it.lifecycleScope.cancel()
            it.viewModelStore.clear()
        }
        started.clear()
    }

    /** Looper turns with real time between them (the app's IO runs on real threads), each followed by a layout. */
    fun settle(activity: Activity, turns: Int = 20) = repeat(turns) {
        // Real sleep lets the app's background threads post their results before the main looper
        // runs them.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Layout is forced on each root before drawing, so the draw sees the sizes of the new
        // content.
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        draw(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric keeps every finished trace section, and each frame adds Compose's
        ShadowTrace.getPreviousSections().clear()
    }

    /** Looper turns until the screen shows [text], or fails after about ten seconds. */
    fun await(activity: Activity, text: String): List<String> {
        // Each turn sleeps 50 ms of real time, so the 100 turns spend at least five seconds before
        // the failure.
        repeat(100) {
            settle(activity, 1)
            // Returns every text on screen, not just the one awaited.
            texts(activity).let { if (text in it) return it }
        }
        throw AssertionError("no \"$text\" on screen: ${texts(activity)}")
    }

    /** The texts on screen, in the order of the semantics tree. */
    fun texts(activity: Activity): List<String> = composeRoots(activity.window.decorView).flatMap { root ->
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .map { it.text }
    }

    /** Taps the element showing [text] (the node itself or the nearest clickable parent), then settles. */
    fun tap(activity: Activity, text: String) {
        // The first node in pre-order with a text entry equal to text; a text that only contains
        // it does not match.
        val node = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: throw AssertionError("no \"$text\" on screen: ${texts(activity)}")
        // Climbs from the node through its parents to the first with an OnClick action, so a label
        // inside a clickable row taps the row; firstNotNullOf throws when no ancestor is
        // clickable.
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        settle(activity)
    }

    /** Onboarding is done once a department and a station are stored (NeedDisplayOnboardingUseCase). */
    fun finishOnboarding() {
        val koin = GlobalContext.get()
        val departments = koin.get<DepartmentRepository>()
        // The first department with at least one station; first throws if none has any.
        val department = departments.all().first { departments.stations(it.code).isNotEmpty() }
        departments.select(department.code)
        koin.get<StationRepository>().changeCurrentStation(departments.stations(department.code).first().radioStation)
    }

    /**
     * Draws the window, as a frame does (a view may start work as it draws: the image viewer loads
     * its image). Only in native graphics mode: the legacy mode cannot draw Compose's content.
     */
    private fun draw(view: View) {
        // A zero-sized view cannot back a bitmap, so nothing is drawn until the window has been
        // laid out.
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE || view.width == 0 || view.height == 0) return
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Descent stops at the first Compose root on each branch, and an invisible view hides its
     * whole subtree.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
