/*
 * Shows one tab per selected region, each tab holding a list fragment, under a toolbar whose menu
 * opens region selection. After injection in onCreate, onViewCreated wires the tab strip to the
 * pager, asks the view model to refresh its region keys and observes its regions. Each emission
 * rebuilds the tab list, reusing the existing fragment of any tab with the same title, restyles
 * the tab strip for the new count and hands the list to the pager adapter. The binding exists only
 * between onCreateView and onDestroyView, so every view access goes through the nullable binding.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentForYouBinding
import com.talviren.radio.francebleu.android.present.modelui.RegionUi
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.home.replay.FragmentPagerAdapter
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.FragmentTabWrapper
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityStartFocus
import com.talviren.radio.francebleu.android.present.util.extension.context
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData

import androidx.core.content.ContextCompat

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ForYouFragment : BaseFragment() {

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment does not keep
     * the destroyed view hierarchy.
     */
    private var binding: FragmentForYouBinding? = null

    @Inject
    lateinit var getListOfSelectedRegionsUseCase: GetListOfSelectedRegionsUseCase

    @Inject
    lateinit var navigator: MainNavigator

    /**
     * Created on first access, which happens in onViewCreated after onCreate has injected the use
     * case the factory needs; touching it earlier would read an uninitialized lateinit property.
     */
    private val viewModel: ForYouViewModel by lazy {
        return@lazy ViewModelProvider(
            this,
            ForYouViewModel.ForYouViewModelFactory(getListOfSelectedRegionsUseCase)
        ).get(ForYouViewModel::class.java)
    }

    /**
     * Uses childFragmentManager, so the tab fragments belong to this fragment; being lazy, it
     * lives as long as the fragment instance, which lets createNewFragmentList find tabs from
     * before a view recreation.
     */
    private val fragmentPagerAdapter by lazy {
        FragmentPagerAdapter(
            childFragmentManager = childFragmentManager
        )
    }

    companion object {
        const val FRAGMENT_TAG = "FOR_YOU"
        fun newInstance(): ForYouFragment {
            return ForYouFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel or navigator are first used.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentForYouBinding.inflate(inflater, container, false)
        .also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
        startPostponedEnterTransitionOnGlobalLayout(view)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Forwards only when the current index is below the pager's count; the cast relies on every
     * tab fragment being a ForYouListFragment, as createNewFragmentList builds them.
     */
    override fun scrollToTop() {
        binding?.fyViewpager?.let { viewPager ->
            if ((viewPager.adapter?.count ?: 0) > viewPager.currentItem)
                (fragmentPagerAdapter.getItem(viewPager.currentItem) as ForYouListFragment).scrollToTop()
        }
    }

    private fun initViews() {
        binding?.fyTablayout?.setupWithViewPager(binding?.fyViewpager)
        binding?.fyViewpager?.adapter = fragmentPagerAdapter
        configureToolbar()
    }

    private fun observeData() {
        viewModel.apply {
            // Reload is requested before the regions observer is registered.
            refreshListOfRegionKeys()
            observeLiveData(this@ForYouFragment, regions) {
                // The strip is styled for the new count before the pager receives the tabs.
                val newFragmentList = createNewFragmentList(it)
                setColorTab(newFragmentList.size)
                setSizeTab(newFragmentList.size)
                setNewDataToAdapter(newFragmentList)
            }
        }
    }

    /**
     * A single tab gets a white indicator; any other count gets the primary blue.
     */
    private fun setColorTab(size: Int) {
        binding?.fyTablayout?.apply {
            this.let {
                setSelectedTabIndicatorColor(
                    if (size == 1) {
                        ContextCompat.getColor(context, R.color.white)
                    } else {
                        ContextCompat.getColor(context, R.color.bleu_primary)
                    }

                )
            }
        }
    }
    private fun setSizeTab(size: Int) {
        binding?.fyTablayout?.apply {
            // One or two tabs use fixed mode; zero or three and more scroll, e.g. 3 regions give
            // MODE_SCROLLABLE.
            tabMode = if (size in 1..2) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        }
    }

    private fun setNewDataToAdapter(list: List<FragmentTabWrapper>) {
        fragmentPagerAdapter.setTabs(list)
        // The pager is told to re-read the adapter after the tabs are swapped.
        fragmentPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Tabs are matched by region name, so going from regions A, B to B, C keeps B's fragment and
     * creates a new one for C from its id and 0; with duplicate names the first match is reused.
     */
    private fun createNewFragmentList(list: List<RegionUi>) : List<FragmentTabWrapper> {
        return list.map {
            // Reuse the fragment of an existing tab with the same title
            val findExistingWrapper = fragmentPagerAdapter.tabs
                .find { wrapper -> wrapper.title == it.name }
            FragmentTabWrapper(
                it.name,
                findExistingWrapper?.fragment ?: ForYouListFragment.newInstance(it.id, 0)
            )
        }
    }

    private fun configureToolbar() {
        // These act on the activity's platform action bar, not on the toolbar configured below.
        activity?.actionBar?.setDisplayHomeAsUpEnabled(false)
        activity?.actionBar?.setHomeButtonEnabled(false)
        binding?.appbarForyou?.apply {
            Glide.with(context)
                .load(R.drawable.fallback_ici_no_logo)
                .into(toolbarImage)
            toolbarTitle
                .accessibilityHeading()
                .accessibilityStartFocus()
            toolbar.apply {
                navigationIcon = null
                inflateMenu(R.menu.foryou_menu_items)
                // Returns true for every item, so all menu clicks count as handled, not only the
                // change-region action.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.action_change_region) {
                        navigator.navigateToForYouRegions(false)
                    }
                    true
                }
                setNavigationOnClickListener { navigateBack() }
            }
        }
    }
}
