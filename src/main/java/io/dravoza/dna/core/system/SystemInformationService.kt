/*
 * Collects app, device and OS facts from a PackageInfo and the Build constants and writes them
 * into a support-analytics JSON payload grouped under native, with app, device and os sections.
 * Package details are read through getters on each access. The brand, model, OS version and SDK
 * name are captured once when the object is built. The emulator and root heuristics are recomputed
 * every time appendSupportAnalytics runs.
 */
package io.dravoza.dna.core.system

import android.content.pm.PackageInfo
import android.os.Build
import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.utils.insert
import java.io.File
import org.json.JSONObject

class SystemInformationService(
        private val packageInfo: PackageInfo) : AnalyticsReporter {

    val applicationBundleId: String
        get() = packageInfo.packageName

    val applicationBuild: Int
        get() = packageInfo.versionCode

    val applicationVersion: String
        get() = packageInfo.versionName


    val deviceBrand: String = Build.BRAND

    val deviceModel: String = Build.MODEL

    fun isEmulator(): Boolean {
        return try {
            // One match among the fingerprint prefixes, model substrings or manufacturer is
            // enough; the generic brand check below needs both brand and device to start with
            // generic.
            val isFingerPrint = (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion"))

            (isFingerPrint
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)
        } catch (e: Exception) {
            // Any exception while reading Build fields is reported as a real device.
            false
        }
    }


    val osName: String = "android"

    val osVersion: String = Build.VERSION.RELEASE


    // Name of the VERSION_CODES constant matching the running SDK level
    val osCommercialName: String = try {
        // Reflects over the public fields of VERSION_CODES and takes the first whose int value
        // equals the running SDK level. The fields are static, so the object passed to getInt is
        // ignored, and fields that are not ints fall into the inner catch. When no field matches,
        // the !! throws and the outer catch yields UNKNOWN.
        Build.VERSION_CODES::class.java.fields.firstOrNull {
            try {
                it.getInt(Object()) == Build.VERSION.SDK_INT
            } catch (e: Throwable) {
                false
            }
        }!!.name
    } catch (e: Throwable) {
        "UNKNOWN"
    }

    fun isOsRooted(): Boolean {
        val buildTag = Build.TAGS

        // A build signed with test keys counts as rooted without touching the filesystem;
        // otherwise the result is true as soon as any listed su binary or superuser app path
        // exists.
        return if (buildTag != null && buildTag.contains("test-keys")) {
            true
        } else arrayOf(
                "/data/local/bin/su",
                "/data/local/su",
                "/data/local/xbin/su",
                "/sbin/su",
                "/su/bin",
                "/su/bin/su",
                "/system/app/SuperSU",
                "/system/app/SuperSU.apk",
                "/system/app/Superuser",
                "/system/app/Superuser.apk",
                "/system/bin/failsafe/su",
                "/system/bin/su",
                "/system/sd/xbin/su",
                "/system/xbin/daemonsu",
                "/system/xbin/su"
        ).any {
            try {
                File(it).exists()
            } catch (e: Throwable) {
                // A path whose existence cannot be checked, for example because of a
                // SecurityException, is counted as absent.
                false
            }
        }
    }

    override fun appendSupportAnalytics(supportPayload: JSONObject) {
        supportPayload.insert("native") {
            insert("app") {
                put("bundleId", applicationBundleId)
                put("build", applicationBuild)
                put("version", applicationVersion)
            }

            insert("device") {
                put("brand", deviceBrand)
                put("model", deviceModel)
                put("simulator", isEmulator())
            }

            insert("os") {
                put("name", osName)
                put("version", osVersion)
                put("rooted", isOsRooted())
            }
        }
    }

}
