/*
 * Runs JavaScript in one hidden WebView, which loads panama.js from the app assets and calls
 * Panama.createService with the built configuration. Creating the view, evaluating calls and
 * closing all happen on the main-looper handler, because WebView must be used on that thread. Page
 * callbacks drive the shared state: start sets LOADING, finish registers this interpreter with the
 * CallExecutor, and errors set LOADING_FAILED and are passed to the ErrorAggregator. While the
 * WebView reference is null, calls are skipped and results come back null.
 */
package io.dravoza.dna.core.js

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AndroidRuntimeException
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import io.dravoza.dna.core.State
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.encodeAndAppend

import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Javascript interpreter with the Android [WebView].
 *
 * This interpreter will instantiate and load the Panama service.
 *
 * @param stateManager The [StateManager] to update to [State.LOADING] when the page starts loading, or [State.LOADING_FAILED] on failure
 * @param errorAggregator The [ErrorAggregator] that aggregates all thrown exceptions.
 */
@DnaBean
internal class WebViewJavaScriptInterpreter(
        private val callExecutor: CallExecutor,
        val stateManager: StateManager,
        val errorAggregator: ErrorAggregator,
        panamaConfigurationFactory: PanamaConfigurationFactory,
        context: Context,
        panamaInteractors: List<PanamaInteractor>
) : WebViewClient(), JavaScriptInterpreter {

    /**
     * Stays null until init publishes the view and becomes null again after close; every reader
     * treats null as having no interpreter.
     */
    private val webViewReference = AtomicReference<WebView?>(null)
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * This dispatcher runs on the same main-looper handler, so interpretString evaluates on the
     * thread that owns the WebView.
     */
    private val dispatcher: HandlerDispatcher = handler.asCoroutineDispatcher()

    init {
        handler.post {
            try {
                val webView = WebView(context).apply {
                    with(settings) {
                        javaScriptEnabled = true
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        setAppCachePath(BASE_URL)
                    }
                    // Sends page start, finish and error callbacks to the overrides of this class
                    // below.
                    webViewClient = this@WebViewJavaScriptInterpreter
                    // Interfaces are added before the load so the loaded page can see them; each
                    // one becomes a JavaScript global named by its name().
                    panamaInteractors.forEach { panamaInteractor -> addJavascriptInterface(panamaInteractor, panamaInteractor.name()) }
                }

                // Builds the inline script Panama.createService(<config>); the configuration
                // string goes through encodeAndAppend rather than being appended raw.
                val html = with(StringBuilder()) {
                    append("Panama.createService(")
                    encodeAndAppend(panamaConfigurationFactory.build().toString())
                    append(");")
                    toString()
                }
                val data =
                        "<html>" +
                                "<head>" +
                                "<title>Dravoza DNA</title>" +
                                "<script src=\"${BASE_URL}panama.js\" type=\"text/javascript\"></script>" +
                                "<script>$html</script>" +
                                "</head>" +
                                "</html>"
                webView.loadDataWithBaseURL(BASE_URL, data, MIME_TYPE, ENCODING, null)
                // The reference is published only after loading has started. Until then, or if
                // creation failed, calls find null: nothing is evaluated and a result gets null.
                webViewReference.set(webView)
            } catch (e: AndroidRuntimeException) {
                // The reference stays null, so later calls resolve with null.
                stateManager.updateState(State.LOADING_FAILED)
                errorAggregator.error(e)
            }
        }
    }

    override fun interpretVoid(call: String) = postString(call, null)

    override fun postString(call: String, resultCallback: ValueCallback<String>?) {
        handler.post {
            try {
                val level = LogLevel.DEBUG
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(
                            level,
                            "[PA][CALL] postString -> Call: $call void:${resultCallback == null}",
                            null,
                            arrayOf(LogScope.JS)
                    )
                    Logger.sink.write(level, "[DNA]", log)
                }
                // evaluateJavascript returns Unit, so the elvis branch runs only when no view is
                // published, and a waiting callback still gets null. If an exception is caught
                // below, the callback is not called.
                webViewReference.get()?.evaluateJavascript(call, resultCallback) ?: resultCallback?.onReceiveValue(null)
            } catch (e: Exception) {
                errorAggregator.error(e)
            }
        }
    }

    /**
     * Suspends the caller until the evaluation callback fires; each branch resumes the
     * continuation exactly once.
     */
    override suspend fun interpretString(call: String) = withContext(dispatcher) {
        suspendCoroutine<String?> { continuation ->

            webViewReference.get()?.evaluateJavascript(call) { response ->
                val level = LogLevel.DEBUG
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(
                            level,
                            "[PA][CALL] interpretString -> Call: $call response:$response",
                            null,
                            arrayOf(LogScope.JS)
                    )
                    Logger.sink.write(level, "[DNA]", log)
                }
                // The WebView reports results as JSON text, so JavaScript null or undefined
                // arrives as the string null, and this is mapped to null. A string result keeps
                // its quotes, for example "abc" with the quotes included.
                if (response != null && response != "null") continuation.resume(response) else continuation.resume(null)
            } ?: continuation.resume(null)
        }
    }

    override fun close() {
        handler.post {
            // The reference is cleared before destroy, so calls queued after this one find null
            // instead of a destroyed view.
            val webView = webViewReference.getAndSet(null)
            webView?.destroy()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        stateManager.updateState(State.LOADING)
    }

    override fun onPageFinished(webView: WebView, url: String) = callExecutor.register(this)

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // Only a load in progress is marked as failed; the error is recorded in every case.
        if (stateManager.currentState == State.LOADING) {
            stateManager.updateState(State.LOADING_FAILED)
        }
        errorAggregator.error(Exception("[JS] ${"DNA error: code [$errorCode], description [[$description]], " +
                failingUrl}"))
    }

    companion object {
        private const val BASE_URL: String = "file:///android_asset/"
        private const val MIME_TYPE: String = "text/html"
        internal val ENCODING: String = StandardCharsets.UTF_8.name()
    }
}
