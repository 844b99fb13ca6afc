/*
 * Builds its screen in code, with no layout file: a ScrollView holding one padded TextView with
 * the notice, titled from resources. Callers start it with the Intent that intent returns.
 */
package com.talviren.android.rfengage.ui.screens.consentnotice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talviren.android.rfengage.ui.R

/**
 * The notice behind the consent box of the user information screen: what is done with the
 * information sent with a vocal answer. Back closes it.
 */
internal class ConsentNoticeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.consent_notice_title)
        // 16 dp in pixels, truncated: a density of 2.0 gives 32 and a density of 1.5 gives 24.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(ScrollView(this).apply {
            addView(TextView(this@ConsentNoticeActivity).apply {
                setPadding(padding, padding, padding, padding)
                setText(R.string.consent_notice_text)
            })
        })
    }

    companion object {
        fun intent(context: Context) = Intent(context, ConsentNoticeActivity::class.java)
    }
}
