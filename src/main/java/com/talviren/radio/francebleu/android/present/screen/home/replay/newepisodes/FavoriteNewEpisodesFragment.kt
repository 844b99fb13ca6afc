/*
 * Shows a scrollable list of replay items from a view model and marks the item that the audio
 * player is playing, pausing or buffering. After injection in onCreate, onViewCreated gets the
 * view model, attaches a ReplayAdapter that sends clicks back to this fragment, installs the
 * endless scroll listener and starts observing live data. A diffusion click opens the diffusion
 * screen, a play click goes to the view model, and onLoadMore asks the view model for the next
 * page. The binding these steps share exists only between onCreateView and onDestroyView.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentFavNewEpisodesBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.RetryClickListener
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerState
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.PlayDiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.ReplayAdapter
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayDiffusionDto
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.listener.EndlessScrollListener
import dagger.android.support.AndroidSupportInjection
import java.lang.ref.WeakReference
import javax.inject.Inject

class FavoriteNewEpisodesFragment : BaseFragment(), DiffusionClickListener, RetryClickListener,
    PlayDiffusionClickListener {

    companion object {
        const val FRAGMENT_TAG = "FRAGMENT_FAVORITE_NEW_EPISODES"

        fun newInstance(): FavoriteNewEpisodesFragment = FavoriteNewEpisodesFragment()
    }

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory
    private lateinit var viewmodel: FavoriteNewEpisodesViewModel

    private lateinit var adapter: ReplayAdapter

    private var recyclerViewEndlessScrollListener: RecyclerViewEndlessScrollListener? = null

    /**
     * Nullable so that code running after onDestroyView reaches no released views; every use goes
     * through safe calls.
     */
    private var binding: FragmentFavNewEpisodesBinding? = null

    /* Lifecycle Methods */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which reads viewModelFactory; reading that lateinit
        // field before injection throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavNewEpisodesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewmodel =
            ViewModelProvider(this, viewModelFactory).get(FavoriteNewEpisodesViewModel::class.java)
        // The fragment is passed as three of the listeners, so diffusion, retry and play clicks
        // all come back to its overrides.
        adapter = ReplayAdapter(
            null,
            null,
            this,
            this,
            this,
            viewLifecycleOwner
        )
        binding?.rvNewEpisodes?.adapter = adapter

        // initFeedPagination must run after onCreateView has set the binding, because the
        // listener's constructor casts the RecyclerView's layout manager to LinearLayoutManager.
        initFeedPagination()
        setupToolbar()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen is tracked again each time the user comes back
        // to it.
        viewmodel.trackScreen(AppZoneProvenance.Unused)
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so later safe calls on it do nothing instead of
        // touching the destroyed views.
        binding = null
        super.onDestroyView()
    }

    /* Events listeners */

    override fun onDiffusionClick(diffusionEventClick: DiffusionClickEvent) {
        mainNavigator.navigateToDiffusion(
            appZoneProvenance = AppZoneProvenance.FavoritesNewEpisodes,
            diffusionId = diffusionEventClick.diffusionId,
            sharedElements = diffusionEventClick.sharedElements
        )
    }

    override fun onRetryClick() {
        viewmodel.retry()
    }

    /* Pagination infinite scroll */

    private fun initFeedPagination() {
        recyclerViewEndlessScrollListener = RecyclerViewEndlessScrollListener(this)
        binding?.rvNewEpisodes?.addOnScrollListener(recyclerViewEndlessScrollListener!!)
    }

    /* Data observer methods */

    override fun onDiffusionClick(replayDiffusionDto: ReplayDiffusionDto) {
        // A play click goes to the view model, unlike the DiffusionClickEvent overload above,
        // which navigates.
        viewmodel.bindDiffusionPlayerButtonClick(replayDiffusionDto)
    }

    /**
     * Each observation uses the fragment itself as its owner, not viewLifecycleOwner.
     */
    private fun observeData() = with(viewmodel) {
        observeLiveData(this@FavoriteNewEpisodesFragment, replayElements, ::displayElements)
        observeLiveData(this@FavoriteNewEpisodesFragment, statePlayer, ::updatePlayerState)
        observeLiveData(
            this@FavoriteNewEpisodesFragment,
            playerPlaybackStateEvent,
            ::updatePlayerPlaybackState
        )
    }

    private fun displayElements(elements: List<ReplayActualityDto>) {
        adapter.newData(elements)
    }

    /**
     * Maps the numeric player state to adapter markers for the item with this id; states not
     * listed leave the adapter unchanged. For example, state 6 marks id as buffering, and a later
     * 3 clears buffering and marks it as playing.
     */
    private fun updatePlayerState(playerState: PlayerState.AOD) {
        playerState.apply {
            when (state) {
                3 -> adapter.apply {
                    unsetBufferingDiffusionId()
                    setPlayingDiffusionId(id)
                }
                // Buffering is cleared along with pausing, so a paused item does not stay marked
                // as buffering.
                1,
                2,
                7 -> adapter.apply {
                    setPausedDiffusionId(id)
                    unsetBufferingDiffusionId()
                }
                // These states only set buffering; it is cleared when a later 3, 1, 2 or 7
                // arrives.
                6,
                8 -> adapter.setBufferingDiffusionId(id)
            }
        }
    }

    /* UI Method */

    private fun setupToolbar() {
        // If the view is not inflated, the toolbar is not set up at all.
        binding?.appBarLayout?.toolbar?.let { toolbar ->
            toolbar.accessibilityHeading()
            toolbar.title = getString(R.string.title_new_episodes)
            toolbar.setNavigationOnClickListener { navigateBack() }
        }
    }

    /* Inner class */

    class RecyclerViewEndlessScrollListener(
        fragment: FavoriteNewEpisodesFragment
    ) : EndlessScrollListener(fragment.binding?.rvNewEpisodes?.layoutManager as LinearLayoutManager) {

        /**
         * A weak reference keeps the listener, which the RecyclerView holds, from keeping the
         * fragment reachable by itself.
         */
        private val fragmentRef: WeakReference<FavoriteNewEpisodesFragment> = WeakReference(fragment)

        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // If the fragment is gone, no page is requested; page and totalItemsCount are ignored,
            // and loadNext gets true on every call.
            fragmentRef.get()?.viewmodel?.loadNext(true)
        }
    }
}
