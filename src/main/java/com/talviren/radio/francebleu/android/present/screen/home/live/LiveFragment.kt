/*
 * Shows one station's home live feed: a toolbar menu, a tinted cover image, a paged RecyclerView
 * driven by LiveAdapter, and the live and on-demand player controls. Injection and the adapter,
 * with all its click lambdas, are set up once in onCreate. onViewCreated reads the provenance
 * argument, gets the view models, then sets up views, pagination, feed and bindings in sequence
 * before attaching observers. LiveData and events from LiveViewModel flow back into the adapter,
 * the binding and Engage, while reaching the list end pushes into the adapter's moreObservable,
 * which the view model receives for the next page. The binding exists only between onCreateView
 * and onDestroyView, so later view access goes through null-safe calls.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.batch.android.Batch
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.talviren.android.rfengage.app.Engage
import com.talviren.android.rfengage.app.RfEngageTrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.Click
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentLiveBinding
import com.talviren.radio.francebleu.android.present.glide.colorFilter
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.adapter.LiveAdapter
import com.talviren.radio.francebleu.android.present.screen.home.live.decoration.LiveBackgroundItemDecoration
import com.talviren.radio.francebleu.android.present.screen.home.live.decoration.LiveItemDecoration
import com.talviren.radio.francebleu.android.present.screen.home.live.event.DailySectionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerState
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ResponseState
import com.talviren.radio.francebleu.android.present.screen.main.FirstLocalArticleViewModel
import com.talviren.radio.francebleu.android.present.screen.main.NextArticleViewModel
import com.talviren.radio.francebleu.android.present.screen.video.dailymotion.DailyMotionVideoActivity
import com.talviren.radio.francebleu.android.present.screen.video.telrobex.TelroBexVideoActivity
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityStartFocus
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.removeAllItemDecoration
import com.talviren.radio.francebleu.android.present.util.listener.EndlessScrollListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LiveFragment : BaseFragment() {
    /**
     * Latest station from viewModel.bleuStation; it stays null until the first emission, so Engage
     * and the player updates read it null-safely or return early.
     */
    private var bleuStation: BleuStation? = null
    /**
     * Filled from the fragment arguments in onViewCreated and copied into the view model right
     * after, so the fragment must be created with arguments from newInstance.
     */
    private lateinit var appZoneProvenance: AppZoneProvenance

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var liveViewModelFactory: LiveViewModel.LiveViewModelFactory

    @Inject
    lateinit var liveUseCases: LiveUseCases

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @Inject
    lateinit var dispatcherProvider: CoroutineDispatcherProvider

    @Inject
    lateinit var engage: Engage

    /**
     * Both come from the activity's ViewModelProvider, so they are shared with the activity's
     * other screens rather than scoped to this fragment.
     */
    private var firstLocalArticleViewModel: FirstLocalArticleViewModel? = null
    private var nextArticleViewModel: NextArticleViewModel? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentLiveBinding? = null
    internal lateinit var viewModel: LiveViewModel
    private lateinit var liveAdapter: LiveAdapter
    /**
     * Holds the listener built in initFeedPagination; the RecyclerView's own reference is dropped
     * in onDestroyView when all scroll listeners are cleared.
     */
    private var liveRecyclerViewEndlessScrollListener: LiveRecyclerViewEndlessScrollListener? = null

    // Accessibility - Keep track of selected item position
    internal var accessibilityReturnChildIndex = CHILD_INDEX_UNDEF

    /**
     * True when the provenance argument is the live video deep link.
     */
    private var isFromVideoLiveDeepLink = false

    /**
     * Collector of engageDeepLink; loadEngage cancels it before launching a new one, so at most
     * one collector runs.
     */
    private var engageJob: Job? = null

    /**
     * Sends the three daily section entries straight to their navigator screens.
     */
    private val dailySectionClickListener: DailySectionClickListener = object : DailySectionClickListener {
        override fun onHoroscopeClick() {
            navigator.navigateToHoroscope()
        }

        override fun onSudokuClick() {
            navigator.navigateToSudokuLobby()
        }

        override fun onEventClick() {
            navigator.navigateToEventList()
        }
    }

    /**
     * Registered with the Engage manager in onResume and unregistered in onDestroyView, so
     * participation events reach the view model only while the view exists.
     */
    private val engageTrackingListener: (RfEngageTrackingEvent) -> Unit = {
        viewModel.trackEngageParticipation(it)
    }

    private val onFolderClickListener: (FolderClickEvent) -> Unit = { event ->
        navigator.navigateToFolder(AppZoneProvenance.FolderSectionInHome, event.folderId, event.folderTitle.orEmpty())
    }

    /**
     * Click tracking runs on the IO dispatcher in lifecycleScope while navigation happens at once;
     * a null event.position maps to AtPosition.NonApplicable, otherwise a position of 3 becomes
     * AtPosition.Position(3) through toInt().
     */
    private val onLocalArticleClickListener: (ArticleClickEvent) -> Unit = { event ->
        lifecycleScope.launch(dispatcherProvider.io) {
            liveUseCases.liveTrackClickUseCase.exec(Click.LocalActualitiesSectionInHome)
        }
        navigator.navigateToArticle(
            appZoneProvenance = AppZoneProvenance.LocalActualitiesSectionInHome,
            articleId = event.articleId,
            atPosition = event.position?.let { AtPosition.Position(it.toInt()) } ?: AtPosition.NonApplicable,
            preset = event.preset,
            isEvent = event.isEvent,
            itemViews = event.sharedElements
        )
    }

    private val onDiffusionClickListener: (DiffusionClickEvent) -> Unit = { event ->
        navigator.navigateToDiffusion(AppZoneProvenance.ActualitiesSectionInHome, event.diffusionId, event.sharedElements)
    }

    /**
     * Unlike the local article listener, this one tracks nothing, passes no position and fixes
     * isEvent to false.
     */
    private val onArticleClickListener: (ArticleClickEvent) -> Unit = { event ->
        navigator.navigateToArticle(
            appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
            articleId = event.articleId,
            atPosition = AtPosition.NonApplicable,
            preset = event.preset,
            isEvent = false,
            itemViews = event.sharedElements
        )
    }

    /**
     * Same route as the plain article listener except isEvent is fixed to true.
     */
    private val onArticleEventClickListener: (ArticleClickEvent) -> Unit = { event ->
        navigator.navigateToArticle(
            appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
            articleId = event.articleId,
            atPosition = AtPosition.NonApplicable,
            preset = event.preset,
            isEvent = true,
            itemViews = event.sharedElements
        )
    }

    /**
     * Runs only when the view model holds an engagePoll: it tracks the click with the poll's
     * segment type, then opens the poll with the station title and background image URL; with no
     * poll nothing is tracked or opened.
     */
    private val onEngageSectionClickListener: () -> Unit = {
        val stationTitle = bleuStation?.title
        val stationImageUrl = ImageUrlTools.getImageUrl(bleuStation?.backgroundImageId, null)
        viewModel.engagePoll?.run {
            viewModel.trackEngageClick(segment.type)
            engage.manager.openInteraction(stationImageUrl, stationTitle, this, childFragmentManager)
        }
    }

    private val onWeatherDetailClickListener: () -> Unit = {
        navigator.navigateToWeatherDetail()
    }

    /**
     * Handed to the adapter for its retry action.
     */
    private val onRetryClickListener = {
        viewModel.onRetryClick()
    }

    /**
     * Runs once per fragment instance, so the adapter outlives view recreation; injection comes
     * first so the injected fields are ready before onViewCreated uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        liveAdapter = LiveAdapter(
            onFolderClickListener = onFolderClickListener,
            onLocalArticleClickListener = onLocalArticleClickListener,
            dailySectionClickListener = dailySectionClickListener,
            onArticleClickListener = onArticleClickListener,
            onArticleEventClickListener = onArticleEventClickListener,
            onDiffusionClickListener = onDiffusionClickListener,
            onEngageSectionClickListener = onEngageSectionClickListener,
            onWeatherDetailClickListener = onWeatherDetailClickListener,
            onRetryClickListener = onRetryClickListener
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveBinding.inflate(layoutInflater, container, false)
        // Holds the enter transition until onViewCreated has built the feed and calls
        // startPostponedEnterTransition.
        postponeEnterTransition()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val provenance = it.getParcelable(ARG_APP_ZONE_PROVENANCE) as AppZoneProvenance
            appZoneProvenance = provenance
            isFromVideoLiveDeepLink = appZoneProvenance == AppZoneProvenance.Deeplink.LiveVideo
        }
        // The live view model is scoped to this fragment through the injected factory.
        viewModel = ViewModelProvider(this, liveViewModelFactory).get(LiveViewModel::class.java)
        viewModel.appZoneProvenance = appZoneProvenance
        nextArticleViewModel = ViewModelProvider(requireActivity()).get(NextArticleViewModel::class.java)
        firstLocalArticleViewModel = ViewModelProvider(requireActivity()).get(FirstLocalArticleViewModel::class.java)

        // initFeedPagination reads the binding's LinearLayoutManager, and initBindings gives the
        // view model the same moreObservable the scroll listener emits into.
        initViews()
        initFeedPagination()
        initFeed()
        initBindings()
        startPostponedEnterTransition()
        observeData()
        observeErrors()
        observePlayer()
        // Only the player live deep link is handled right away, after all observers are attached.
        if (viewModel.appZoneProvenance == AppZoneProvenance.Deeplink.PlayerLive) {
            viewModel.handlePlayerLiveDeeplink()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the Engage listener and the accessibility delegate are set
        // again each time the screen returns.
        viewModel.bindDisplayedView()
        engage.manager.setTrackingListener(engageTrackingListener)
        initFeedAccessibility()
    }

    override fun onDestroyView() {
        // Scroll listeners are dropped before the binding is released, and Engage is told to stop
        // calling back.
        binding?.liveFeedRecyclerview?.clearOnScrollListeners()
        binding = null
        engage.manager.setTrackingListener(null)
        super.onDestroyView()
    }

    /**
     * Scrolls to the first item and expands the app bar with animation; does nothing when the view
     * is gone.
     */
    override fun scrollToTop() {
        binding?.liveFeedRecyclerview?.smoothScrollToPosition(0)
        binding?.appbar?.setExpanded(true, true)
    }

    /**
     * Plain message dialog whose OK button only dismisses it; used when an Engage interaction is
     * not available.
     */
    internal fun dialogAlertBleu(idMessage: Int) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setMessage(getString(idMessage))
        alertDialog.setPositiveButton(getString(R.string.ok), null)
        alertDialog.show()
    }

    private fun observeData() {
        // Each list goes to the shared next-article view model before the adapter, so both hold
        // the same content.
        observeLiveData(viewModel.actualityList) { actualityList ->
            nextArticleViewModel?.refreshList(actualityList)
            liveAdapter.updateList(actualityList)
        }

        // For each station, update the play button description, load the cover tinted with the
        // blue filter color, and restart Engage collection with the new title and image.
        observeLiveData(viewModel.bleuStation) { station ->
            bleuStation = station
            liveAdapter.buttonPlayerCardInterface?.updateContentDescription(getString(R.string.player_play_live_description_format, station.title))
            binding?.liveCover?.let { liveCover ->
                context?.let { context ->
                    Glide.with(context)
                        .customLoad(station.backgroundImageId, ImageUrlTools.Preset.HOME_LOCAL_COVER)
                        .colorFilter(ContextCompat.getColor(context, R.color.blue_filtering_visual))
                        .into(liveCover)
                }
            }
            loadEngage()
        }

        // While loading, only the shimmer is visible and the app bar and feed are hidden;
        // afterwards the shimmer animation stops before it is hidden and the content reappears.
        observeLiveData(viewModel.loadingState) { isLoading ->
            if (isLoading) {
                binding?.run {
                    liveFragmentShimmer.startShimmer()
                    appbar.visibility = View.GONE
                    liveFeedRecyclerview.visibility = View.GONE
                    liveFragmentShimmer.visibility = View.VISIBLE
                }
            } else {
                binding?.run {
                    liveFragmentShimmer.stopShimmer()
                    liveFragmentShimmer.visibility = View.GONE
                    appbar.visibility = View.VISIBLE
                    liveFeedRecyclerview.visibility = View.VISIBLE
                }
            }
        }

        // The dial app opens only while the fragment has a context.
        observeEvent(viewModel.callEvent, { phone ->
            context?.run {
                ExternalIntentUtils.openDialApp(this, phone)
            }
        })

        // Opens the TelroBex player with the emitted channel's title and id.
        observeEvent(viewModel.telroBexLiveStart, { channel ->
            startActivity(TelroBexVideoActivity.navigate(requireContext(), channel.title, channel.id))
        })

        observeEvent(viewModel.franceBleuLiveStart, { bleuLive ->
            startActivity(DailyMotionVideoActivity.navigate(requireContext(), bleuLive.url, bleuLive.description, true))
        })
    }

    /**
     * Title and image URL are captured when this runs, so a new station needs another call, which
     * the bleuStation observer makes.
     */
    private fun loadEngage() {
        val stationTitle = bleuStation?.title
        val stationImageUrl = ImageUrlTools.getImageUrl(bleuStation?.backgroundImageId, null)
        engageJob?.cancel()
        engageJob = lifecycleScope.launch {
            // Collection stops below STARTED and restarts from scratch when the fragment is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.engageDeepLink.collect {
                    when (it) {
                        is EngageDeepLinkState.Success -> engage.manager.openInteraction(stationImageUrl, stationTitle, it.engagePoll, childFragmentManager)
                        EngageDeepLinkState.NotAvailable -> dialogAlertBleu(R.string.not_available_engage_interaction)
                        EngageDeepLinkState.DoNothing -> Unit
                    }
                    // Every emission, DoNothing included, is reported back through
                    // onEngageDeepLinkHandled.
                    viewModel.onEngageDeepLinkHandled()
                }
            }
        }
    }

    /**
     * Turns each ResponseState into adapter feedback; Snackbar messages need an attached view, and
     * unlisted states are ignored.
     */
    private fun observeErrors() {
        observeEvent(viewModel.errorState, { errorState ->

            // Loading state & feedback
            when (errorState) {
                is ResponseState.SnackBarMessageResponse -> view?.run {
                    Snackbar.make(this, errorState.msg, Snackbar.LENGTH_SHORT).show()
                }

                is ResponseState.FeedNetworkError -> liveAdapter.showNetworkError()

                is ResponseState.FeedServerError -> liveAdapter.showServerError()

                is ResponseState.NetworkError -> {
                    // The generic network error first turns the loading row off, then reuses the
                    // server error display.
                    liveAdapter.showLoading(false)
                    liveAdapter.showServerError()
                }

                is ResponseState.Loading -> liveAdapter.showLoading(true)

                is ResponseState.NoError -> liveAdapter.resetLoadingState()

                is ResponseState.NoErrorFeed -> liveAdapter.resetLoadingState()

                else -> Unit
            }
        })
    }

    /**
     * Only live and on-demand states are dispatched; other PlayerState kinds are ignored.
     */
    private fun observePlayer() {
        observeLiveData(viewModel.statePlayer) { state: PlayerState ->
            when (state) {
                is PlayerState.Live -> stateLivePlayerUpdate(state)
                is PlayerState.AOD -> stateAODPlayerUpdate(state)
                else -> Unit
            }
        }
    }

    // Player states: 1 stopped, 2 paused, 3 playing, 6 buffering, 7 error, 8 connecting
    private fun stateLivePlayerUpdate(state: PlayerState.Live) {
        // States arriving before a context and a station both exist are dropped rather than
        // queued.
        val context = context ?: return
        val station = bleuStation ?: return

        when (state.state) {
            // Stopped, paused and error all restore the play drawable and end the progress
            // indicator.
            1, 2, 7 -> {
                setLiveStopped()
                liveAdapter.buttonPlayerCardInterface?.stopProgress()
            }
            // Playing live shows the stop drawable and clears the diffusion id, so no on-demand
            // item looks active.
            3 -> {
                val description = context.getString(R.string.player_stop_live_description_format, station)
                liveAdapter.setNewPlayerDrawable(EasyAnimatedVectorDrawable.Type.STOP, description)
                liveAdapter.unsetDiffusionId()
                liveAdapter.buttonPlayerCardInterface?.stopProgress()
            }
            // Buffering or connecting looks like playing, but the player card's progress indicator
            // starts instead of stopping.
            6, 8 -> {
                val description = context.getString(R.string.player_stop_live_description_format, station)
                liveAdapter.setNewPlayerDrawable(EasyAnimatedVectorDrawable.Type.STOP, description)
                liveAdapter.unsetDiffusionId()
                liveAdapter.buttonPlayerCardInterface?.startProgress()
            }
            else -> Unit
        }
    }

    /**
     * Marks the on-demand item by the state's id; for example state 6 for id X resets the live
     * button and flags X as buffering, and a later 3 clears buffering and marks X as playing.
     */
    private fun stateAODPlayerUpdate(state: PlayerState.AOD) {
        when (state.state) {
            // The item is marked paused and loses its buffering mark; the live button is left as
            // it is.
            1, 2, 7 -> {
                liveAdapter.setPausedDiffusionId(state.id)
                liveAdapter.unsetBufferingDiffusionId()
            }
            3 -> {
                liveAdapter.unsetBufferingDiffusionId()
                setLiveStopped()
                liveAdapter.setPlayingDiffusionId(state.id)
            }
            6, 8 -> {
                setLiveStopped()
                liveAdapter.setBufferingDiffusionId(state.id)
            }
            else -> Unit
        }
    }

    /**
     * Resets the live card to the play drawable; skipped when the fragment has no context.
     */
    private fun setLiveStopped() {
        context?.run {
            liveAdapter.setNewPlayerDrawable(
                newDrawableType = EasyAnimatedVectorDrawable.Type.PLAY,
                contentDescription = getString(R.string.player_play_live_description_format, bleuStation)
            )
        }
    }

    private fun initViews() {
        binding?.toolbar?.inflateMenu(R.menu.main_menu_items)
        // Starts the live card in the stopped look before any player state arrives.
        setLiveStopped()
        (binding?.liveFeedRecyclerview?.layoutManager as? LinearLayoutManager)?.run {
            // Lets the layout manager recycle its children when the RecyclerView is detached from
            // the window.
            isRecycleChildrenOnDetach = true
        }
    }

    private fun initBindings() {
        (binding?.toolbar?.menu ?: return).run {
            // Each menu handler returns true to mark the click as consumed.
            findItem(R.id.action_change_department).setOnMenuItemClickListener {
                navigator.navigateToChangeDepartmentActivity()
                true
            }
            findItem(R.id.action_alarms).setOnMenuItemClickListener {
                navigator.navigateToAlarmsActivity()
                true
            }
            findItem(R.id.action_standby).setOnMenuItemClickListener {
                navigator.navigateToStandbyActivity()
                true
            }
            findItem(R.id.action_settings).setOnMenuItemClickListener {
                navigator.navigateToSettingsActivity()
                true
            }
            // Opens the Batch SDK debug screen when a context is available.
            findItem(R.id.action_batch_debug).setOnMenuItemClickListener {
                context?.run {
                    Batch.Debug.startDebugActivity(this)
                }
                true
            }
        }
        // The view model listens on the same moreObservable the endless scroll listener emits
        // into, so reaching the list end requests the next page.
        viewModel.bindFeedLoadingVisible(liveAdapter.moreObservable)
        // The adapter's player and call buttons only forward to view model handlers; the resulting
        // state comes back through the player and event observers.
        liveAdapter.setOnFranceBleuLivePlayToggleClickListener {
            viewModel.onFranceBleuLivePlayToggleButtonClick()
        }
        liveAdapter.setOnFranceBleuCallClickListener {
            viewModel.onFranceBleuCallButtonClick()
        }
        liveAdapter.setOnFrance3LivePlayToggleClickListener {
            viewModel.onFrance3LivePlayToggleButtonClick()
        }
        liveAdapter.setOnDiffusionPlayToggleClickListener {
            viewModel.onDiffusionPlayToggleButtonClick(it)
        }
    }

    private fun initFeed() {
        // Attaches the adapter and two decorations, then asks the view model to load the home
        // content.
        binding?.liveFeedRecyclerview?.run {

            // Adapter
            adapter = liveAdapter

            // Custom decorations
            val bckgrdround = ContextCompat.getColor(context, R.color.background_50)
            // The background decoration receives the background color and the home divider height
            // in pixels.
            val orientation = this@LiveFragment.resources.getDimensionPixelSize(R.dimen.home_divider_height)
            addItemDecoration(LiveBackgroundItemDecoration(bckgrdround, orientation))
            // The divider decoration is added only when the drawable resolves.
            AppCompatResources.getDrawable(context, R.drawable.divider_separator_home)
                ?.let { addItemDecoration(LiveItemDecoration(it)) }
        }

        // Load data
        viewModel.initHome()
    }

    private fun initFeedAccessibility() {

        // Restores focus to the last clicked card, then installs a delegate that records which
        // child each click came from.
        binding?.liveFeedRecyclerview?.run {

            // Set accessibility focus on selected card
            if (accessibilityReturnChildIndex != CHILD_INDEX_UNDEF && accessibilityReturnChildIndex < childCount) {
                getChildAt(accessibilityReturnChildIndex)?.accessibilityStartFocus()
            }

            // Set interceptor to track selected cards
            setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(this) {
                override fun onRequestSendAccessibilityEvent(host: ViewGroup?, child: View?, event: AccessibilityEvent?): Boolean {
                    // Keep track of the last clicked child to later restore focus
                    if (event != null && event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        // indexOfChild returns -1 for a view not among the children, the same
                        // value as CHILD_INDEX_UNDEF.
                        accessibilityReturnChildIndex = indexOfChild(child)
                    }
                    return super.onRequestSendAccessibilityEvent(host, child, event)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.liveFeedRecyclerview?.run {
            removeAllItemDecoration()
        }
    }

    /**
     * Handles pagination like a scrolling feed with [LiveRecyclerViewEndlessScrollListener] and observables
     */
    private fun initFeedPagination() {

        // Custom endless scroll listener
        val scrollListener = LiveRecyclerViewEndlessScrollListener(this, liveAdapter)

        // Add scroll listener
        binding?.liveFeedRecyclerview?.addOnScrollListener(scrollListener)
        // Kept on the fragment; the RecyclerView holds it until onDestroyView clears all scroll
        // listeners.
        liveRecyclerViewEndlessScrollListener = scrollListener
    }

    /**
     * Scroll listener that asks the adapter for more items when the end of the feed is reached.
     */
    class LiveRecyclerViewEndlessScrollListener(fragment: LiveFragment, private val adapter: LiveAdapter) : EndlessScrollListener(fragment.binding?.liveFeedRecyclerview?.layoutManager as LinearLayoutManager) {

        /**
         * Page and item count are not used; each trigger just emits Unit into the adapter's
         * moreObservable.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            adapter.moreObservable.onNext(Unit)
        }
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @kotlin.jvm.JvmField
        val FRAGMENT_TAG = "LIVE"
        /**
         * Means no card has been clicked, so no accessibility focus is restored.
         */
        private const val CHILD_INDEX_UNDEF = -1
        const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"

        /**
         * The provenance travels as a parcelable argument, which onViewCreated reads back under
         * ARG_APP_ZONE_PROVENANCE.
         */
        fun newInstance(appZoneProvenance: AppZoneProvenance): LiveFragment {
            val fragment = LiveFragment()
            val args = bundleOf(
                ARG_APP_ZONE_PROVENANCE to appZoneProvenance
            )
            fragment.arguments = args
            return fragment
        }
    }
}
