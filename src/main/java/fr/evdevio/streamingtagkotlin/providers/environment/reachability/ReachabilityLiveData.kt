/*
 * Publishes the best usable connection type as LiveData. While the LiveData is observed, a
 * callback adds each arriving internet-capable network to availableNetworks and calls
 * refreshReachability. That method probes every available network on the IO dispatcher and records
 * the results in validNetworks on the main dispatcher. After each probe result or lost network,
 * postNewPrimaryReachability picks a type from validNetworks and posts it. The mutex guards
 * availableNetworks, and validNetworks is touched only inside main-dispatcher blocks.
 */
package fr.evdevio.streamingtagkotlin.providers.environment.reachability

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.LiveData
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ReachabilityLiveData: LiveData<ReachabilityType>() {

    private lateinit var networkCallback: NetworkCallback
    /**
     * This is resolved at construction, so ContextHolder.context must already be usable when the
     * LiveData is created.
     */
    private val cm: ConnectivityManager = ContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Networks confirmed to reach the internet
     */
    private val validNetworks: HashSet<Network> = HashSet()
    /**
     * Holds networks reported with the internet capability, whether or not a probe has succeeded
     * yet.
     */
    private val availableNetworks: HashSet<Network> = HashSet()
    private val mutex: Mutex = Mutex()

    /**
     * Re-detect all available networks reachability.
     */
    suspend fun refreshReachability() {
        // The lock is held only while the probes are launched, not while they run, because launch
        // returns at once. The probes run concurrently, one per network.
        mutex.withLock {
            availableNetworks.forEach { network ->
                CoroutineScope(Dispatchers.IO).launch {
                    val hasInternet = DoesNetworkHaveInternet.execute(network.socketFactory)
                    if(hasInternet) {
                        withContext(Dispatchers.Main) {
                            Log.d("CONNECT_LIVE_DETECT", "onAvailable: adding network. $network")
                            validNetworks.add(network)
                            postNewPrimaryReachability()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            validNetworks.remove(network)
                            postNewPrimaryReachability()
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes all registered and valid networks; and finds the best default network to send.
     */
    private fun postNewPrimaryReachability() {
        // We have to analyze all valid networks and found the best one to return.
        var bestNetwork = ReachabilityType.NOT_REACHABLE
        // WIFI ends the search at once. GSM is kept, but a later WIFI replaces it, and null
        // results are skipped. For example, {cellular, wifi} gives GSM and then WIFI. An empty set
        // leaves NOT_REACHABLE.
        for (network in validNetworks) {
            val networkReachability = getNetworkDefaultReachability(network)
            if(networkReachability == ReachabilityType.WIFI) {
                bestNetwork = networkReachability
                break
            }
            else if(networkReachability == ReachabilityType.GSM) {
                bestNetwork = networkReachability
            }
        }
        // postValue queues delivery to the main thread, so quick successive posts may reach
        // observers only as the last value.
        this.postValue(bestNetwork)
    }

    /**
     * Returns a network's reachability, based on its capabilities.
     */
    private fun getNetworkDefaultReachability(network: Network): ReachabilityType? {
        val networkCapabilities = cm.getNetworkCapabilities(network)
        if (networkCapabilities != null) {
            // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports counts
            // as WIFI. Ethernet is reported as GSM.
            return when {
                networkCapabilities.hasTransport(TRANSPORT_WIFI) -> ReachabilityType.WIFI
                networkCapabilities.hasTransport(TRANSPORT_CELLULAR) -> ReachabilityType.GSM
                networkCapabilities.hasTransport(TRANSPORT_ETHERNET) -> ReachabilityType.GSM
                else -> null
            }
        }
        return null
    }

    /**
     * Creates a NetworkCallback for LiveData, that will
     * notify when a network becomes available or is lost.
     */
    private fun createNetworkCallback(): NetworkCallback {
        return object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                // When a network becomes available, we re-ping all networks.
                Log.d("CONNECT_LIVE_DETECT", "onAvailable: $network")
                val networkCapabilities = cm.getNetworkCapabilities(network)
                val hasInternet = networkCapabilities?.hasCapability(NET_CAPABILITY_INTERNET)
                Log.d("CONNECT_LIVE_DETECT", "onAvailable: $network, $hasInternet")
                // A null result, meaning no capabilities were found, is treated as no internet, so
                // the network is not tracked.
                if(hasInternet == true) {
                    runBlocking {
                        mutex.withLock {
                            availableNetworks.add(network)
                        }
                        // This call sits outside withLock because refreshReachability takes the
                        // same mutex. Kotlin's Mutex is not reentrant, so nesting the call would
                        // suspend forever.
                        refreshReachability()
                    }
                }
            }

            override fun onLost(network: Network) {
                Log.d("CONNECT_LIVE_DETECT", "onLost: $network")
                // runBlocking blocks the callback thread until the lock is acquired and the
                // network is removed.
                runBlocking {
                    mutex.withLock {
                        availableNetworks.remove(network)
                    }
                }
                // validNetworks is changed on the main dispatcher so it stays confined to the same
                // context as the probe result handlers.
                CoroutineScope(Dispatchers.Main).launch {
                    validNetworks.remove(network)
                    postNewPrimaryReachability()
                }
            }
        }
    }

    override fun onActive() {
        // A new callback is built on each activation, and onInactive unregisters that same
        // instance. onInactive needs onActive to have run first, because networkCallback is
        // lateinit.
        networkCallback = createNetworkCallback()

        val request = NetworkRequest.Builder()
            .addCapability(NET_CAPABILITY_INTERNET)
            .build()

        cm.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
    }

    companion object
}
