/*
 * Shows the screen that resolves an app-link Uri. The Uri is stored in the fragment arguments and
 * handed to PathFinderViewModel, and the fragment only reflects the request state that the view
 * model publishes. Injection and view model creation happen in onViewCreated, so any code that
 * uses viewModel must run after it. The view binding exists only between onCreateView and
 * onDestroyView, and every UI helper goes through the nullable binding, so it does nothing outside
 * that window.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.present.databinding.FragmentAppLinkBinding
import com.talviren.radio.francebleu.android.present.screen.article.model.SimpleRequestState
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PathFinderFragment : BaseFragment() {
    companion object {
        private const val ARG_APP_LINK_URI = "ARG_APP_LINK_URI"

        /**
         * Use this instead of the constructor: the Uri goes into arguments, which the framework
         * restores when it recreates the fragment.
         */
        fun newInstance(uri: Uri): PathFinderFragment {
            return PathFinderFragment().apply {
                arguments = bundleOf(ARG_APP_LINK_URI to uri)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: PathFinderViewModel.PathFinderViewModelFactory

    private lateinit var viewModel: PathFinderViewModel

    private var binding: FragmentAppLinkBinding? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentAppLinkBinding.inflate(inflater, parent, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the lateinit viewModelFactory, so it must come before the ViewModelProvider call
        // below.
        AndroidSupportInjection.inject(this)

        // The view model is scoped to this fragment, so the same instance comes back when only the
        // view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PathFinderViewModel::class.java)

        // Every view creation starts a new path request. Without the argument, nothing is
        // requested and no state is ever shown.
        arguments?.getParcelable<Uri>(ARG_APP_LINK_URI)?.let { uri ->
            viewModel.bindPathUri(uri)
        }

        initBindings()

        observeData()
    }

    override fun onResume() {
        super.onResume()

        // Relies on viewModel having been assigned in onViewCreated, which runs before onResume.
        viewModel.bindDisplayedView()
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held; later state events then reach no
        // views.
        binding = null

        super.onDestroyView()
    }

    fun openCustomTab(url: String) {
        // context is null once the fragment is detached, and then nothing opens.
        context?.let {
            ExternalIntentUtils.openCustomTab(it, url)
        }
    }

    private fun initBindings() {
        binding?.let {
            it.appbarLink.toolbar.setOnClickListener {
                navigateBack()
            }

            // Retries with the last bound Uri, whatever label the current error config gives the
            // button.
            it.articleError.setOnGenericActionClickListener {
                viewModel.bindErrorActionButtonClick()
            }
        }
    }

    private fun observeData() {
        observeEvent(viewModel.requestStateLiveData, {
            when (it) {
                is SimpleRequestState.Error -> {
                    setErrorActionInProgress(false)
                    setErrorMessage(it.errorConfig)
                    showError()
                    dismissLoader()
                }
                is SimpleRequestState.Success -> {
                    setErrorActionInProgress(false)
                    dismissError()
                    dismissLoader()
                }
                is SimpleRequestState.Loading -> {
                    // Loading leaves the error view as it is and only marks its action as busy, so
                    // during a retry the spinner and the error can show together.
                    setErrorActionInProgress(true)
                    showLoader()
                }
            }
        })
    }

    private fun setErrorActionInProgress(isInProgress: Boolean) {
        binding?.articleError?.updateActionInProgress(isInProgress)
    }

    private fun setErrorMessage(errorConfig: GenericErrorConfig) {
        binding?.articleError?.setConfig(errorConfig)
    }

    private fun showError() {
        binding?.articleError?.visibility = View.VISIBLE
    }

    private fun dismissError() {
        binding?.articleError?.visibility = View.GONE
    }

    private fun showLoader() {
        binding?.appLinkProgress?.visibility = View.VISIBLE
    }

    private fun dismissLoader() {
        binding?.appLinkProgress?.visibility = View.GONE
    }
}
