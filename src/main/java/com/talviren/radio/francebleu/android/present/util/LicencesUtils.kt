/*
 * Opens the bundled licenses HTML page from the app assets in a WebView. That WebView is shown as
 * the content of an alert dialog with a single close button.
 */
package com.talviren.radio.francebleu.android.present.util

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.talviren.radio.francebleu.android.present.R

object LicencesUtils {

    /**
     * Open licences 'WebView' in an alert dialog
     */
    fun openLicensesInDialog(context: Context) {
        openAssetsHtmlInDialog(context, LICENSES_PATH)
    }

    private fun openAssetsHtmlInDialog(context: Context, url: String) {
        val myWebView = WebView(context)
        myWebView.loadUrl(url)
        AlertDialog.Builder(context).run {
            setView(myWebView)
            // A null listener means the button only dismisses the dialog.
            setPositiveButton(context.getString(R.string.credits_licenses_close), null)
            show()
        }
    }

    private const val LICENSES_PATH = "file:///android_asset/html/licenses.html"
}
