/*
 * Runs a one-time activation check as soon as an InitTask is constructed. It posts device and app
 * details to the backend and reads a boolean activation flag from the reply. It then loads the
 * native library unless the request failed. The outcome is stored in initResult and then handed to
 * the listener on the main thread. The work runs in GlobalScope on the IO dispatcher, so it
 * continues regardless of the caller unless cancel() is invoked.
 */
package io.dravoza.dna.core

import android.content.Context
import io.dravoza.dna.core.context.loader.JSON
import io.dravoza.dna.core.http.circuitbreaker.InvalidResponseBodyException
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.system.SystemInformationService
import io.dravoza.dna.core.utils.loadBodyString
import io.dravoza.dna.core.utils.packageInfo
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

// Logs at INFO level under the "[DNA]" tag, building the message only when that level is enabled
private inline fun logInfo(message: () -> String) {
    val scopes = arrayOf<LogScope>()
    if (Logger.shouldLog(LogLevel.INFO)) {
        val fullLog = Logger.logBuilder.makeFullLog(LogLevel.INFO, message(), null, scopes)
        Logger.sink.write(LogLevel.INFO, "[DNA]", fullLog)
    }
}

internal class InitTask(
    val context: Context,
    val deliveryClientKey: String,
    val backendUrl: String,
    val libLoader: LibLoader,
    val listener: (DnaClientInitizationStatus) -> Unit
) {
    /**
     * Null until end() runs. It is set before the listener is dispatched, so a reader may see the
     * result before the listener is called.
     */
    val initResult = AtomicReference<DnaClientInitizationStatus?>(null)

    /**
     * Declared before initJob so it is assigned before the coroutine starts; end() reads it to
     * compute the elapsed time.
     */
    val initTimeMs = System.currentTimeMillis()

    /**
     * Launched during construction, so every InitTask starts the whole sequence at once.
     */
    private val initJob = GlobalScope.launch(Dispatchers.IO) {
        logInfo { "[DC_ACTIVATION] - Starting" }
        logInfo { "[DC_ACTIVATION] - Contacting backend" }
        // Bridges OkHttp's asynchronous callback into the coroutine; every path resumes with YES,
        // NO or FAILED.
        val backendStatus = suspendCancellableCoroutine<DnaClientInitStatusBackend> { continuation ->
            try {

                val client = OkHttpClient
                    .Builder()
                    .callTimeout(6000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
                    .build()

                client
                    .newCall(buildDCActivationRequest())
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            logInfo { "[DC_ACTIVATION] - Contacting backend FAILED -> $e" }
                            continuation.resume(DnaClientInitStatusBackend.FAILED) {
                            }
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Any failure while reading or parsing the body ends in FAILED rather
                            // than escaping, including a missing key or a non-boolean value. For
                            // example, {"activateDeliveryClient": true} gives YES, while the
                            // string "true" fails the cast and gives FAILED.
                            val result = kotlin.runCatching {
                                val bodyStr = response.loadBodyString()
                                try {
                                    val jo = JSONObject(bodyStr)
                                    val activationStatus = jo.get("activateDeliveryClient") as Boolean
                                    if (activationStatus) {
                                        DnaClientInitStatusBackend.YES
                                    } else {
                                        DnaClientInitStatusBackend.NO
                                    }
                                } catch (t: Exception) {
                                    throw InvalidResponseBodyException(message = "$response, body=$bodyStr", cause = t)
                                }
                            }.getOrElse {
                                DnaClientInitStatusBackend.FAILED
                            }

                            logInfo { "[DC_ACTIVATION] - Contacting backend SUCCESS -> result = ${result.name}" }
                            continuation.resume(result) {
                            }
                        }
                    })
            } catch (t: Throwable) {
                continuation.resume(DnaClientInitStatusBackend.FAILED) {
                }
            }
        }
        logInfo { "[DC_ACTIVATION] - Contacting backend ENDED, result = ${backendStatus.name}" }
        // A FAILED backend skips the native load entirely. Both YES and NO still load it, so
        // backend NO with a successful load ends as NO / SUCCESS.
        if (backendStatus == DnaClientInitStatusBackend.FAILED) {
            end(DnaClientInitStatusLibLoad.NOT_DONE, backendStatus)
        } else {
            if (this@InitTask.libLoader.loadNativeIfNeeded(context)) {
                end(DnaClientInitStatusLibLoad.SUCCESS, backendStatus)
            } else {
                logInfo { "[DC_ACTIVATION] - Loading shared webrtc lib FAILED" }
                end(DnaClientInitStatusLibLoad.FAILED, backendStatus)
            }
        }
    }

    private suspend fun end(libLoaded: DnaClientInitStatusLibLoad, backendStatus: DnaClientInitStatusBackend) {
        val status = DnaClientInitizationStatus(backendStatus, libLoaded)
        initResult.set(status)

        logInfo { "[DC_ACTIVATION] - Ending with final state => ${libLoaded.name} / ${backendStatus.name}, activated ? ${status.activated}, success ? ${status.successful}; took ${System.currentTimeMillis() - initTimeMs} ms" }
        // The listener is invoked on the main thread. If the job is cancelled before this switch
        // completes, it may not be called.
        withContext(Dispatchers.Main) {
            this@InitTask.listener(status)
        }
    }

    fun cancel() {
        logInfo { "[DC_ACTIVATION] - An init task was cancelled" }
        // Stops the coroutine; this has no effect once end() has completed.
        this.initJob.cancel()
    }

    private fun buildDCActivationRequest(): Request {
        return Request.Builder()
            .post(
                RequestBody.create(JSON, JSONObject().apply {
                    this.put("dcKey", deliveryClientKey)
                    this.put("platform", "android")
                    this.put("sdkVersion", "3.23.0")

                    // arch is sent only when the property exists; an exception while reading it
                    // just omits the key.
                    try {
                        val arch = System.getProperty("os.arch")
                        if (arch != null) {
                            this.put("arch", arch)
                        }
                    } catch (t: Throwable) {

                    }

                    // Each optional field is guarded separately, so one failing getter only omits
                    // its own key. osName is unguarded, so its failure aborts the request and the
                    // task reports FAILED.
                    val infoService = SystemInformationService(context.packageInfo())
                    this.put("osName", infoService.osCommercialName)
                    try {
                        this.put("appHostVersion", infoService.applicationVersion)
                    } catch (t: Throwable) {

                    }
                    try {
                        this.put("osVersion", infoService.osVersion)
                    } catch (t: Throwable) {

                    }
                    try {
                        this.put("bundleId", infoService.applicationBundleId)
                    } catch (t: Throwable) {

                    }
                    try {
                        this.put("model", infoService.deviceModel)
                    } catch (t: Throwable) {

                    }
                }.toString())
            )
            .url(backendUrl)
            .build()
    }
}
