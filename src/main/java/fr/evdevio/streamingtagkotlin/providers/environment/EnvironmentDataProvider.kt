package fr.evdevio.streamingtagkotlin.providers.environment

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.enumeration.TransmissionType
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.providers.environment.reachability.observer.ConnectionRecoveryObserver
import kotlinx.coroutines.runBlocking
import java.util.AbstractMap
import java.util.EnumMap
import java.util.Timer
import java.util.TimerTask

/**
 * Abstract class whose responsibility is to provide constant or lazy hit parameters specific to the execution environment
 * (depending on the application, device, user, network) which must be collected before a hit is sent.
 */
abstract class EnvironmentDataProvider {

    companion object

    private var connectionRetrievalTimer: Timer? = null

    /**
     * @return map containing hit parameters specific to the execution environment.
     * This map is built once during execution, the hit parameters specific to the session will be updated as they get updated
     * (thanks to observers registered in concrete classes)
     */
    val environmentInfos: AbstractMap<HitParamType, String> = EnumMap(HitParamType::class.java)

    /**
     * @return type of device.
     * @see [fr.evdevio.streamingtagkotlin.enumeration.DeviceType]
     */
    var deviceType: String? = null
        protected set

    /**
     * @return version name of device application.
     * @see [android.content.pm.PackageInfo.versionName]
     */
    var versionName: String? = null
        protected set

    /**
     * @return version code of device application.
     * @see androidx.core.content.pm.PackageInfoCompat.getLongVersionCode
     */
    var versionCode: String? = null
        protected set

    protected val connectionRecoveryObservers = arrayListOf<ConnectionRecoveryObserver>()

    /**
     * Instantiates and starts a [Timer] to retry checking network accessibility each 30 seconds.
     * While the timer is running and the network is unavailable, the reachability state gets refreshed.
     * timer is stopped when the network becomes alive again.
     */
    fun startConnectionRetrievalTimer() {
        // Any running timer is stopped first, so repeated NOT_REACHABLE reports never stack more
        // than one polling timer.
        if (null != connectionRetrievalTimer)
            stopConnectionRetrievalTimer()

        connectionRetrievalTimer = Timer()
        connectionRetrievalTimer!!.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    if (!isNetworkAvailable()) {
                        Log.d("ENV_DATA_PROV_IMPL", "Connection retrieval timer")

                        // TimerTask.run cannot suspend, so the Timer thread blocks here until the
                        // refresh returns. The first run is 30 s after start, then every 30 s.
                        runBlocking {
                            forceRefreshReachabilityState()
                        }
                    }
                }
            },
            30000, 30000
        )
    }

    fun stopConnectionRetrievalTimer() {
        // No-op when no timer is running, so stopping twice is harmless.
        connectionRetrievalTimer ?: return
        connectionRetrievalTimer!!.cancel()
        // Purge drops the cancelled task from the queue. Nulling the field then marks the timer as
        // not running for the next start.
        connectionRetrievalTimer!!.purge()
        connectionRetrievalTimer = null
    }

    /**
     * Registers a [ConnectionRecoveryObserver].
     * Connection recovery observers are notified only when the network becomes alive again after being disconnected from the internet.
     *
     * @param observer observer to add
     */
    fun addConnectionRecoveryObserver(observer: ConnectionRecoveryObserver) {
        connectionRecoveryObservers.add(observer)
    }

    /**
     * Forces EnvironmentDataProvider to refresh the reachability state.
     */
    abstract suspend fun forceRefreshReachabilityState()

    protected fun setTagName(tagName: String) {
        environmentInfos[HitParamType.TAG_NAME] = tagName
    }

    protected fun setTagVersion(tagVersion: String) {
        environmentInfos[HitParamType.TAG_VERSION] = tagVersion
    }

    protected fun setDeviceID(deviceID: String) {
        environmentInfos[HitParamType.DEVICE_ID] = deviceID
    }

    protected fun setUserID(userID: String) {
        environmentInfos[HitParamType.USER_ID] = userID
    }

    fun setReachability(reachabilityType: ReachabilityType) {
        // NOT_REACHABLE is stored as an absent REACHABILITY key. isNetworkAvailable then returns
        // false, and the timer keeps polling until a reachable value arrives.
        if (ReachabilityType.NOT_REACHABLE == reachabilityType) {
            environmentInfos.remove(HitParamType.REACHABILITY)
            startConnectionRetrievalTimer()
        } else {
            environmentInfos[HitParamType.REACHABILITY] = reachabilityType.value
            stopConnectionRetrievalTimer()
        }
    }

    fun setTransmissionType(transmissionType: TransmissionType) {
        // STANDARD is the default and is sent by omitting the key. Only other types are stored.
        if (TransmissionType.STANDARD == transmissionType) {
            environmentInfos.remove(HitParamType.TRANSMISSION_TYPE)
        } else {
            environmentInfos[HitParamType.TRANSMISSION_TYPE] = transmissionType.value
        }
    }

    fun isNetworkAvailable(): Boolean {
        // Both a missing key and a stored NOT_REACHABLE value count as unavailable. Before the
        // first reachability report, the network is therefore treated as down.
        return null != environmentInfos[HitParamType.REACHABILITY] && !environmentInfos[HitParamType.REACHABILITY].equals(
            ReachabilityType.NOT_REACHABLE.value
        )
    }
}
