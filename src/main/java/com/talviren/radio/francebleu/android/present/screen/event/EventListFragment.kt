/*
 * Shows a scrollable list of events whose content and state all come from EventListViewModel.
 * Dagger injects the factory and navigator in onCreate, before the lazy viewModels delegate first
 * builds the view model. onViewCreated then sets up the toolbar, list, observers and listeners, in
 * that order, and only then calls viewModel.init() to start loading. LiveData streams drive the
 * list contents, the loading and error views, the weekend card and one-shot scroll requests. User
 * actions go back to the view model, or to MainNavigator for event clicks.
 */
package com.talviren.radio.francebleu.android.present.screen.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentEventListBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.disableTitleSingleLine
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.removeAllItemDecoration
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EventListFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so every later access goes
     * through a null-safe call.
     */
    private var binding: FragmentEventListBinding? = null
    private val viewModel: EventListViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: EventAdapter

    @Inject
    lateinit var viewModelFactory: EventListViewModel.EventListViewModelFactory

    @Inject
    lateinit var navigator: MainNavigator

    companion object {
        const val FRAGMENT_TAG = "EVENT_LIST"

        fun newInstance(): EventListFragment = EventListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The adapter belongs to the fragment instance, not the view, so it outlives a recreated
        // view and keeps its data.
        adapter = EventAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEventListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initViews()
        observeData()
        initListeners()
        // Called last so that every observer is already attached when loading starts.
        viewModel.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the longer-lived adapter lets the destroyed RecyclerView and its item views be
        // released.
        binding?.rvEventList?.adapter = null
        binding = null
    }

    private fun observeData() {
        viewModel.run {
            observeLiveData(listLiveData) {
                adapter.refreshData(it)
            }
            observeLiveData(loadingLiveData, ::toggleLoadingView)
            observeLiveData(errorLiveData, ::toggleErrorView)
            observeLiveData(weekendIsVisibleLiveData, ::toggleWeekendVisibility)
            observeEvent(scrollPositionLiveEvent, ::scrollToPosition)
        }
    }

    private fun initViews() {
        binding?.apply {
            rvEventList.adapter = adapter
            // Clears any earlier decorations first, so only the single divider below is applied.
            rvEventList.removeAllItemDecoration()
            // If the drawable cannot be resolved, the list is shown without dividers.
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider_separator)?.let {
                rvEventList.addItemDecoration(EventItemDecoration(it))
            }
            btWeekEnd.setOnClickListener { viewModel.showWeekendEvents() }
            // The error view's action acts as a retry by running the initial load again.
            evEventList.setOnGenericActionClickListener { viewModel.init() }
        }
    }

    private fun toggleWeekendVisibility(isWeekendShowed: Boolean) {
        binding?.cvWeekEnd?.isVisible = isWeekendShowed
    }

    private fun scrollToPosition(position: Int) {
        // NO_POSITION (-1) means there is no target, so the view model can emit it to request no
        // scroll.
        if (position == NO_POSITION) return
        binding?.rvEventList?.apply {
            // Posting defers the scroll until pending layout has run, for example after
            // refreshData has just changed the items.
            post { smoothScrollToPosition(position) }
        }
    }

    private fun toggleLoadingView(isLoading: Boolean) {
        binding?.pbEventList?.isVisible = isLoading
    }

    private fun toggleErrorView(hasError: Boolean) {
        binding?.evEventList?.isVisible = hasError
    }

    private fun initListeners() {
        // A nullable position is converted for analytics: for example, 3 becomes
        // AtPosition.Position(3), and null becomes AtPosition.NonApplicable.
        adapter.setOnEventClickListener { article ->
            navigator.navigateToArticle(
                appZoneProvenance = AppZoneProvenance.EventListPage,
                articleId = article.articleId,
                atPosition = article.position?.let { AtPosition.Position(it.toInt()) } ?: AtPosition.NonApplicable,
                preset = article.preset,
                isArticleReadable = true,
                isLiveEnable = true,
                sharedElements = article.sharedElements
            )
        }
    }

    private fun setupToolbar() {
        binding?.appbarEventList?.toolbar?.apply {
            accessibilityHeading()
            title = getString(R.string.event_list_title)
            disableTitleSingleLine()
            // The toolbar's navigation icon delegates to BaseFragment's navigateBack.
            setNavigationOnClickListener { navigateBack() }
        }
    }
}
