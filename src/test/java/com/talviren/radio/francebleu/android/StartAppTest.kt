/*
 * Starts the app under Robolectric with the back end and video gateway servers running for the
 * whole class, then prints and checks what its first screen shows. The test builds a launcher or
 * VIEW intent and hands it to StartedApp.start, which resolves, starts and settles the activity.
 * It then reads the consent step from the activity's ConsentAdsViewModel and every visible text in
 * the window. The two collectTexts overloads walk the classic view tree and, inside each Compose
 * root, its unmerged semantics tree, so texts from both kinds of UI land in one list.
 */
package com.talviren.radio.francebleu.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer
import standin.videogateway.VideoGatewayServer

/**
 * Starts the app as Android would, under Robolectric: the manifest's application, then the
 * activity that answers the launcher intent, or a VIEW intent when -Dstart.link=<uri> is given.
 * The stand-in back end runs on 127.0.0.1 and the app is pointed at it. Prints the text on
 * screen and writes a screenshot to target/screen.png. README: the start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    /**
     * Static, because JUnit's class-level hooks are static; both servers outlive every test of the
     * class.
     */
    companion object {
        private lateinit var backend: BackendServer
        private lateinit var videoGateway: VideoGatewayServer

        /** Before the application is created, so that every back end it builds points at the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // A relative path, resolved against the JVM's working directory.
            backend = BackendServer(File("stubs/standin/data")).start(0)
            videoGateway = VideoGatewayServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            videoGateway.stop()
        }
    }

    @Test
    fun startShowsTheFirstScreen() {
        val link = System.getProperty("start.link")
        // An unset start.link and an empty one both give the launcher intent.
        val intent = if (link.isNullOrEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }
        val activity = StartedApp.start(intent)

        // ViewModelProvider hands back the instance already in the activity's store if there is
        // one, so this is the app's own consent view model.
        val consentAds = ViewModelProvider(activity as ComponentActivity)[ConsentAdsViewModel::class.java]
        println("== consent/ads step: ${consentAds.viewActionEvent.value}")
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("== $intent")
        println("== ${activity.javaClass.name} shows:")
        texts.forEach { println("  $it") }
        // Before layout the window has zero size, and createBitmap rejects a zero width or height,
        // so the screenshot is skipped then.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            // PNG is lossless, so the quality argument has no effect; use closes the stream even
            // when compress throws.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: target/screen.png")
        }
        assertTrue("no text on the first screen", texts.isNotEmpty())
        // a first start opens the onboarding's welcome screen (deep links wait until it is done)
        assertTrue("not the welcome screen: $texts", "Bienvenue" in texts)
    }

    /**
     * Depth-first, and an invisible view hides its whole subtree. A Compose root adds its
     * semantics texts and is then still walked as a ViewGroup.
     */
    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) {
            collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        // One node may carry several text entries; each becomes its own item.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { collectTexts(it, out) }
    }
}
