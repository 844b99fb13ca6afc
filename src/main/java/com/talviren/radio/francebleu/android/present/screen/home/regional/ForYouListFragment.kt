/*
 * Shows a paged list of articles for one region and switches to a full-screen error view when
 * loading fails with next to nothing shown. The region key is read from the arguments in
 * onCreateView and keys both this fragment's view model and an activity-scoped
 * NextArticleViewModel, so each region gets its own instances. onViewCreated subscribes to the
 * paged list and the network state, sets up the adapter and dividers, then routes article clicks
 * to navigation. Retrying from the error view drops the current observers, reinitialises the view
 * model and subscribes again.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentForYouListBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.home.live.decoration.LiveItemDecoration
import com.talviren.radio.francebleu.android.present.screen.home.regional.paging.ArticleByRegionDataSourceFactory
import com.talviren.radio.francebleu.android.present.screen.main.NextArticleViewModel
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.view.adapter.ActualityAdapter

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ForYouListFragment : BaseFragment() {

    /**
     * Stays null until getFragmentArguments runs; it is also compared with the region carried by
     * each network state event.
     */
    private var regionKey: String? = null

    @Inject
    lateinit var articleByRegionDataSourceFactory: ArticleByRegionDataSourceFactory

    /**
     * Lazy, so regionKey is read on first access; nothing may touch this before onCreateView has
     * read the arguments, or the key is fixed too early.
     */
    private val viewModel: ForYouListViewModel by lazy {
        ViewModelProvider(
            this,
            ForYouListViewModel.ForYouListViewModelFactory(
                regionKey.orEmpty(),
                articleByRegionDataSourceFactory,
                screenDisplayBinding
            )
        ).get(regionKey.orEmpty(), ForYouListViewModel::class.java)
    }

    /**
     * Lives as long as the fragment, not the view, so list content and its observers outlive view
     * recreation.
     */
    private val actualityAdapter: ActualityAdapter by lazy { ActualityAdapter() }

    /**
     * Cleared in onDestroyView so the fragment holds no views after they are gone; every later use
     * goes through a null check.
     */
    private var binding: FragmentForYouListBinding? = null

    private var nextArticleViewModel: NextArticleViewModel? = null

    /**
     * observeData runs again after each retry and on each new view, but the adapter's try-again
     * stream must be handed to the view model only once per fragment instance.
     */
    private var isTryAgainObserved = false

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @Inject
    lateinit var screenDisplayBinding: ScreenDisplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onCreateView and onViewCreated, which use the injected
        // factory, binding and navigator.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentForYouListBinding.inflate(inflater, container, false)
        this.binding = binding
        // regionKey must be set here, before onViewCreated uses it to look up view models.
        getFragmentArguments()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity scope keyed by region: two fragments for the same region share one instance,
        // while different regions get separate ones.
        nextArticleViewModel = ViewModelProvider(requireActivity()).get(
            regionKey.orEmpty(),
            NextArticleViewModel::class.java
        )

        observeData()
        initViews()
        observeClicks()

        startPostponedEnterTransitionOnGlobalLayout(view)
    }

    override fun onResume() {
        super.onResume()
        // Tracked only while visible, and only when a region key was supplied.
        if (isVisible) {
            regionKey?.let {
                viewModel.trackScreen(it)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun scrollToTop() {
        // Does nothing once the view is destroyed.
        binding?.fyRecyclerview?.smoothScrollToPosition(0)
    }

    private fun observeClicks() {
        actualityAdapter.setOnArticleEventClickListener { item ->
            actualityAdapter.currentList?.let {
                // A copy of the loaded list is passed on before navigating, so the next-article
                // view model works on the articles the user was browsing.
                nextArticleViewModel?.refreshArticleUiList(it.toList())
            }
            // The region key serves both as the provenance zone and as the referrer screen id.
            navigator.navigateToArticle(
                provenance = AppZoneProvenance.RegionalActualitiesPage(
                    regionKey.orEmpty()
                ),
                articleId = item.articleId,
                atPosition = AtPosition.NonApplicable,
                articlePreset = item.preset,
                isOptimizableVideo = true,
                isEvent = item.isEvent,
                referrerScreenId = regionKey.orEmpty(),
                sharedElements = item.sharedElements,
            )
        }
    }

    private fun initViews() {
        // Prevent the scroll to bottom when elements are added
        preventAdapterFromScrollingToBottomWhenAddingNewElements()

        binding?.fyRecyclerview?.let { recyclerView ->
            recyclerView.adapter = actualityAdapter

            val dividerItemDecoration =
                DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)

            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.divider_separator_home
            )
                ?.let { drawable ->
                    // Add a drawable between 2 programs
                    recyclerView.addItemDecoration(LiveItemDecoration(drawable))
                    // Add a drawable between 2 new items
                    dividerItemDecoration.setDrawable(drawable)
                    // The same drawable is used by both decorations.
                    recyclerView.addItemDecoration(dividerItemDecoration)
                }
        }

        binding?.fyErrorView?.setOnGenericActionClickListener {
            // Retrying reinitialises the view model, then subscribes to its data again. The
            // observers of the LiveData that init replaces are removed first.
            viewModel.pagedListLiveData.removeObservers(viewLifecycleOwner)
            viewModel.networkState.removeObservers(viewLifecycleOwner)
            // observeData is passed as the callback, so new subscriptions start only once init has
            // run it.
            viewModel.init {
                observeData()
            }
        }
    }

    @Suppress("MagicNumber")
    private fun preventAdapterFromScrollingToBottomWhenAddingNewElements() {
        // On each insertion the list jumps so the first inserted row sits at the top; for example,
        // 20 rows appended from position 20 leave row 20 at the top, while the first load from
        // position 0 keeps the list at its start.
        actualityAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                (binding?.fyRecyclerview?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    positionStart,
                    0
                )
            }
        })
    }

    private fun getFragmentArguments() {
        arguments?.let {
            // Left null when the argument is absent, and then onResume tracks nothing.
            regionKey = it.getString(ARG_REGION_KEY)
        }
    }

    /**
     * Each call adds fresh observers, so callers other than onViewCreated must remove the old ones
     * first, as the retry handler does.
     */
    internal fun observeData() {
        observeLiveData(
            lifecycleOwner = viewLifecycleOwner,
            liveData = viewModel.pagedListLiveData
        ) { articles ->
            actualityAdapter.submitList(articles)
            // The adapter receives the region key again with every new page list.
            actualityAdapter.setRegionKey(regionKey)
        }

        observeLiveData(
            lifecycleOwner = viewLifecycleOwner,
            liveData = viewModel.networkState
        ) {
            onRequestStateChange(it)
        }

        // Pager try again use case (try again clicked on end of list)
        if (!isTryAgainObserved) {
            isTryAgainObserved = true
            viewModel.observeTryAgain(actualityAdapter.tryAgainObservable)
        }
    }

    private fun onRequestStateChange(requestState: Pair<String, RequestState>) {
        // Events carry the region they belong to; any event for another region is ignored.
        if (requestState.first != regionKey) {
            return
        }
        when (requestState.second) {
            RequestState.SUCCESS -> {
                // INVISIBLE, unlike GONE, keeps each view's space in the layout.
                binding?.fyErrorView?.visibility = View.INVISIBLE
                binding?.fyRecyclerview?.visibility = View.VISIBLE
                actualityAdapter.resetLoadingState()
            }
            RequestState.LOADING -> {
                actualityAdapter.showLoading(true)
            }
            RequestState.ERROR_SERVER, RequestState.ERROR_NETWORK -> {
                // With more than one row already shown, the error appears inline in the list; with
                // zero or one row, the whole list is hidden and the full error view shown instead.
                if (actualityAdapter.itemCount > 1) {
                    actualityAdapter.showNetworkError()
                } else {
                    binding?.fyRecyclerview?.visibility = View.INVISIBLE
                    binding?.fyErrorView?.visibility = View.VISIBLE
                }
            }
            else -> Unit
        }
    }

    companion object {

        /**
         * Argument keys shared by newInstance and getFragmentArguments.
         */
        private const val ARG_REGION_KEY = "REGION_KEY"
        private const val ARG_GEOLOCALIZED_VIEW_SCREEN_ID = "ARG_GEOLOCALIZED_VIEW_SCREEN_ID"

        /**
         * Values are stored as fragment arguments so they are kept when the system recreates the
         * fragment.
         */
        fun newInstance(regionKey: String, geolocalizedViewScreenId: Int): ForYouListFragment {
            return ForYouListFragment().apply {
                arguments = bundleOf(
                    ARG_REGION_KEY to regionKey,
                    ARG_GEOLOCALIZED_VIEW_SCREEN_ID to geolocalizedViewScreenId,
                )
            }
        }
    }
}
