/*
 * Shows the replay tab: a header with the station title and a tinted cover image, a search card,
 * and a list of replay sections supplied by a view model. After injection in onCreate,
 * onViewCreated builds the view model and adapter, registers the fragment itself as every click
 * listener, and starts observing live data. Station, list content and player state then flow from
 * the view model into the binding and the adapter. Clicks go out to the navigator or back to the
 * view model, while a collapsing app bar fades the header through a listener that holds the
 * fragment only weakly.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentReplayBinding
import com.talviren.radio.francebleu.android.present.glide.colorFilter
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.RetryClickListener
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerState
import com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.ReplayAdapter
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayDiffusionDto
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityNextFocus
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityPreviousFocus
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityStartFocus
import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem
import dagger.android.support.AndroidSupportInjection
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max

class ReplayFragment : BaseFragment(),
    ShowHighlightClickListener,
    YourBlueClickListener,
    DiffusionClickListener,
    RetryClickListener,
    PlayDiffusionClickListener {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @Inject
    lateinit var viewModelFactory: ReplayViewModel.ReplayViewModelFactory
    private lateinit var viewModel: ReplayViewModel

    private lateinit var adapter: ReplayAdapter
    /**
     * Created once per fragment, so the same instance is added to each new app bar view; it
     * reaches the binding through a weak reference and does not keep the fragment alive.
     */
    private val appBarOffsetChangedListener = LiveAppBarOffsetChangedListener(this)

    /**
     * Non-null only between onCreateView and onDestroyView; uses go through safe calls, so
     * callbacks arriving after the view is gone do nothing.
     */
    private var binding: FragmentReplayBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onViewCreated, which reads viewModelFactory, and before
        // any click reaches mainNavigator.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReplayBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than its view, so the view model outlives view recreation
        // while the adapter below is rebuilt with each new view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReplayViewModel::class.java)

        // The fragment implements all five listener interfaces; viewLifecycleOwner ties the
        // adapter to the current view rather than to the fragment.
        adapter = ReplayAdapter(
            clickShowListener = this@ReplayFragment,
            clickNavigationLinkListener = this@ReplayFragment,
            retryClickListener = this@ReplayFragment,
            diffusionClickListener = this@ReplayFragment,
            diffusionPlayClickListener = this@ReplayFragment,
            viewLifecycleOwner,
        )
        // Marks the toolbar title as a heading and sets the screen reader order: the station title
        // is read before it, nothing is forced after it, and focus starts on it.
        binding?.homeToolbarTitle?.accessibilityHeading()?.accessibilityPreviousFocus(
            binding?.tvLocaleReplay,
        )?.accessibilityNextFocus(null)?.accessibilityStartFocus()
        binding?.rvReplay?.adapter = adapter
        binding?.appbar?.addOnOffsetChangedListener(appBarOffsetChangedListener)
        initListeners()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this tab tracks the screen again.
        viewModel.trackScreen(AppZoneProvenance.Unused)
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        binding = null
        super.onDestroyView()
    }

    /**
     * Besides scrolling the list to its first item, expanding the app bar with animation drives
     * the offset listener back toward zero, restoring the header's opacity.
     */
    override fun scrollToTop() {
        binding?.rvReplay?.smoothScrollToPosition(0)
        binding?.appbar?.setExpanded(true, true)
    }

    override fun onShowClick(showHighlightElementUi: HighlightItem) {
        mainNavigator.navigateToShow(AppZoneProvenance.ShowSectionInReplayPage, showHighlightElementUi.id)
    }

    override fun onFavouritesClick() {
        mainNavigator.navigateToFavorites()
    }

    override fun onProgramGridClick() {
        mainNavigator.navigateToProgramGrid()
    }

    override fun onPodcastsClick() {
        mainNavigator.navigateToPodcastsList()
    }

    // region DIFFUSION CLICK
    override fun onDiffusionClick(event: DiffusionClickEvent) {
        // Passes the clicked views as shared elements so the diffusion screen can animate from
        // them.
        mainNavigator.navigateToDiffusion(AppZoneProvenance.ReplayPage, event.diffusionId, event.sharedElements)
    }

    override fun onRetryClick() {
        viewModel.retry()
    }

    /**
     * This overload handles a play button press and leaves playback handling to the view model;
     * the overload above navigates instead.
     */
    override fun onDiffusionClick(replayDiffusionDto: ReplayDiffusionDto) {
        viewModel.bindDiffusionPlayerButtonClick(replayDiffusionDto)
    }

    // endregion

    private fun initListeners() {
        // The clicked card is handed over as the shared element under SHARED_ELEMENT_SHOW_SEARCH
        // for the transition to the search screen.
        binding?.cvReplayShowSearch?.setOnClickListener { searchComponent ->

            mainNavigator.navigateToShowsSearch(
                mapOf(SHARED_ELEMENT_SHOW_SEARCH to searchComponent),
            )
        }
    }

    private fun observeData() {
        viewModel.run {
            observeLiveData(bleuStation, ::displayStation)
            observeLiveData(replayElements, ::displayElements)
            observeLiveData(statePlayer, ::updatePlayerState)
            // Unlike the other observers, this one feeds events back into the view model instead
            // of updating the view.
            observeLiveData(playerPlaybackStateEvent, viewModel::updatePlayerPlaybackState)
        }
    }

    private fun displayStation(station: BleuStation) {
        binding?.tvLocaleReplay?.text = station.title
        binding?.ivCoverReplay?.run {
            // A null context means the fragment is detached, so the image load is skipped; the
            // loaded cover is tinted with blue_filtering_visual.
            Glide.with(this@ReplayFragment.context ?: return@run)
                .customLoad(station.backgroundImageId, ImageUrlTools.Preset.HOME_LOCAL_COVER)
                .colorFilter(ContextCompat.getColor(context, R.color.blue_filtering_visual))
                .into(this)
        }
    }

    private fun displayElements(list: List<ReplayActualityDto>) {
        adapter.newData(list)
    }

    private fun updatePlayerState(state: PlayerState.AOD) {
        // Maps numeric states to adapter markers: 6 and 8 only set buffering; 1, 2 and 7 set
        // paused and clear buffering; 3 clears buffering and then sets playing; any other value
        // leaves the adapter unchanged.
        when (state.state) {
            6, 8 -> {
                adapter.setBufferingDiffusionId(state.id)
            }

            1, 2, 7 -> {
                adapter.setPausedDiffusionId(state.id)
                adapter.unsetBufferingDiffusionId()
            }

            3 -> {
                adapter.run {
                    unsetBufferingDiffusionId()
                    setPlayingDiffusionId(state.id)
                }
            }

            else -> {}
        }
    }

    class LiveAppBarOffsetChangedListener(fragment: ReplayFragment) :
        AppBarLayout.OnOffsetChangedListener {
        private val fragmentRef = WeakReference(fragment)
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val fragment = fragmentRef.get() ?: return
            fragment.binding?.run {
                // A zero range means the bar cannot collapse; returning early keeps the alphas
                // unchanged instead of computing a ratio.
                if (appbar.totalScrollRange == 0) return@onOffsetChanged
                // With a range of 200 and an offset of -100, the ratio is 1 - 100 * 1.3 / 200 =
                // 0.35, applied to both the search card and the station title.
                val ratio = getRatio(
                    appbar.totalScrollRange.toFloat(),
                    verticalOffset,
                )
                cvReplayShowSearch.alpha = ratio
                tvLocaleReplay.alpha = ratio
            }
        }

        private fun getRatio(totalScrollRange: Float?, verticalOffset: Int): Float {
            // The divisor is clamped to at least 1, and a null range counts as 0 and so as 1,
            // which keeps the division defined.
            return 1 - abs(verticalOffset) * FADE_OUT_SPEED_ACCELERATOR / max(
                totalScrollRange ?: 0f,
                1f,
            )
        }
    }

    companion object {
        const val FRAGMENT_TAG = "FRAGMENT_REPLAY"
        const val SHARED_ELEMENT_SHOW_SEARCH = "SHARED_ELEMENT_SHOW_SEARCH"
        /**
         * A factor above 1 makes the ratio reach zero at 1 / 1.3, about 77% of the scroll range,
         * and go negative past that point.
         */
        const val FADE_OUT_SPEED_ACCELERATOR = 1.3f

        fun newInstance() = ReplayFragment()
    }
}
