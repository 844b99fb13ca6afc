package fr.telrobex.player.util

import android.content.Context
import android.os.Build

@InternalApi
object UserAgentUtils {

    const val USER_AGENT = "User-Agent"

    /**
     * Builds the player User-Agent as follows :
     *
     * [PackageName]/[PackageVersion] (Linux; Android [AndroidVersion]; [Model] Build/[BuildId]) ExoPlayerLib/[ExoPlayerVersion] FtvPlayerLib/[FtvPlayerLibVersion]
     *
     * e.g.
     *
     * "fr.telrobex.player/1.0.0 (Linux; Android 13; Nexus 9000 Build/ABC1) ExoPlayerLib/2.18.1 FtvPlayerLib/6.26.1"
     *
     *
     * @return a string containing Android information + Player Lib information
     */
    @JvmStatic
    fun getUserAgent(context: Context?): String {
        var applicationName: String
        var PackageVersionName: String
        // A null context or a failed package lookup falls back to a fixed name and "?", so a
        // string is always returned.
        try {
            applicationName = context!!.packageName
            PackageVersionName = context.packageManager.getPackageInfo(applicationName, 0).versionName
        } catch (e: Exception) {
            applicationName = "fr.telrobex.player"
            PackageVersionName = "?"
        }
        // Library versions are literal text here, not read from the libraries at runtime.
        return "$applicationName/$PackageVersionName (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID}) ExoPlayerLib/2.18.1 FtvPlayerLib/6.26.1"
    }
}
