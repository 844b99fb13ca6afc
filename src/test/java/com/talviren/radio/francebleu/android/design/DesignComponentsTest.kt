/*
 * Renders design-system composables inside a Robolectric ComponentActivity and inspects them
 * through the Compose semantics tree, or through the view tree for the map. render sets the
 * content, drains the main looper and returns the Compose root. The text and description lookups
 * search merged semantics nodes. click runs a node's OnClick action and drains the looper again,
 * so callbacks have settled before the test asserts. The scaffold and navItem builders give every
 * scaffold test the same top bar and two-item navigation, so only the content varies. The last
 * test calls the timeline helpers directly, without rendering.
 */
package com.talviren.radio.francebleu.android.design

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.common.TimelineUtils
import com.talviren.radio.francebleu.android.design.components.InfoTrafficMaps
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.IconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.switch_.SwitchProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficMapsGeoPointProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficMapsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingToggleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TimelineProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TrafficInfoPathProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.NavigationBarItemProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DesignComponentsTest {

    /**
     * Builds and sets up a fresh activity on every call, so each test starts from its own window.
     * The light theme is fixed, so the output does not depend on the device setting.
     */
    private fun render(content: @Composable () -> Unit): ViewRootForTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { IciTheme(darkTheme = false) { content() } }
        // Runs whatever is queued on the main looper, so pending composition work is done before
        // the tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The Compose root sits somewhere below the decor view. An error here means setContent
        // added no Compose view.
        return findCompose(activity.window.decorView) ?: error("no compose view")
    }

    /**
     * Searches depth first and returns the first view that implements ViewRootForTest. It checks a
     * view before its children and visits children in index order, returning null when none is
     * found.
     */
    private fun findCompose(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findCompose(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /**
     * Merging folds a component's child texts and descriptions into its clickable parent, so the
     * lookups below find the node that owns the click action.
     */
    private fun ViewRootForTest.nodes(): List<SemanticsNode> =
        semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Collects every Text entry of every node. A merged node can carry several entries, and nodes
     * without text add nothing.
     */
    private fun ViewRootForTest.texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * Fails when zero or several nodes carry the text, and the error message lists every text that
     * was found.
     */
    private fun ViewRootForTest.nodeWithText(text: String): SemanticsNode = nodes().singleOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    } ?: error("no single node with text $text in ${texts()}")

    /**
     * Matches only a node whose content description is exactly this one string. single throws when
     * there is no match or more than one.
     */
    private fun ViewRootForTest.nodeWithDescription(description: String): SemanticsNode = nodes().single { node ->
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() == listOf(description)
    }

    /**
     * Invokes the semantics OnClick action directly, with no touch event, then idles the looper so
     * callbacks have run before the caller asserts.
     */
    private fun SemanticsNode.click() {
        val action = config.getOrNull(SemanticsActions.OnClick)?.action ?: error("$this has no click action")
        action()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fills every optional scaffold slot with null, so only the top bar, the content and the
     * navigation are drawn. onDirect lets a test observe clicks on the second navigation item.
     */
    private fun scaffold(content: IciContentProperty, onDirect: () -> Unit = {}) = IciScaffoldProperty(
        iciAnnounceForAccessibility = null,
        iciSnackBarProperty = null,
        iciAlertDialogProperty = null,
        iciTopAppBarProperty = IciTopAppBarProperty.Title(
            title = TextProperty("Réglages"),
            icon = null,
            backAction = null,
            actions = null,
        ),
        iciContentProperty = content,
        iciBottomSheetContentProperty = null,
        iciNavigationBarProperty = IciNavigationBarProperty(
            listOf(
                navItem("Accueil", selected = true) {},
                navItem("Direct", selected = false, onClick = onDirect),
            )
        ),
    )

    /**
     * Both selection states use fixed chevron icons, so only the label, the selection and the
     * click vary.
     */
    private fun navItem(label: String, selected: Boolean, onClick: () -> Unit) = NavigationBarItemProperty(
        selectedIcon = IconProperty.Resource(R.drawable.ic_chevron_up, null),
        unselectedIcon = IconProperty.Resource(R.drawable.ic_chevron_down, null),
        label = TextProperty(label),
        isSelected = selected,
        onClick = onClick,
    )

    @Test
    fun scaffoldDrawsTopBarContentAndNavigationAndRunsTheirClicks() {
        var contactClicks = 0
        var directClicks = 0
        // Collects every value the toggle reports, so the test checks both how many changes
        // arrived and what they were.
        val toggles = mutableListOf<Boolean>()
        val root = render {
            IciScaffold(
                scaffold(
                    content = IciContentColumnProperty(
                        items = listOf(
                            SettingTitleProperty(TextProperty("Général")),
                            SettingButtonProperty(
                                iconStart = null,
                                title = TextProperty("Nous contacter"),
                                label = TextProperty("Par courriel"),
                                marginHorizontal = MarginHorizontalProperty.Grid,
                                onClick = { contactClicks++ },
                            ),
                            SettingToggleProperty(
                                title = TextProperty("Lecture automatique"),
                                switch = SwitchProperty(checked = false, enabled = true, onCheckedChange = {}),
                                accessibilityLabel = "Lecture automatique, désactivée",
                                marginHorizontal = MarginHorizontalProperty.Grid,
                                onCheckedChange = { toggles += it },
                            ),
                        ),
                        marginHorizontal = MarginHorizontalProperty.Grid,
                    ),
                    onDirect = { directClicks++ },
                )
            )
        }

        val texts = root.texts()
        // Checks only that each text is present, not its order or how often it appears.
        listOf("Réglages", "Général", "Nous contacter", "Par courriel", "Accueil", "Direct").forEach {
            assertTrue("$it in $texts", texts.contains(it))
        }

        // Found by its text, which works because merging puts the title onto the clickable setting
        // row.
        root.nodeWithText("Nous contacter").click()
        assertEquals(1, contactClicks)

        // The toggle row is found by its accessibilityLabel, which it exposes as its content
        // description.
        root.nodeWithDescription("Lecture automatique, désactivée").click()
        // One click on the unchecked toggle must report true exactly once, through the row's
        // onCheckedChange; the switch's own handler does nothing.
        assertEquals(listOf(true), toggles)

        // Shows that the handler passed in as onDirect is wired to the navigation item.
        root.nodeWithText("Direct").click()
        assertEquals(1, directClicks)
    }

    @Test
    fun errorContentShowsMessageAndItsActionRunsTheHandler() {
        var retries = 0
        val root = render {
            IciScaffold(
                scaffold(
                    IciContentErrorProperty(
                        ErrorProperty(
                            icon = null,
                            title = TextProperty("Non connecté"),
                            message = TextProperty("Activez une connexion à internet"),
                            action = TextProperty("Réessayer"),
                            onActionClick = { retries++ },
                        )
                    )
                )
            )
        }

        assertTrue(root.texts().containsAll(listOf("Non connecté", "Activez une connexion à internet")))
        // The action is looked up by content description rather than by text, so the button must
        // expose its label as a description.
        root.nodeWithDescription("Réessayer").click()
        assertEquals(1, retries)
    }

    @Test
    fun errorActionWithoutHandlerStillShowsAndDoesNothing() {
        val root = render {
            IciScaffold(
                scaffold(
                    IciContentErrorProperty(
                        ErrorProperty(
                            icon = null,
                            title = null,
                            message = TextProperty("Une erreur est survenue"),
                            action = TextProperty("Réessayer"),
                            onActionClick = null,
                        )
                    )
                )
            )
        }

        // Clicking an action whose handler is null must not throw, and the message must still be
        // drawn after the click.
        root.nodeWithDescription("Réessayer").click()
        assertTrue(root.texts().contains("Une erreur est survenue"))
    }

    @Test
    fun trafficMapDrawsRoutesTrafficAndBothEndsOnTheMap() {
        // Local builders keep the coordinates short. Each path centres on its first point and gets
        // a fixed span, distance and duration.
        fun point(lat: Double, lon: Double) = InfoTrafficMapsGeoPointProperty(lat, lon)
        fun path(vararg points: InfoTrafficMapsGeoPointProperty) = TrafficInfoPathProperty(
            points = points.toList(),
            center = points.first(),
            span = point(0.1, 0.1),
            distance = "12 km",
            duration = "15 min",
        )
        val property = InfoTrafficMapsProperty(
            center = point(45.19, 5.72),
            span = point(0.2, 0.2),
            origin = point(45.18, 5.70),
            destination = point(45.20, 5.75),
            primaryPath = path(point(45.18, 5.70), point(45.20, 5.75)),
            secondaryPaths = listOf(path(point(45.18, 5.70), point(45.19, 5.73), point(45.20, 5.75))),
            trafficPaths = listOf(listOf(point(45.185, 5.71), point(45.19, 5.72))),
            centerButton = RoundedButtonProperty(
                AnimateProperty.None,
                ImageProperty.Resource(R.drawable.ic_chevron_up, "Recentrer"),
                RoundedButtonSizeProperty.MEDIUM,
            ) {},
            centerItinerary = false,
            onCenterComplete = {},
        )
        val root = render { InfoTrafficMaps(property, Modifier.size(300.dp)) }

        // The map is a classic view inside the Compose hierarchy, so it is found by walking the
        // views under the Compose root instead of the semantics tree.
        val map = findView(root.view, MapView::class.java) ?: error("no map view")
        val overlays = map.overlayManager.toList()
        // Three polylines: one for the primary path, one for the secondary path and one for the
        // traffic segment.
        assertEquals(3, overlays.filterIsInstance<Polyline>().size)
        // Two markers, one for each end of the route; the centre button is not a marker.
        assertEquals(2, overlays.filterIsInstance<Marker>().size)
    }

    /**
     * The same depth-first walk as findCompose, but for any class. It returns the first match cast
     * to T, or null.
     */
    private fun <T> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findView(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }

    @Test
    fun timelineWeightIsTheElapsedShareClampedToItsBounds() {
        // The arguments read as start, end and current time. 50 000 out of 120 000 is 0.4167, and
        // the expected 0.41 shows the share is cut, not rounded, to hundredths. A delta of 0
        // demands exact float equality.
        assertEquals(0.41f, TimelineUtils.getWeight(TimelineProperty(0, 120_000, 50_000)), 0f)
        // Past the end, 5 000 out of 1 000 would give 5, which is clamped to 1.
        assertEquals(1f, TimelineUtils.getWeight(TimelineProperty(0, 1_000, 5_000)), 0f)
        // Before the start the share is negative, so it is raised to the 0.01 floor.
        assertEquals(0.01f, TimelineUtils.getWeight(TimelineProperty(1_000, 2_000, 500)), 0f)
        // A timeline of zero length also yields the 0.01 floor.
        assertEquals(0.01f, TimelineUtils.getWeight(TimelineProperty(2_000, 2_000, 2_000)), 0f)
        // Past the end, the remaining time is floored at 1 ms.
        assertEquals(1, TimelineUtils.getRemainingDurationInMillis(TimelineProperty(0, 1_000, 5_000)))
        // 1 000 minus 300 leaves 700 ms.
        assertEquals(700, TimelineUtils.getRemainingDurationInMillis(TimelineProperty(0, 1_000, 300)))
    }
}
