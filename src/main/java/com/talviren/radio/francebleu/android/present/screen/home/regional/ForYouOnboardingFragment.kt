/*
 * Shows the For You onboarding screen. Dependencies are injected in onCreate. The view binding is
 * inflated in onCreateView and dropped in onDestroyView. The enter transition is held back until
 * the first layout pass. Once the view exists, the button leads to the regions screen, the display
 * is tracked, and the toolbar and headings are set up for accessibility.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentForyouOnboardingBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityStartFocus

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ForYouOnboardingFragment : BaseFragment() {

    companion object {

        const val FRAGMENT_TAG = "FOR_YOU_ONBOARDING"

        fun newInstance(): ForYouOnboardingFragment {
            return ForYouOnboardingFragment()
        }
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, which is why every later use
     * goes through ?. calls.
     */
    private var binding: FragmentForyouOnboardingBinding? = null

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var screenDisplayBinding: ScreenDisplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated, because that method uses navigator and
        // screenDisplayBinding; reading either lateinit field earlier would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForyouOnboardingBinding.inflate(inflater, container, false)

        // The transition is resumed from onViewCreated once the view has laid out.
        postponeEnterTransition()

        // The !! holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.fyButton?.setOnClickListener {
            navigateToForYouOnboarding()
        }

        startPostponedEnterTransitionOnGlobalLayout(view)

        // Track
        screenDisplayBinding.bindForYouOnboardingDisplayed()

        // Accessibility
        binding?.appbarForyouOnboarding?.appbar?.accessibilityHeading()
            ?.accessibilityStartFocus()

        // The toolbar shows no navigation icon, and its title comes from a string resource.
        binding?.appbarForyouOnboarding?.toolbar?.run {
            setNavigationIcon(null)
            title = getString(R.string.for_you_title_page)
        }

        binding?.fyTitle?.accessibilityHeading()
    }

    override fun scrollToTop() {
        // If the view has been destroyed, binding is null and nothing scrolls.
        binding?.fyScroll?.smoothScrollTo(0, 0)
    }

    override fun onDestroyView() {
        // Dropping the binding here means the fragment keeps no reference to a destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    private fun navigateToForYouOnboarding() {
        navigator.navigateToForYouRegions(true)
    }
}
