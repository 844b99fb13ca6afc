/*
 * Shows the web page named by the EXTRA_URL intent extra in a WebView with JavaScript enabled.
 * onCreate inflates the layout and installs a WebViewClient that copies each finished page's title
 * into the activity title. It then loads the URL, or finishes at once if the extra is missing or
 * empty. The action bar's up arrow closes the activity.
 */
package com.talviren.radio.francebleu.android.present.screen.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talviren.radio.francebleu.android.present.databinding.ActivityWebViewBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity

class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                // A null view or a null title leaves the current activity title unchanged.
                view?.title?.let { setPageTitle(it) }
            }
        }
        binding.webView.settings.javaScriptEnabled = true

        // A missing extra becomes an empty string, which init treats as a reason to finish.
        init(intent.getStringExtra(EXTRA_URL).orEmpty())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setPageTitle(title: String) {
        // Empty page titles are skipped so the previous title stays visible.
        if (title.isNotEmpty()) {
            setTitle(title)
        }
    }

    private fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun init(url: String) {
        if (url.isEmpty()) {
            finish()
            return
        }
        loadUrl(url)
    }

    companion object {

        /**
         * String extra when starting [WebViewActivity],
         * containing the url to display
         */
        const val EXTRA_URL = "EXTRA_URL"
    }
}
