/*
 * Runs a TCP listener on the configured port and hands each accepted connection to its own
 * coroutine. start() opens the server socket and launches an accept loop in the given context;
 * each accepted socket gets a read timeout and a connection number before it is passed, with this
 * server, to a three-argument handleSession. Session coroutines run under the shared supervisor
 * rather than under the accept loop's job, so close() cancels both separately.
 */
package io.dravoza.dna.core.proxy.server

import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.proxy.ProxyRequestExecutor
import io.dravoza.dna.core.utils.handleException
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType

internal class WebServer(
    val proxyRequestExecutorCascade: ArrayList<ProxyRequestExecutor>,
    private val context: CoroutineContext,
    private val proxyPort: Int
) : AutoStartable, AutoCloseable {

    /**
     * Set only by start(); stays null until then, so close() before start() cancels no accept
     * loop.
     */
    private var serverSocketJob: Job? = null
    /**
     * Starts at 1, so getAndIncrement numbers the connections 1, 2, 3 and so on.
     */
    private val connectionCounter: AtomicLong = AtomicLong(1)
    /**
     * Parent of all session coroutines, so one failing session does not cancel the others, and
     * cancelling it in close() ends them all.
     */
    private val supervisor = SupervisorJob()

    override fun start() {
        val serverSocket = ServerSocket(proxyPort).apply {
            reuseAddress = true
        }

        serverSocketJob = GlobalScope.launch(context) {

            fun isSocketClosed() = serverSocket.isClosed
            // Leaving this block, whether by cancellation or a closed socket, closes the server
            // socket before the final log line.
            serverSocket.use {

                if (Logger.shouldLog(LogLevel.DEBUG)) {
                    val log = Logger.logBuilder.makeFullLog(
                        LogLevel.DEBUG,
                        "Dna proxy is ready to received call on port $proxyPort",
                        null,
                        arrayOf(LogScope.PROXY)
                    )
                    Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
                }
                if (Logger.shouldLog(LogLevel.DEBUG)) {
                    val log = Logger.logBuilder.makeFullLog(
                        LogLevel.DEBUG,
                        "Dna proxy will use following executor cascade ${proxyRequestExecutorCascade.joinToString(" -> ") { it::class.java.simpleName }}",
                        null,
                        arrayOf(LogScope.PROXY)
                    )
                    Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
                }
                // Cancellation is only seen here, between accepts, because the blocking accept
                // does not check isActive.
                while (isActive && !isSocketClosed()) {
                    try {
                        // accept() blocks its thread, so it runs on the IO dispatcher while this
                        // coroutine suspends on await.
                        val socket = async(Dispatchers.IO) { serverSocket.accept() }.await()
                        socket.soTimeout = SOCKET_READ_TIMEOUT

                        handleSession(socket)
                    } catch (e: Exception) {
                        handleException(e)
                    }
                }
            }
            if (Logger.shouldLog(LogLevel.DEBUG)) {
                val log = Logger.logBuilder.makeFullLog(
                    LogLevel.DEBUG,
                    "Dna proxy has been closed",
                    null,
                    arrayOf(LogScope.PROXY)
                )
                Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
            }
        }
    }

    private suspend fun handleSession(socket: Socket) {
        val connection = connectionCounter.getAndIncrement()
        // Replacing the context's job with the supervisor keeps sessions apart from the accept
        // loop, so their failures never stop accepting.
        GlobalScope.launch(context + supervisor) {
            handleSession(this@WebServer, socket, connection)
        }
    }

    override fun close() {
        serverSocketJob?.cancel()
        supervisor.cancel()
    }

    companion object {
        const val MIME_PLAINTEXT = "text/plain"
        const val MIME_OCTET_STREAM = "application/octet-stream"
        /**
         * Throws at class initialisation if parsing returns null.
         */
        internal val TEXT_MEDIA_TYPE = MediaType.parse("text/plain")!!

        // Read timeout so that a blocked socket that never sends data is not waited on forever
        private const val SOCKET_READ_TIMEOUT = 300000
    }
}
