/*
 * Supplies the texts for the error interruption screen from the FtvPlayerException set on it. The
 * main text is the exception message. The secondary text is a diagnostic line built from string
 * resources, and it adds the device, connection and app details depending on orientation and
 * tablet checks made each time it is read. A retry button is offered only when the exception
 * allows a retry.
 */
package fr.telrobex.player.ui.component

import android.content.Context
import android.os.Build

import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.VersionUtil

import java.util.Locale

internal class ErrorCustomizer(val context: Context, override val id: Int) : InterruptionComponent.Customizer {

    companion object {
        private const val VERSION_PATTERN = "%s(%s)"
    }

    /**
     * Set by the owner before the texts are read; while it is null, the main texts are empty and
     * no button is shown.
     */
    var exception: FtvPlayerException? = null

    override val mainText: String
        get() = exception?.message ?: ""

    override val mainOnlyText: String
        get() = exception?.message ?: ""

    override val secondaryText: String
        get() {
            // Only a non-null exception whose showCode() returns false skips the details; a null
            // exception does not take this branch.
            if (exception?.showCode() == false) {
                return ""
            }

            val isLandscape = DeviceUtil.isLandscape(context)
            val isDisplayedOnTablet = DeviceUtil.isTabletDevice(context)
            val errorCodeString = context.getString(R.string.ftv_player_error_code, exception?.code.toString())
            // The device model is added only in landscape or on a tablet.
            val errorDeviceString = if (isLandscape || isDisplayedOnTablet) context.getString(R.string.ftv_player_error_device, DeviceUtil.deviceModel) else ""
            val errorAndroidString = context.getString(R.string.ftv_player_error_android, Build.VERSION.RELEASE)
            val errorConnectionString = if (isDisplayedOnTablet) {
                var connection = NetworkUtil.getConnectionType(context)
                // Upper-cases the first character, so a connection type "wifi" becomes "Wifi".
                connection = Character.toUpperCase(connection.first()) + connection.substring(1)
                context.getString(R.string.ftv_player_error_connection, connection)
            } else {
                ""
            }
            // The player version is a fixed literal passed into the resource string.
            val errorPlayerString = context.getString(R.string.ftv_player_error_player, "6.26.1")
            val errorApplicationString = if (isDisplayedOnTablet) {
                // VERSION_PATTERN joins the version name and code, so name "2.3" and code 45 give
                // "2.3(45)".
                val appVersion = String.format(
                    Locale.FRENCH,
                    VERSION_PATTERN,
                    VersionUtil.getApplicationVersionName(context),
                    VersionUtil.getApplicationVersionCode(context)
                )
                context.getString(R.string.ftv_player_error_app, appVersion)
            } else {
                ""
            }

            // The parts are joined with no separator added here, so any spacing or line breaks
            // have to come from the string resources themselves.
            return errorCodeString +
                errorDeviceString +
                errorAndroidString +
                errorConnectionString +
                errorPlayerString +
                errorApplicationString
        }

    override val mainDesc: String
        get() = ""

    override val mainOnlyDesc: String
        get() = ""

    /**
     * Joins mainText and secondaryText with a single space, so the description carries both the
     * message and the diagnostics.
     */
    override val secondaryDesc: String
        get() = "$mainText $secondaryText"

    override val buttonText: String
        get() = context.getString(R.string.ftv_player_error_retry)

    override val buttonTextDesc: String
        get() = context.getString(R.string.ftv_player_desc_retry)

    override fun shouldShowButton(): Boolean {
        return exception?.canRetry() == true
    }

    /**
     * Returns true because secondaryText reads the current orientation, so the texts have to be
     * rebuilt after a configuration change.
     */
    override fun shouldRefreshOnConfigChanged(): Boolean {
        return true
    }
}
