/*
 * Serves one accepted client socket as a loop of proxy requests. Each pass reads a request on the
 * IO dispatcher and offers it to the server's executor cascade in order. The loop repeats while
 * the coroutine is active, the socket is open and the last pass asked to keep the connection.
 * Failures either end the loop silently or send a text error response whose result becomes the
 * keep-alive decision. The socket is closed by use when the loop exits.
 */
package io.dravoza.dna.core.proxy.server

import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.handleException
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.handleSession(server: WebServer, socket: Socket, connectionId: Long) {
    logProxyDebug { "Connection open -> connection:$connectionId" }
    socket.use {

        val clientOutputStream = socket.getOutputStream()
        // Buffered once, outside the loop, so bytes read ahead while parsing one request stay
        // available for the next request on the same connection.
        val clientInputStream = socket.getInputStream().buffered()

        var keepConnection = true

        while (isActive && !socket.isClosed && keepConnection) {
            // Declared outside the try so the catch blocks can pass it to keepAlive(); it is still
            // null when the read itself throws.
            var currentRequest: ProxyRequest? = null

            keepConnection = try {
                // Async followed by an immediate await runs the blocking read on Dispatchers.IO
                // while this coroutine suspends.
                val proxyRequest = async(Dispatchers.IO) {
                    readProxyRequest(clientInputStream)
                }.await()

                currentRequest = proxyRequest

                logProxyDebug { "Request received -> connection:$connectionId $proxyRequest" }

                // Try each executor in turn until one of them handles the request successfully
                var executed = false
                // Cascade order sets priority: an executor that rejects the uri or returns false
                // hands over to the next, and the first true ends the search. If none succeeds,
                // executed stays false and the loop ends without writing any response here.
                for (executor in server.proxyRequestExecutorCascade) {
                    if (!executor.accept(proxyRequest.uri)) {
                        logProxyDebug { "Request connection:$connectionId refused by executor ${executor.javaClass.simpleName} -- ${proxyRequest.uri}" }
                        continue
                    }

                    logProxyDebug { "Request connection:$connectionId accepted by executor ${executor.javaClass.simpleName} -- ${proxyRequest.uri}" }

                    if (executor.execute(proxyRequest, clientOutputStream)) {
                        logProxyDebug { "Request connection:$connectionId execute success by executor ${executor.javaClass.simpleName} -- ${proxyRequest.uri}" }
                        executed = true
                        break
                    }

                    logProxyDebug { "Request connection:$connectionId execute failed by executor ${executor.javaClass.simpleName} -- ${proxyRequest.uri}" }
                }
                executed
            } catch (exception: CancellationException) {
                // Cancellation ends the loop with no response and no exception handling.
                false
            } catch (exception: SocketException) {
                handleException(exception)
                false
            } catch (exception: UnknownHostException) {
                handleException(exception)
                false
            } catch (exception: ResponseException) {
                // ResponseException supplies its own status code and message, and the Boolean
                // returned by sendText becomes keepConnection.
                clientOutputStream.sendText(
                    currentRequest.keepAlive(),
                    exception.code,
                    DEFAULT_HEADERS,
                    WebServer.TEXT_MEDIA_TYPE,
                    exception.message
                )
            } catch (exception: SocketTimeoutException) {
                handleException(exception)
                // Timeouts are reported before a 504 response is written.
                clientOutputStream.sendText(
                    currentRequest.keepAlive(),
                    504,
                    DEFAULT_HEADERS,
                    WebServer.TEXT_MEDIA_TYPE,
                    exception.message
                )
            } catch (exception: Exception) {
                handleException(exception)
                // Any other exception is answered with a 502, using the exception message as the
                // body text.
                clientOutputStream.sendText(
                    currentRequest.keepAlive(),
                    502,
                    DEFAULT_HEADERS,
                    WebServer.TEXT_MEDIA_TYPE,
                    exception.message
                )
            }

            logProxyDebug { "Request processed -> connection:$connectionId keepAlive:$keepConnection $currentRequest" }
        }
    }

    logProxyDebug { "connection closed -> connection:$connectionId" }
}

// Writes a debug log line in the proxy scope.
private inline fun logProxyDebug(message: () -> String) {
    val level = LogLevel.DEBUG
    // Checking the level first means message() is only evaluated when debug output is enabled, and
    // the inline function avoids allocating the lambda.
    if (Logger.shouldLog(level)) {
        val log = Logger.logBuilder.makeFullLog(level, message(), null, arrayOf(LogScope.PROXY))
        Logger.sink.write(level, "[DNA]", log)
    }
}
