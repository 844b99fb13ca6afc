/*
 * Fills the inherited parameter map when it is built, using the app's package info, the device
 * configuration and, optionally, the process uid, and then keeps the reachability value current.
 * Construction subscribes a permanent observer to a reachability live data and starts the parent's
 * retry timer. Each reachability change goes through setReachability, which starts or stops that
 * timer. A change from unreachable to reachable also notifies the registered connection recovery
 * observers.
 */
package fr.evdevio.streamingtagkotlin.providers.environment

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Observer
import fr.evdevio.streamingtagkotlin.Tag
import fr.evdevio.streamingtagkotlin.enumeration.DeviceType
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.enumeration.TransmissionType
import fr.evdevio.streamingtagkotlin.providers.environment.reachability.ReachabilityLiveData
import fr.evdevio.streamingtagkotlin.technical.ContextHolder

internal class EnvironmentDataProviderImpl(
    enableNativeTracking: Boolean,
    deviceID: String?
) : EnvironmentDataProvider() {

    companion object

    private val reachabilityLiveData = ReachabilityLiveData()
    private val reachabilityObserver =
        Observer<ReachabilityType> { onReachabilityChange(it) }

    init {
        val packageInfo = ContextHolder.context.packageManager.getPackageInfo(
            ContextHolder.context.packageName,
            0
        )

        setTagName(Tag.name)
        setTagVersion(Tag.version)

        deviceID?.let { setDeviceID(deviceID) }
        deviceType = determineDeviceType().value
        versionName = determineVersionName(packageInfo)
        versionCode = determineVersionCode(packageInfo)

        if (enableNativeTracking) {
            // The user ID is the app's Linux uid written as a decimal string.
            val userID = retrieveAndStoreUserID()

            if (userID.isNotEmpty())
                setUserID(userID)
        }

        startObservingReachabilityChanges()
        // The REACHABILITY entry is still absent at this point, so isNetworkAvailable is false and
        // the timer keeps retrying until a reachable value is set, which stops it.
        startConnectionRetrievalTimer()
    }

    fun startObservingReachabilityChanges() {
        // This guard stops repeated calls from adding a second observer, but it checks for any
        // observer, not only this one.
        if (!reachabilityLiveData.hasObservers())
            reachabilityLiveData.observeForever(reachabilityObserver)
    }

    private fun onReachabilityChange(reachability: ReachabilityType) {
        if (ReachabilityType.NOT_REACHABLE != reachability) {
            Log.d("ENV_DATA_PROV_IMPL", "Network connection retrieved $reachability")

            // This is read before setReachability writes the new value. For example, an absent
            // entry followed by a reachable value gives true, so the observers are notified.
            val wasDisconnected = !isNetworkAvailable()
            setReachability(reachability)

            // network connection comes back:
            if (wasDisconnected) {
                connectionRecoveryObservers.forEach {
                    it.onConnectionRecovered()
                }
            }
        } else {
            Log.d("ENV_DATA_PROV_IMPL", "==> Not connected to internet anymore")
            // Going offline marks the transmission type as DISCONNECTED, and setReachability then
            // removes REACHABILITY and starts the retry timer.
            setTransmissionType(TransmissionType.DISCONNECTED)
            setReachability(ReachabilityType.NOT_REACHABLE)
        }
    }

    override suspend fun forceRefreshReachabilityState() {
        reachabilityLiveData.refreshReachability()
    }

    private fun retrieveAndStoreUserID(): String {
        val uid = android.os.Process.myUid()
        return uid.toString()
    }

    private fun determineVersionName(packageInfo: PackageInfo): String {
        return packageInfo.versionName ?: "(unknown app name)"
    }

    private fun determineVersionCode(packageInfo: PackageInfo): String {
        val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)

        // A version code of zero or below gives placeholder text instead of a number.
        return if (versionCode > 0)
            versionCode.toString()
        else
            "(unknown app version)"
    }

    private fun determineDeviceType(): DeviceType {
        return if (isTV())
            DeviceType.TV
        else {
            if (isTablet())
                DeviceType.TABLET
            else
                DeviceType.PHONE
        }
    }

    private fun isTablet(): Boolean {
        // Size bits of LARGE or above, meaning large or xlarge screens, count as a tablet unless
        // the device is a TV.
        return (ContextHolder.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE && !isTV()
    }

    private fun isTV(): Boolean {
        // A device counts as a TV only if it has one of the two TV features and its current UI
        // mode is television.
        return (ContextHolder.context.packageManager.hasSystemFeature("com.google.android.tv") || ContextHolder.context.packageManager.hasSystemFeature(
            PackageManager.FEATURE_LEANBACK
        )) && ((ContextHolder.context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION)
    }
}
