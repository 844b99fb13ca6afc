/*
 * Shows a paginated list of local news articles for one station, under a collapsing header whose
 * title and image come from that station. Data flows from the fragment-scoped
 * LocalActualitiesViewModel through LiveData into LocalAdapter. Two activity-scoped view models
 * take part: one can supply an article to place first, and the other receives the final list. The
 * adapter's try-again button and the end-of-list scroll listener both push into the same adapter
 * observable, which the view model subscribes to once per fragment instance. The fragment must be
 * built with newInstance, because onViewCreated and onResume read the provenance argument it
 * stores.
 */
package com.talviren.radio.francebleu.android.present.screen.home.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentLocalActualitiesBinding
import com.talviren.radio.francebleu.android.present.glide.colorFilter
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ResponseState
import com.talviren.radio.francebleu.android.present.screen.main.FirstLocalArticleViewModel
import com.talviren.radio.francebleu.android.present.screen.main.NextArticleViewModel
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.disableTitleSingleLine
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.listener.EndlessScrollListener

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class LocalActualitiesFragment : BaseFragment() {

    @Inject
    lateinit var localActualitiesViewModelFactory: LocalActualitiesViewModel.LocalActualitiesViewModelFactory
    @Inject
    lateinit var mainNavigator: MainNavigator
    @Inject
    lateinit var navigator: MainNavigator

    /**
     * Assigned in onViewCreated, so onResume depends on the view having been created first.
     */
    lateinit var viewmodel: LocalActualitiesViewModel

    /**
     * Activity-scoped and left null when the fragment has no activity; the first-article and
     * next-article steps are then skipped.
     */
    private var firstLocalArticleViewModel: FirstLocalArticleViewModel? = null
    private var nextArticleViewModel: NextArticleViewModel? = null

    private lateinit var localAdapter: LocalAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so callbacks
     * arriving outside that window do nothing.
     */
    private var binding: FragmentLocalActualitiesBinding? = null
    private lateinit var appZoneProvenance: AppZoneProvenance
    private var endLessScrollListener: RecyclerViewEndlessScrollListener? = null
    /**
     * Belongs to the fragment instance, not its view. Returning from the back stack reruns
     * onViewCreated, and this flag keeps the view model from subscribing to the retry observable a
     * second time.
     */
    private var retrySubscribed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Created here rather than in onCreateView, so the same adapter and its try-again
        // observable outlive view recreation, matching the single retry subscription.
        localAdapter = LocalAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocalActualitiesBinding.inflate(inflater, container, false)
        // Paused here; onViewCreated calls startPostponedEnterTransitionOnGlobalLayout right away.
        postponeEnterTransition()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startPostponedEnterTransitionOnGlobalLayout(view)
        arguments?.let {
            // Throws if the bundle lacks the provenance. If arguments are null, the property stays
            // uninitialized and onResume throws instead.
            appZoneProvenance = it.getParcelable(ARG_APP_ZONE_PROVENANCE)!!
        }

        viewmodel =
            ViewModelProvider(
                this,
                localActualitiesViewModelFactory
            ).get(LocalActualitiesViewModel::class.java)

        activity?.let {
            nextArticleViewModel = ViewModelProvider(it).get(NextArticleViewModel::class.java)
            firstLocalArticleViewModel =
                ViewModelProvider(it).get(FirstLocalArticleViewModel::class.java)
        }

        if (!retrySubscribed) {
            viewmodel.subscribeToRetry(localAdapter.getTryAgainObservable())
            retrySubscribed = true
        }

        // Each emission rebuilds the list. When the shared first local article is set, the view
        // model's result with that article in first position replaces the plain list. The same
        // list then goes to both the adapter and the next-article view model, so they share one
        // order.
        observeLiveData(viewmodel.articlesUI) { articleUIList ->
            var updatedList = articleUIList.toMutableList()
            firstLocalArticleViewModel?.firstLocalArticle?.let {
                updatedList =
                    viewmodel.addMEALiveArticleInFirstPosition(articleUIList, it).toMutableList()
            }
            localAdapter.newData(updatedList)
            nextArticleViewModel?.refreshLocalArticleUiList(updatedList)
        }

        observeLiveData(viewmodel.bleuStation) { station: BleuStation ->
            binding?.appbarLocal?.let { appbarLocal ->
                appbarLocal.appbarCollapsing.apply {
                    accessibilityHeading()
                    title = String.format(
                        context.getString(R.string.local_actualities_title),
                        station.title
                    )
                }
                appbarLocal.toolbar.disableTitleSingleLine()
                appbarLocal.toolbarImage.let {
                    Glide.with(it.context)
                        .customLoad(
                            station.backgroundImageId,
                            ImageUrlTools.Preset.HOME_LOCAL_COVER
                        )
                        .colorFilter(ContextCompat.getColor(it.context, R.color.grey_filtering_visual))
                        .placeholder(R.drawable.fallback_ici)
                        .error(R.drawable.fallback_ici)
                        .into(it)
                }
            }
        }

        // Any state other than these three leaves the adapter unchanged.
        observeEvent(viewmodel.loadingStage, { state ->
            when {
                state is ResponseState.Loading -> localAdapter.showLoading(true)
                state is ResponseState.NetworkError -> localAdapter.showNetworkError()
                state is ResponseState.NoError -> localAdapter.resetLoadingState()
            }
        })

        binding?.rvLocalActualities?.adapter = localAdapter
        // Runs after the adapter is attached, because the scroll listener drives loading through
        // that adapter.
        initFeedPagination()

        binding?.appbarLocal?.toolbar?.setNavigationOnClickListener { navigateBack() }

        // Opens articles with the fixed LocalActualitiesPage provenance, not the provenance this
        // fragment was created with.
        localAdapter.setOnArticleEventClickListener {
            mainNavigator.navigateToArticle(
                articleProvenance = AppZoneProvenance.LocalActualitiesPage,
                articleId = it.articleId,
                atPosition = AtPosition.NonApplicable,
                isNextArticle = false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, with the provenance read from the arguments.
        viewmodel.bindDisplayedView(appZoneProvenance)
    }

    override fun onDestroyView() {
        // Drops the view references; the adapter stays with the fragment for the next view.
        binding = null
        super.onDestroyView()
    }

    private fun initFeedPagination() {
        // Returns without pagination when the RecyclerView has no layout manager.
        val linearLayoutManager = binding?.rvLocalActualities?.layoutManager ?: return
        endLessScrollListener =
            RecyclerViewEndlessScrollListener(linearLayoutManager, localAdapter)
        binding?.rvLocalActualities?.addOnScrollListener(endLessScrollListener as RecyclerViewEndlessScrollListener)
    }

    /**
     * The cast to LinearLayoutManager throws if the list uses another layout manager type.
     */
    class RecyclerViewEndlessScrollListener(
        layoutManager: RecyclerView.LayoutManager,
        private val adapter: LocalAdapter
    ) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onLoadMore(page: Int, totalItemCount: Int, view: RecyclerView) {
            // Ignores page and totalItemCount and emits on the adapter's try-again observable.
            // Reaching the end of the list therefore follows the same view model path as pressing
            // the retry button.
            adapter.getTryAgainObservable().onNext(Unit)
        }
    }

    companion object {
        const val FRAGMENT_TAG = "LOCAL_ACTUALITIES"
        private const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"

        /**
         * Stores the provenance in the arguments bundle, so it survives fragment recreation and is
         * read back in onViewCreated.
         */
        fun newInstance(appZoneProvenance: AppZoneProvenance): LocalActualitiesFragment {
            val arguments = bundleOf(ARG_APP_ZONE_PROVENANCE to appZoneProvenance)

            return LocalActualitiesFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
