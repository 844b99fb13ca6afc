/*
 * Shows a URL passed in the fragment arguments inside a WebView and hands some link clicks to a
 * ViewModel instead of loading them in place. newInstance puts the URL and provenance into the
 * arguments. onCreate injects the ViewModel factory, and onViewCreated installs the
 * click-intercepting client, reads the provenance and loads the URL. The binding exists only
 * between onCreateView and onDestroyView, so every access to it is null-safe.
 */
package com.talviren.radio.francebleu.android.present.screen.folders

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.databinding.FragmentFolderWebviewBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FolderWebViewFragment : BaseFragment() {

    @Inject
    lateinit var folderWebViewViewModelFactory: FolderWebViewViewModel.FolderWebViewViewModelFactory
    /**
     * Lazy so that the factory is already injected in onCreate before first use, which normally
     * happens when the WebView client sees a navigation.
     */
    private val folderWebViewViewModel: FolderWebViewViewModel
            by lazy {
                ViewModelProvider(this, folderWebViewViewModelFactory)[FolderWebViewViewModel::class.java]
            }

    private var appZoneProvenance: AppZoneProvenance? = null
    /**
     * Holds the view binding; it is null outside the view lifecycle and cleared in onDestroyView
     * so the fragment does not keep the destroyed view.
     */
    private var binding: FragmentFolderWebviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFolderWebviewBinding.inflate(inflater, container, false)
        // The binding was just assigned, so requireNotNull passes here.
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client is installed before displayWebview loads the URL, so later navigations go
        // through it.
        configureWebview()
        arguments?.let {
            // newInstance always puts this key, so the cast expects a non-null AppZoneProvenance
            // whenever arguments exist.
            appZoneProvenance = it.getParcelable<Parcelable>(ARG_APP_ZONE_PROVENANCE) as AppZoneProvenance
        }

        // A missing URL argument yields null, and then nothing is loaded.
        displayWebview(getUrlFromArguments())
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun configureWebview() {
        val webViewClient = ClickInterceptorWebViewClient()
        binding?.folderWebView?.webViewClient = webViewClient
    }

    private fun getUrlFromArguments() = arguments?.getString(ARG_WEBVIEW_URL)

    private fun displayWebview(url: String?) {
        binding?.folderWebView?.apply {
            url?.let { loadUrl(it) }
            settings.javaScriptEnabled = true
        }
    }

    /**
     * Inner so it can reach the fragment's ViewModel; returning true cancels the WebView's own
     * load, and false lets it proceed. For example, a path ending "/elections" is handed to the
     * ViewModel, while "/elections/" with a trailing slash loads normally.
     */
    inner class ClickInterceptorWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            when (folderWebViewViewModel.needToRedirectThroughApp(url)) {
                true -> {
                    // trigger action in viewModel for clicks
                    folderWebViewViewModel.handleClick(url)
                    // prevent WebView from loading the clicked url
                    true
                }
                else -> {
                    // let WebView load the url if it is not intercepted by the app
                    false
                }
            }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FolderWebViewFragment.
     */
    companion object {
        /**
         * Bundle keys shared by newInstance, which writes them, and onViewCreated and
         * getUrlFromArguments, which read them.
         */
        private const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"
        private const val ARG_WEBVIEW_URL = "ARG_WEBVIEW_URL"

        /**
         * bundleOf stores the provenance as a Parcelable, which is why onViewCreated reads it back
         * with getParcelable.
         */
        fun newInstance(
            appZoneProvenance: AppZoneProvenance,
            url: String
        ) = FolderWebViewFragment().apply {
            arguments = bundleOf(
                ARG_APP_ZONE_PROVENANCE to appZoneProvenance,
                ARG_WEBVIEW_URL to url
            )
        }
    }
}
