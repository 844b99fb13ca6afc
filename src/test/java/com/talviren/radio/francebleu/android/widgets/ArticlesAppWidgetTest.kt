/*
 * Renders the Glance articles widget into RemoteViews and checks which MainActivity links a tap
 * can open. render() runs Glance's compose on a background dispatcher and polls until it
 * completes. links() then walks the RemoteViews object graph by reflection to collect every
 * Intent, including those wrapped in PendingIntents and collection items. The widget is rendered
 * twice, and the second rendering is the one whose links are checked.
 */
package com.talviren.radio.francebleu.android.widgets

import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews
import androidx.compose.ui.unit.DpSize
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.screen.main.MainActivity
import com.talviren.radio.francebleu.android.widgets.articles.ArticlesAppWidget
import java.lang.reflect.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Glance articles widget: its local articles come from the stand-in back end for the selected
 * department; an article opens francebleu://article?id=, "Voir plus" the department's news.
 */
@OptIn(ExperimentalGlanceApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ArticlesAppWidgetTest : StandInBackendTests() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * getCompleted returns the views, or rethrows if rendering failed; until keeps polling while
     * the job is still running.
     */
    private fun render(widget: ArticlesAppWidget, size: DpSize): RemoteViews {
        val views = GlobalScope.async(Dispatchers.Default) { widget.compose(app, size = size) }
        return ScreensKoin.until { if (views.isCompleted) views.getCompleted() else null }
    }

    /** The activity intents a tap on the widget can start, read from its RemoteViews' actions. */
    private fun links(value: Any?, seen: MutableSet<Any> = mutableSetOf()): List<Intent> = when {
        // The seen set stops cycles and repeated visits: add returns false for an object already
        // walked.
        value == null || !seen.add(value) -> emptyList()
        // The intent nested under the ACTION_INTENT extra is used when present; otherwise the
        // intent itself.
        value is Intent -> listOfNotNull(value.getParcelableExtra("ACTION_INTENT", Intent::class.java) ?: value)
        // A PendingIntent is unwrapped through its shadow to the intent it was created with.
        value is PendingIntent -> links(shadowOf(value).savedIntent, seen)
        value is Iterable<*> -> value.flatMap { links(it, seen) }
        value is RemoteViews.RemoteCollectionItems -> (0 until value.itemCount).flatMap { links(value.getItemView(it), seen) }
        // Any other object in the RemoteViews family is walked through its whole class chain, and
        // every non-static, non-primitive field is read reflectively and searched in turn.
        value.javaClass.name.startsWith("android.widget.RemoteViews") -> generateSequence<Class<*>>(value.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }.filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
            .flatMap { f -> f.isAccessible = true; links(f.get(value), seen).asSequence() }.toList()
        else -> emptyList()
    }

    @Test
    fun articlesOpenTheirArticle_seeMoreOpensTheDepartmentsNews() {
        getKoin().get<DepartmentRepository>().select("33")
        val widget = ArticlesAppWidget()
        // the first rendering asks the back end; the next one shows what it answered
        render(widget, ArticlesAppWidget.LIGHT)
        val opens = links(render(widget, ArticlesAppWidget.LIGHT))
        // Keeps only the intents that target MainActivity, with repeats removed and first-seen
        // order kept: the news link first, then the four articles.
        val main = opens.filter { it.component?.className == MainActivity::class.java.name }.map { it.dataString }.distinct()
        assertEquals(
            listOf(
                "francebleu://news?departmentCode=33",
                "francebleu://article?id=RF_a02", "francebleu://article?id=RF_a08",
                "francebleu://article?id=RF_a14", "francebleu://article?id=RF_a20",
            ),
            main,
        )
    }
}
