/*
 * Answers device questions from the configuration, system services and Build. A TV is decided by
 * the UI mode manager, and a tablet by a smallest width of 600 dp on a non-TV device. The string
 * results are OS, device type and screen class values. Activity helpers also switch the window's
 * display-cutout mode and keep-screen-on flag, and build the legacy immersive system UI flags.
 */
package fr.telrobex.player.util

import android.app.ActivityManager
import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Device facts the player asks for: form factor, orientation, OS and screen class.
 */
@InternalApi
object DeviceUtil {

    /**
     * Smallest width is independent of rotation, so a device keeps the same tablet answer in both
     * orientations.
     */
    private const val TABLET_MIN_SMALLEST_WIDTH_DP = 600
    /**
     * Length in pixels of the long side from which is4kDisplay reports true.
     */
    private const val UHD_WIDTH_PX = 3840

    /**
     * Screen classes by smallest width; averageSize is the screen width sent to the gateway.
     */
    enum class DeviceWindowClass(val averageSize: String) {
        SMALL_AND_MEDIUM_PHONES("720"),
        LARGE_PHONES_AND_TABLETS("1280"),
        TV_AND_EXTRA_LARGE_SCREENS("1920")
    }

    val deviceModel: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun isTVDevice(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // A missing service yields null, so the device then does not count as a TV.
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * TV wins: a TV with a 600 dp smallest width is never a tablet.
     */
    fun isTabletDevice(context: Context): Boolean =
        !isTVDevice(context) && context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_SMALLEST_WIDTH_DP

    fun isTablet(context: Context): Boolean = isTabletDevice(context)

    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun getOS(context: Context): String = if (isTVDevice(context)) "androidtv" else "android"

    /**
     * Empty string when the release field is null.
     */
    fun getOSVersion(): String = Build.VERSION.RELEASE ?: ""

    /**
     * Checked in order TV, tablet, mobile; for example, a phone with a 411 dp smallest width gives
     * mobile.
     */
    fun getDeviceType(context: Context): String = when {
        isTVDevice(context) -> "tv"
        isTabletDevice(context) -> "tablet"
        else -> "mobile"
    }

    fun getDeviceWindowClass(context: Context): DeviceWindowClass = when {
        isTVDevice(context) -> DeviceWindowClass.TV_AND_EXTRA_LARGE_SCREENS
        // The TV branch has already returned, so a 600 dp screen here gives
        // LARGE_PHONES_AND_TABLETS, with averageSize 1280.
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_SMALLEST_WIDTH_DP -> DeviceWindowClass.LARGE_PHONES_AND_TABLETS
        else -> DeviceWindowClass.SMALL_AND_MEDIUM_PHONES
    }

    fun is4kDisplay(context: Context): Boolean {
        val metrics = context.resources.displayMetrics
        // Takes the longer side so orientation does not matter: a 2160 by 3840 portrait screen
        // still counts.
        return maxOf(metrics.widthPixels, metrics.heightPixels) >= UHD_WIDTH_PX
    }

    fun hasSdkVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version

    fun hasLollipopMr1(): Boolean = hasSdkVersion(Build.VERSION_CODES.LOLLIPOP_MR1)

    fun hasMarshmallow(): Boolean = hasSdkVersion(Build.VERSION_CODES.M)

    fun hasNougat(): Boolean = hasSdkVersion(Build.VERSION_CODES.N)

    fun getMemoryClass(context: Context): Int =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass

    fun isWifiConnected(context: Context): Boolean {
        // A missing service, no active network or no capabilities all read as not on Wi-Fi.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @Suppress("DEPRECATION")
    fun getFullscreenSystemUiVisibility(): Int =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    fun addCutoutToWindow(activity: Activity) {
        if (hasSdkVersion(Build.VERSION_CODES.P)) {
            // The attributes are assigned back so the window applies the change; SHORT_EDGES lets
            // content draw into a cutout on the short edges.
            activity.window.attributes = activity.window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    fun removeCutoutToWindow(activity: Activity) {
        if (hasSdkVersion(Build.VERSION_CODES.P)) {
            // Restores the default mode, undoing addCutoutToWindow; both do nothing below Android
            // P.
            activity.window.attributes = activity.window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
        }
    }

    fun acquirePowerWakeLock(activity: Activity) {
        // A window flag rather than a PowerManager wake lock: it holds only while this window is
        // visible and needs no permission.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun releasePowerWakeLock(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
