/*
 * Shows the program grid as a tab strip over a pager, with one child page for each grid tab the
 * view model returns. onCreate injects the view model factory, and onCreateView inflates and holds
 * the binding. onViewCreated then builds the view model, fills the pager and sets up the toolbar.
 * The pager adapter and its page fragments are built once and kept in a field, so a recreated view
 * reuses them. onDestroyView unlinks the tab strip and drops the binding.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentProgramGridViewPagerBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridTabWrapper
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.disableTitleSingleLine

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ProgramGridViewPagerFragment : BaseFragment() {

    /**
     * Kept across view destruction, so the tab list and its page fragments are built from the view
     * model only on the first initViews call.
     */
    private var prograGridAdapter: ProgramGridPagerAdapter? = null

    companion object {
        const val FRAGMENT_TAG = "PROGRAM_GRID"
        /**
         * Index the pager opens on; the code treats it as the position of the last tab.
         */
        const val LAST_POSITION = 6
        fun newInstance() = ProgramGridViewPagerFragment()
    }

    @Inject
    lateinit var factory: ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory

    private var binding: FragmentProgramGridViewPagerBinding? = null
    private lateinit var viewModel: ProgramGridViewPagerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before onViewCreated reads factory, which is a lateinit field.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentProgramGridViewPagerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance is returned for as long as the fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this, factory)
            .get(ProgramGridViewPagerViewModel::class.java)

        initViews()

        binding?.appbarProgramGrid?.appbar?.accessibilityHeading()
        binding?.appbarProgramGrid?.toolbar?.run {
            setTitle(getString(R.string.program_grid_title))
            disableTitleSingleLine()
            setNavigationOnClickListener {
                navigateBack()
            }
        }
    }

    override fun onDestroyView() {
        // Unlinks the tab strip from the pager before the binding is dropped, so the strip keeps
        // no link to the destroyed pager.
        binding?.tablayout?.setupWithViewPager(null)
        binding = null
        super.onDestroyView()
    }

    private fun initViews() {
        val binding = binding ?: return
        // Returns early when the fragment has no context.
        context ?: return
        // Once the adapter exists, getGridTab is not called again. Otherwise each grid tab becomes
        // a page whose fragment is created here with its day offset, next link key and grid day.
        val tabs = prograGridAdapter ?: ProgramGridPagerAdapter(
            childFragmentManager,
            viewModel.getGridTab().map {
                ProgramGridTabWrapper(
                    it.title,
                    ProgramGridFragment.newInstance(
                        it.daysOffset, it.nextLinkKey, it.programGridDay
                    )
                )
            }
        ).also { prograGridAdapter = it }

        // Linked before the adapter is set; the tab strip then fills its tabs from getPageTitle
        // when the adapter arrives.
        binding.tablayout.setupWithViewPager(binding.viewpager)
        binding.viewpager.adapter = tabs
        // Select the last tab
        binding.viewpager.currentItem = LAST_POSITION
    }

    private class ProgramGridPagerAdapter(
        fragmentManager: FragmentManager, val tabs: List<ProgramGridTabWrapper>
    ) : FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment {
            val tab = tabs[position]
            return tab.fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position].title
        }
    }
}
