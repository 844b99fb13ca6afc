/*
 * Checks whether a network really reaches the internet by opening a TCP connection through that
 * network's socket factory to an address and port read from app resources. Any IOException gives
 * false.
 */
package fr.evdevio.streamingtagkotlin.providers.environment.reachability

import android.util.Log
import fr.evdevio.streamingtagkotlin.R
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory

object DoesNetworkHaveInternet {
    private val ADDRESS_TO_PING = ContextHolder.getString(R.string.reachabilityPingIp)
    private val PORT_TO_PING = ContextHolder.getInteger(R.integer.reachabilityPingPort)

    fun execute(socketFactory: SocketFactory): Boolean {
        return try {

            Log.d("NETWORK_HAS_INTERNET", "PINGING $ADDRESS_TO_PING on port $PORT_TO_PING.")

            val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
            // The connect timeout is 1000 ms. A timeout is raised as an IOException, so it also
            // gives false.
            socket.connect(InetSocketAddress(ADDRESS_TO_PING, PORT_TO_PING), 1000)
            socket.close()

            Log.d("NETWORK_HAS_INTERNET", "PING success.")
            true

        } catch (e: IOException) {
            Log.e("NETWORK_HAS_INTERNET", "No internet connection. $e")
            false
        }
    }
}
