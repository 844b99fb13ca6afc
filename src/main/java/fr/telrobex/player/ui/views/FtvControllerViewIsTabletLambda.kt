/*
 * A function object that calls DeviceUtil on each invoke to report whether the context's device is
 * a tablet.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import fr.telrobex.player.util.DeviceUtil

internal class FtvControllerViewIsTabletLambda(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return DeviceUtil.isTabletDevice(context)
    }
}
