/*
 * Shows the user a list of regions to pick from, loaded and saved through ForYouRegionsViewModel,
 * with a retry panel when loading fails. onCreateView inflates the binding, holds the enter
 * transition and reads the onboarding flag from the arguments. onViewCreated then wires the
 * adapter, the retry action and the toolbar save button to the view model and observes its two
 * LiveData streams. A true save result shows a snackbar. A false one leaves the screen: to the For
 * You tab when opened from onboarding, back otherwise.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentForyouRegionsBinding
import com.talviren.radio.francebleu.android.present.modelui.RegionUi
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.adapter.RegionAdapter
import com.talviren.radio.francebleu.android.present.util.Resource
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.disableTitleSingleLine
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import com.talviren.radio.francebleu.android.present.view.snackbar.SnackbarBlue
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ForYouRegionsFragment : BaseFragment() {

    /**
     * Created lazily on first access in onViewCreated, by which time onCreate has injected
     * viewModelFactory.
     */
    private val viewModel: ForYouRegionsViewModel by viewModels { viewModelFactory }

    private var binding: FragmentForyouRegionsBinding? = null
    private var isFromOnBoardingFragment: Boolean = false

    private lateinit var adapter: RegionAdapter

    @Inject
    lateinit var viewModelFactory: ForYouRegionsViewModel.ForYouRegionsViewModelFactory

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var screenDisplayBinding: ScreenDisplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onViewCreated, which reads viewModelFactory, navigator and
        // screenDisplayBinding.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForyouRegionsBinding.inflate(inflater, container, false)
        // Holds the enter transition until the first layout pass, when onViewCreated starts it
        // through startPostponedEnterTransitionOnGlobalLayout.
        postponeEnterTransition()
        // Read before onViewCreated registers the observers, so handleNewRegionSelection sees the
        // right flag when it first runs.
        getFragmentArguments()

        // Not null here, because binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startPostponedEnterTransitionOnGlobalLayout(view)

        // A new adapter is made each time the view is created, since onDestroyView detaches the
        // previous one.
        adapter = RegionAdapter()
        binding?.regionsList?.adapter = adapter
        viewModel.initViewModel()
        binding?.regionsError?.setOnGenericActionClickListener {
            viewModel.bindErrorActionButtonClick()
        }
        // Tied to viewLifecycleOwner, so updates stop with the view and are not delivered after
        // binding is cleared.
        viewModel.listOfRegions.observe(viewLifecycleOwner, ::onListRegionsStateChange)
        viewModel.isSavedRegion.observe(viewLifecycleOwner, ::handleNewRegionSelection)
        setupToolbar()
        screenDisplayBinding.bindForYouRegionsDisplayed()
    }

    override fun onDestroyView() {
        // The fragment can outlive its view. Detaching the adapter and clearing `binding` release
        // the old view hierarchy, which is why later code reaches views through `binding?`.
        binding?.regionsList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun getFragmentArguments() {
        arguments?.let {
            // getBoolean gives false for a missing key. With no arguments at all, the flag also
            // stays false.
            isFromOnBoardingFragment = it.getBoolean(IS_FROM_ONBOARDING_FRAGMENT)
        }
    }

    /**
     * For example, isSaved = true keeps the user on this screen with a snackbar. isSaved = false
     * with the onboarding flag set opens the For You tab.
     */
    private fun handleNewRegionSelection(isSaved: Boolean) {
        if (isSaved) {
            view?.let {
                SnackbarBlue.make(it, getString(R.string.for_you_snackbar)).show()
            }
        } else {
            if (isFromOnBoardingFragment) {
                navigator.navigateToForYouTab()
            } else {
                navigateBack()
            }
        }
    }

    private fun onListRegionsStateChange(resource: Resource<List<RegionUi>>) {
        // 0: success, 2: error; any other status is ignored
        when (resource.status) {
            0 -> displayListOfRegions(resource)
            2 -> displayListOfRegionsError()
        }
    }

    private fun displayListOfRegions(resource: Resource<List<RegionUi>>) {
        binding?.regionsError?.visibility = View.GONE
        binding?.regionsList?.visibility = View.VISIBLE

        // Null data leaves the adapter's current items in place, though the list is still shown.
        resource.data?.let { radios -> adapter.updateData(radios) }
    }
    
    private fun displayListOfRegionsError() {
        binding?.regionsList?.visibility = View.GONE
        binding?.regionsError?.apply {
            val config = GenericErrorConfig(
                context,
                R.string.error_network_title,
                R.string.error_network_message,
                R.string.error_action_retry
            )
            // Clears any in-progress state from an earlier retry, so the action button can be used
            // again after a second failure.
            updateActionInProgress(false)
            setConfig(config)
            visibility = View.VISIBLE
        }
    }

    private fun setupToolbar() {
        binding?.appbarForyouRegions?.toolbar?.apply {
            accessibilityHeading()
            title = getString(R.string.for_you_regions_title_page)
            inflateMenu(R.menu.regions_menu_items)
            setNavigationOnClickListener { navigateBack() }
            // The save button is a custom action view inside the menu item, so its click listener
            // is set on that view rather than handled as a menu item click.
            menu.findItem(R.id.action_save_regions).actionView
                .findViewById<View>(R.id.tv_for_you_regions_save)
                .setOnClickListener { viewModel.saveRegions() }

            disableTitleSingleLine()
        }
    }

    companion object {

        /**
         * Private key, so newInstance is the only place in this class that writes the flag read in
         * getFragmentArguments.
         */
        private const val IS_FROM_ONBOARDING_FRAGMENT = "IS_FROM_ONBOARDING_FRAGMENT"

        const val FRAGMENT_TAG = "FOR_YOU_REGIONS"
        fun newInstance(isFromOnboardingFragment: Boolean): ForYouRegionsFragment {
            return ForYouRegionsFragment().apply {
                arguments = bundleOf(IS_FROM_ONBOARDING_FRAGMENT to isFromOnboardingFragment)
            }
        }
    }
}
