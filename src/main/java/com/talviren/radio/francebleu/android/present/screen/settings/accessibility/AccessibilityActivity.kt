/*
 * Shows the accessibility statement as HTML in a WebView, with an error view and a retry button in
 * its place when loading fails. The view model starts fetching the content when it is created. On
 * each resume, the activity subscribes to the view model's content LiveData and its error event,
 * and reports the screen display. New content turns the WebView on and the error view off. An
 * error does the reverse and wires retry back to the view model's fetchData, whose result comes
 * back through the same observers.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.accessibility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivityAccessibilityBinding
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.observeEmptyEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import dagger.android.AndroidInjection
import javax.inject.Inject

class AccessibilityActivity : BaseActivity() {

    private lateinit var binding: ActivityAccessibilityBinding

    companion object {
        fun getStartIntent(context: Context) = Intent(context, AccessibilityActivity::class.java)
        /**
         * The encoding and MIME type are passed to loadDataWithBaseURL, so the fetched string is
         * rendered as UTF-8 HTML.
         */
        private const val ENCODING = "utf-8"
        private const val MIMETYPE = "text/html"
    }

    @Inject
    lateinit var factory: AccessibilityViewModel.AccessibilityViewModelFactory

    /**
     * Built lazily through the injected factory on first access, which happens in onResume. The
     * instance survives configuration changes, so its initial fetch is not repeated on rotation.
     */
    private val viewModel: AccessibilityViewModel by viewModels { factory }
    @Inject
    lateinit var screenDisplayBinding: ScreenDisplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccessibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AndroidInjection.inject(this)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        observeLiveData(viewModel.accessibility, ::loadPage)
        observeEmptyEvent(viewModel.error, ::errorPage)
        screenDisplayBinding.bindAccessibilityPageDisplayed()
    }

    private fun initViews() {
        binding.toolbar.accessibilityHeading()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun loadPage(data: String) {
        binding.accessibilityWebview.isVisible = true
        binding.itemViewFeedErrorView.isVisible = false
        // With a null base URL, the page is rendered from the string alone; the final null sets no
        // history URL.
        binding.accessibilityWebview.loadDataWithBaseURL(null, data, MIMETYPE, ENCODING, null)
    }

    private fun errorPage() {
        binding.accessibilityWebview.isVisible = false
        val config = GenericErrorConfig(
            this,
            R.string.error_server_title,
            R.string.error_server_message,
            R.string.error_action_retry
        )
        binding.itemViewFeedErrorView.setConfig(config)
        // Retry only restarts the fetch. The error view stays visible until the observers receive
        // new content or another error.
        binding.itemViewFeedErrorView.setOnGenericActionClickListener { viewModel.fetchData() }
        binding.itemViewFeedErrorView.isVisible = true
    }
}
