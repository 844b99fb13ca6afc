/*
 * Launches the debug activities with Robolectric and reads their Compose UI through its semantics
 * tree, without a Compose test rule. findCompose searches the activity's view hierarchy for the
 * Compose root. nodes() first idles the main looper so that composition has run, then lists the
 * merged semantics nodes. texts() and nodeWithDescription() filter those nodes, and clickBack()
 * runs the back arrow's click action and idles again so that finish() takes effect. The tests
 * check the visible strings, the enabled and disabled states, and that the screen finishes or
 * starts an intent.
 */
package com.talviren.radio.francebleu.android.screen.debug

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.screen.debug.buttons.ButtonsStyleActivity
import com.talviren.radio.francebleu.android.screen.debug.deeplink.DeeplinkActivity
import com.talviren.radio.francebleu.android.screen.debug.fonts.FontsStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {

    /**
     * A depth-first search that returns the first Compose root found, or null when no view in the
     * hierarchy is one.
     */
    private fun findCompose(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findCompose(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun Activity.nodes(): List<SemanticsNode> {
        // Idling runs pending composition and recomposition, so the tree read next matches the UI
        // that would be on screen.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findCompose(window.decorView) ?: error("no compose view")
        // With merging enabled, a row's child texts are gathered into one node's Text list, which
        // the deeplink test relies on.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * A node can carry several texts; all of them are flattened into one list.
     */
    private fun Activity.texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * The description must equal the whole one-item list, and single fails if no node or more than
     * one node matches.
     */
    private fun Activity.nodeWithDescription(description: String): SemanticsNode = nodes().single { node ->
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() == listOf(description)
    }

    private fun Activity.clickBack() {
        // The back arrow is found by the design module's default back description, so every screen
        // that uses it can be closed the same way.
        val back = nodeWithDescription(getString(R.string.back_default))
        val action = back.config.getOrNull(SemanticsActions.OnClick)?.action ?: error("back has no click action")
        action()
        // Idled again so that the finish() triggered by the click has been handled before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fontsScreenShowsEveryTextSizeSampleAndItsBackArrowClosesIt() {
        val activity = Robolectric.buildActivity(
            FontsStyleActivity::class.java,
            FontsStyleActivity.getStartIntent(RuntimeEnvironment.getApplication()),
        ).setup().get()

        val texts = activity.texts()
        // Each sample must match exactly, including the label's decimal comma in "-2,5%".
        listOf("Fonts", "text-XS", "Regular : Roboto Regular 12/16", "text-M", "text-XXL", "Bold : Roboto Bold 32/38/-2,5%")
            .forEach { assertTrue("$it in $texts", texts.contains(it)) }

        activity.clickBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun buttonsScreenShowsEnabledAndDisabledButtonsAndItsBackArrowClosesIt() {
        val activity = Robolectric.buildActivity(
            ButtonsStyleActivity::class.java,
            ButtonsStyleActivity.getStartIntent(RuntimeEnvironment.getApplication()),
        ).setup().get()

        assertTrue(activity.texts().contains("Buttons"))
        // A button is read by its label, given as its content description.
        val enabled = activity.nodeWithDescription("Primary Large")
        val disabled = activity.nodeWithDescription("Primary Large Disable")
        // An enabled button lacks the Disabled property and carries a click action; the disabled
        // one carries Disabled.
        assertFalse(enabled.config.contains(SemanticsProperties.Disabled))
        assertTrue(enabled.config.contains(SemanticsActions.OnClick))
        assertTrue(disabled.config.contains(SemanticsProperties.Disabled))
        assertFalse(activity.isFinishing)

        activity.clickBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deeplinkTesterListsTheLinksAndATapFiresItsUri() {
        val activity = Robolectric.buildActivity(
            DeeplinkActivity::class.java,
            DeeplinkActivity.getStartIntent(RuntimeEnvironment.getApplication()),
        ).setup().get()

        // Matches the row whose merged texts are exactly its label followed by its URI, in that
        // order.
        val row = activity.nodes().single { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } ==
                listOf("Article RF", "francebleu://article?id=RF_f3518182-8f9b-4eb8-bb6f-3ff586407478")
        }
        // Indexing the config throws if the row has no click action; the action itself is
        // nullable, hence the !!.
        row.config[SemanticsActions.OnClick].action!!()

        // The shadow records the intent the click started: a VIEW action carrying the row's URI as
        // data.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("francebleu://article?id=RF_f3518182-8f9b-4eb8-bb6f-3ff586407478", started.dataString)
    }
}
