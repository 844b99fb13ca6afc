/*
 * Shows the bundled licences page in a dialog: a WebView built on the given context loads the
 * asset HTML and becomes the AlertDialog's content.
 */
package com.talviren.radio.francebleu.android.util

import android.content.Context
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import com.talviren.radio.francebleu.android.R

object LicencesUtils {
    private const val LICENSES_PATH = "file:///android_asset/html/licenses.html"

    fun openLicensesInDialog(context: Context) {
        openAssetsHtmlInDialog(context, LICENSES_PATH)
    }

    private fun openAssetsHtmlInDialog(context: Context, url: String) {
        val webView = WebView(context)
        webView.loadUrl(url)

        AlertDialog.Builder(context).apply {
            setView(webView)
            // A null listener still closes the dialog, since AlertDialog buttons dismiss it by
            // default.
            setPositiveButton(context.getString(R.string.credits_licenses_close), null)
        }.show()
    }
}
