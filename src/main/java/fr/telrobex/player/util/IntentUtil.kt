/*
 * Opens a URL in whatever app handles ACTION_VIEW.
 */
package fr.telrobex.player.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

@InternalApi
object IntentUtil {

    fun openUrl(context: Context, url: String) {
        // NEW_TASK is needed when the context is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No browser: the link is not opened.
        }
    }
}
