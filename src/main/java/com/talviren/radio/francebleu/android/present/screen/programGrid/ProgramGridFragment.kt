/*
 * Shows one day's paged program grid in a list and sends the play, pause and open actions of its
 * rows to a view model. The view model factory is given the day offset and next-link key from the
 * fragment arguments before the view model is built. Paged data then flows from the view model
 * into the adapter. A load-state listener reports refresh progress back to the view model. View
 * model events set the live and diffusion playback states of the rows, the shimmer and the error
 * snackbar. Screen tracking waits until both the visibility hint and the view model exist, in
 * either order.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.ProgramGridDay
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentProgramGridBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.ProgramGridAdapter
import com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.ProgramGridDiffusionPlayButtonClickListener
import com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.ProgramGridLivePlayButtonClickListener
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto
import com.talviren.radio.francebleu.android.present.util.connectivity.ConnectivityLiveData
import com.talviren.radio.francebleu.android.present.util.extension.indexOfNullable
import com.talviren.radio.francebleu.android.present.util.extension.observeEmptyEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.view.snackbar.SnackbarBleuNew

import dagger.android.support.AndroidSupportInjection

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * The adapter receives this fragment three times, once for each listener interface, so every row
 * click comes back to one of the overrides below.
 */
class ProgramGridFragment :
    BaseFragment(),
    ProgramGridDiffusionPlayButtonClickListener,
    DiffusionClickListener,
    ProgramGridLivePlayButtonClickListener {

    /**
     * Given the day offset and next-link key in onViewCreated before ViewModelProvider uses it,
     * because the provider calls the factory only when this fragment has no ProgramGridViewModel
     * yet.
     */
    @Inject
    lateinit var factory: ProgramGridViewModel.ProgramGridViewModelFactory

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var application: Application

    /**
     * Non-null only between onCreateView and onDestroyView, so later code reaches the views
     * through safe calls.
     */
    private var binding: FragmentProgramGridBinding? = null

    /**
     * Filled from the arguments in onViewCreated; if there are no arguments, daysOffset stays null
     * and setup stops before the view model is built.
     */
    private var daysOffset: Int? = null
    private var nextLinkKey: String? = null
    private var programGridDay: ProgramGridDay? = null

    /**
     * Holds only the last snackbar shown, because each showErrorMessage replaces it; regaining the
     * network dismisses it.
     */
    private var snackbarBleuError: Snackbar? = null
    private lateinit var viewModel: ProgramGridViewModel
    private lateinit var connectivityLiveData: ConnectivityLiveData

    /**
     * Set when the page becomes visible before the view model exists; trackPage clears it after
     * tracking once.
     */
    private var mustTrack = false

    internal var adapter: ProgramGridAdapter? = null

    companion object {

        private const val ARG_DAYS_OFFSET = "DAYS_OFFSET"
        private const val ARG_NEXT_LINK_KEY = "NEXT_LINK_KEY"
        private const val ARG_TRACKING_DAY_KEY = "ARG_TRACKING_DAY_KEY"
        /**
         * Added to the live row's index before scrolling. For example, live at index 5 scrolls to
         * position 7, so a couple of rows after the live one also come into view.
         */
        private const val DELTA_LIVE = 2

        fun newInstance(
            daysOffset: Int,
            nextLinkKey: String,
            programGridDay: ProgramGridDay,
        ) = ProgramGridFragment().apply {
            // ProgramGridDay goes in as a Serializable and comes back out through getSerializable
            // with a cast.
            arguments = bundleOf(
                ARG_DAYS_OFFSET to daysOffset,
                ARG_NEXT_LINK_KEY to nextLinkKey,
                ARG_TRACKING_DAY_KEY to programGridDay,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so factory, navigator and application are set before
        // onViewCreated reads them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProgramGridBinding
            .inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getInt gives 0 when the key is absent, so daysOffset is never null once arguments
            // exist.
            daysOffset = it.getInt(ARG_DAYS_OFFSET)
            programGridDay = it.getSerializable(ARG_TRACKING_DAY_KEY) as ProgramGridDay
            nextLinkKey = it.getString(ARG_NEXT_LINK_KEY)
        }

        // apply is inline, so each return leaves onViewCreated itself. A missing offset or key
        // therefore skips the view model, adapter, observers and tracking.
        factory.apply {
            if (daysOffset != null) {
                setDaysOffset(daysOffset!!)
            } else {
                return
            }
            if (nextLinkKey != null) {
                setNextLinkKey(nextLinkKey!!)
            } else {
                return
            }
        }

        // Scoped to the fragment rather than the view, so the same view model and its paging flow
        // are reused when the view is rebuilt.
        viewModel = ViewModelProvider(this, factory)[ProgramGridViewModel::class.java]

        // The adapter field outlives the view, so it is built only on the first view creation.
        // Each view hands its lifecycle to the rows, attaches the load-state listener and
        // collects the pages again, as onDestroyView detaches the listener and the view's end
        // stops the rest.
        if (adapter == null) {
            adapter = ProgramGridAdapter(
                viewLifecycleOwner,
                viewModel.getTimeshift(),
                this,
                this,
                this,
            )
        }
        // Each new view gives its lifecycle to an adapter that may already exist, so rows never
        // observe a destroyed view's lifecycle.
        adapter?.parentLifecycleOwner = viewLifecycleOwner
        adapter?.addLoadStateListener(loadStateListener)
        fetchProgramGrid()

        binding?.apply {
            gridRecyclerview.adapter = adapter
            gridRecyclerview.layoutManager = LinearLayoutManager(context)
        }

        // Created again for each view because its observer below is bound to that view.
        connectivityLiveData = ConnectivityLiveData(application)

        observeEvent()
        // Runs after the view model exists, so a tracking request held back by setUserVisibleHint
        // can now be sent.
        trackPage()
    }

    /**
     * If the view model is ready, tracking happens now; otherwise mustTrack holds the request
     * until onViewCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (::viewModel.isInitialized) {
                // With no tracking day, nothing is tracked and the flag is not set either.
                val currentProgramGridDay = programGridDay ?: return
                viewModel.trackScreen(currentProgramGridDay)
            } else {
                mustTrack = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter survives onDestroyView, so the listener is detached here; onViewCreated
        // attaches it again.
        adapter?.removeLoadStateListener(loadStateListener)
        binding = null
    }

    override fun onStepPlayerClick(stepDto: StepDto) {
        viewModel.togglePlayStep(stepDto)
    }

    override fun onDiffusionPlayerClick(id: String) {
        viewModel.togglePlayDiffusion(id)
    }

    override fun onDiffusionClick(
        diffusionEventClick: DiffusionClickEvent,
    ) {
        navigator.navigateToDiffusion(
            AppZoneProvenance.ProgramsGridPage,
            diffusionEventClick.diffusionId,
        )
    }

    /**
     * The clicked row is ignored; any live row toggles the same live playback.
     */
    override fun onClick(step: ProgramGridDto) {
        viewModel.togglePlayLive()
    }

    /**
     * The job is launched in the view lifecycle scope, so collection stops when the view is
     * destroyed and restarts when a new view is created. collectLatest drops the handling of an
     * older PagingData once a newer one arrives.
     */
    private fun fetchProgramGrid() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.programGrid.collectLatest {
                adapter?.submitData(this@ProgramGridFragment.viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    /**
     * Tracks at most once per deferred request, because the flag is cleared before the call.
     */
    private fun trackPage() {
        if (mustTrack) {
            mustTrack = false
            val currentProgramGridDay = programGridDay ?: return
            viewModel.trackScreen(currentProgramGridDay)
        }
    }

    /**
     * Observe adapter load state changes to notify view model
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        when (val data = loadState.source.refresh) {
            is LoadState.NotLoading -> viewModel.onStateNotLoading()
            is LoadState.Loading -> {
                viewModel.onStateLoading()
            }
            is LoadState.Error -> {
                viewModel.onStateError(data.error)
            }
        }
    }

    /**
     * Registered again on each view creation, tied to the observers' lifecycle. Most view model
     * events become adapter state changes through the small helpers at the end.
     */
    private fun observeEvent() {
        with(viewModel) {
            observeEmptyEvent(
                liveStoppedEvent,
                {
                    setLiveStopped()
                },
            )
            observeEmptyEvent(livePlayingEvent, {
                setLivePlaying()
            })

            // One Boolean event both shows and hides the live spinner.
            observeEvent(liveShowLiveLoadingEvent, { showLoading: Boolean ->
                if (showLoading) {
                    showLiveLoading()
                } else {
                    hideLiveLoading()
                }
            })

            observeEvent(diffusionPauseEvent, { diffusionId: String ->
                setDiffusionPausedById(diffusionId)
            })

            observeEmptyEvent(diffusionStopperEvent, {
                setDiffusionStopped()
            })
            observeEmptyEvent(hideDiffusionLoadingEvent, {
                hideDiffusionLoading()
            })
            observeEvent(showDiffusionLoadingByIdEvent, { diffusionId: String ->
                showDiffusionLoadingById(diffusionId)
            })

            observeEvent(setDiffusionPlayingByIdEvent, { diffusionId: String ->
                setDiffusionPlayingById(diffusionId)
            })

            observeLiveData(playerPlaybackStateEvent) {
                updatePlayerPlaybackState(it)
            }

            observeEvent(showErrorEvent, { error: String ->
                showErrorMessage(error)
            })

            // Losing the network shows the sticky network snackbar. Regaining it dismisses the
            // last snackbar and reloads the pages through refresh.
            observeLiveData(connectivityLiveData) { isNetworkConnected ->
                if (!isNetworkConnected) {
                    showErrorMessage(getString(R.string.error_sticky_network))
                } else {
                    snackbarBleuError?.dismiss()
                    adapter?.refresh()
                }
            }

            observeEvent(showShimmer, { shimmer: Boolean ->
                if (shimmer) {
                    // The shimmer hides the real rows while the first load runs.
                    binding?.gridRecyclerview?.showShimmerAdapter()
                } else {
                    binding?.gridRecyclerview?.hideShimmerAdapter()

                    // snapshot holds only the pages loaded so far. The scroll happens only when a
                    // live index comes back.
                    val indexOfLive = adapter?.snapshot()?.items?.indexOfNullable { it.isLive }
                    indexOfLive?.let {
                        // post waits until the list has laid out the newly shown rows, so the
                        // target position exists.
                        binding?.gridRecyclerview?.post {
                            binding?.gridRecyclerview?.smoothScrollToPosition(indexOfLive + DELTA_LIVE)
                        }
                    }
                }
            })

            observeEvent(showErrorEvent, { error: String ->
                showErrorMessage(error)
            })
        }
    }

    private fun setLivePlaying() {
        adapter?.setLivePlaying()
    }

    private fun setLiveStopped() {
        adapter?.setLiveStopped()
    }

    private fun hideLiveLoading() {
        adapter?.hideLiveLoading()
    }

    private fun showLiveLoading() {
        adapter?.showLiveLoading()
    }

    /**
     * Each helper below only changes which diffusion or live row the adapter shows as playing,
     * paused, buffering or stopped.
     */
    private fun setDiffusionPlayingById(diffusionId: String) {
        adapter?.setPlayingDiffusionId(diffusionId)
    }

    private fun setDiffusionPausedById(diffusionId: String) {
        adapter?.setPausedDiffusionId(diffusionId)
    }

    private fun showDiffusionLoadingById(diffusionId: String) {
        adapter?.setBufferingDiffusionId(diffusionId)
    }

    private fun hideDiffusionLoading() {
        adapter?.unsetBufferingDiffusionId()
    }

    private fun setDiffusionStopped() {
        adapter?.unsetDiffusionId()
    }

    /**
     * Shows nothing when the view is gone. Otherwise the new snackbar replaces the held reference
     * without dismissing any earlier one.
     */
    private fun showErrorMessage(error: String) {
        val currentView = view ?: return
        snackbarBleuError = SnackbarBleuNew.make(
            currentView,
            error,
        )
        snackbarBleuError?.show()
    }
}
