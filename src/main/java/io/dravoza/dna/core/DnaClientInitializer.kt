package io.dravoza.dna.core

import android.content.Context
import android.os.Build
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.Lookup
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl

class DnaClientInitializer(
        // The setting: while a stand-in backend runs, the system property standin.dna.url holds its url.
        private val backendUrl: String = (System.getProperty("standin.dna.url") ?: "https://backend.example/") +
                "distributor/delivery-client-activation",
        private val libLoader: LibLoader = WebrtcSharedLibBinder
) {

    private val initTask: AtomicReference<InitTask?> = AtomicReference(null)
    val appDCKey = AtomicReference<String?>(null)

    /** The backend's router for the sessions the clients open: the origin of [backendUrl]. */
    internal val routerUrl: HttpUrl get() = HttpUrl.parse(backendUrl)!!.resolve("/")!!

    private val isKitkatOrLess: Boolean
        get() {
            // Covers API level 19 and below. Logs a warning on every read of this property.
            val shouldDisableDNA = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
            if (shouldDisableDNA) {
                val scopes = arrayOf<LogScope>()
                val level = LogLevel.WARNING
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder
                            .makeFullLog(level, "[DC_ACTIVATION] - DNA disabled (<=KITKAT)", null, scopes)
                    Logger.sink.write(level, "[DNA]", log)
                }
            }
            return shouldDisableDNA
        }

    /**
     * Entry point of the SDK: initializes it with the given security token
     * and reports the activation result to the listener.
     */
    fun initializeApp(context: Context, securityToken: String?, listener: (result: DnaClientInitizationStatus) -> Unit) {
        // Stored before the lock, so the key is updated even on the KitKat path.
        appDCKey.set(securityToken)
        synchronized(this) {
            if (isKitkatOrLess) {
                // The failure reaches the listener asynchronously on the main thread, never from
                // inside this call.
                GlobalScope.launch(Dispatchers.Main) {
                    listener(
                        DnaClientInitizationStatus(
                            libStatus = DnaClientInitStatusLibLoad.FAILED
                        )
                    )
                }
                return
            }
            // A repeated call cancels the running task, so only the latest task can report a
            // result.
            initTask.get()?.run {
                val scopes = arrayOf<LogScope>()
                val level = LogLevel.WARNING
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder
                            .makeFullLog(level, "[DC_ACTIVATION] - Calling initialization multiple times", null, scopes)
                    Logger.sink.write(level, "[DNA]", log)
                }
                cancel()
            }
            // A null token is passed on as an empty string.
            initTask.set(InitTask(context, securityToken ?: "", backendUrl, libLoader) { listener(it) })
        }
    }

    fun initializeApp(context: Context, listener: (result: DnaClientInitizationStatus) -> Unit) {
        val dravozaKey = Lookup.dravozaKey(context)
        initializeApp(context, dravozaKey, listener)
    }

    /** Whether initializeApp already ran, so a client starting a stream does not start it again. */
    internal fun initialized(): Boolean = synchronized(this) { initTask.get() != null }

    /**
     * Gives information about the activation status of this SDK.
     */
    fun activated(): Boolean {
        // Shares the lock with initializeApp. Reports true while no task exists or its result is
        // not yet available, and always false at API 19 or below.
        synchronized(this) { return if (isKitkatOrLess) false else initTask.get()?.initResult?.get()?.activated ?: true }
    }
}
