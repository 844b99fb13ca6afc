/*
 * Base for the widget's RemoteViews. It inflates the given layout from the app's own package and
 * turns a deeplink string into a PendingIntent that opens MainActivity. That intent backs the "see
 * more" button here and is also available to subclasses.
 */
package com.talviren.radio.francebleu.android.widgets.views

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.PendingIntent.getActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.screen.main.MainActivity

abstract class BaseRemoteViews(
    private val context: Context,
    @LayoutRes layoutId: Int
) : RemoteViews(context.packageName, layoutId) {

    /**
     * A null departmentCode gives the bare news deeplink with no query parameter.
     */
    fun bindSeeMoreButtonClick(departmentCode: String?) {
        val deeplink = if (departmentCode != null) "francebleu://news?departmentCode=$departmentCode" else "francebleu://news"
        setOnClickPendingIntent(R.id.appwidget_see_more, buildPendingIntent(deeplink))
    }

    /**
     * Every PendingIntent uses request code 0. Intent matching compares the data URI, so different
     * deeplinks still map to distinct PendingIntents.
     */
    protected fun buildPendingIntent(deeplink: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.data = Uri.parse(deeplink)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FLAG_IMMUTABLE
        } else {
            FLAG_UPDATE_CURRENT
        }
        return getActivity(context, 0, intent, flags)
    }
}
