/*
 * Shows one folder's items as a paged vertical list, with a shimmer placeholder while loading and
 * play, pause and buffering marks on audio rows. onViewCreated runs injection, then reads the
 * arguments into the injected view-model factory, builds the view models, sets up the list and
 * adapter, and finally wires the observers and click listeners. Each step needs fields set by the
 * one before it. Player state from FolderViewModel is mapped onto the adapter. On a row click, a
 * copy of the loaded items goes to NextArticleViewModel before navigating.
 */
package com.talviren.radio.francebleu.android.present.screen.folders

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentFolderBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.folders.inner.FolderAdapter
import com.talviren.radio.francebleu.android.present.screen.folders.inner.FolderItemDecoration
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerState
import com.talviren.radio.francebleu.android.present.screen.main.NextArticleViewModel
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.removeAllItemDecoration
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import dagger.android.support.AndroidSupportInjection
import io.noties.markwon.Markwon
import javax.inject.Inject

class FolderFragment : BaseFragment() {

    /**
     * Set in initViewModel; every later step of onViewCreated reads it.
     */
    private lateinit var folderViewModel: FolderViewModel

    /**
     * Created in initViews, so initObservers must run after it or the listener setters hit an
     * uninitialized property.
     */
    private lateinit var folderAdapter: FolderAdapter

    /**
     * Read from the arguments in initArguments and passed to screen tracking on every resume.
     */
    private lateinit var appZoneProvenance: AppZoneProvenance

    @Inject
    lateinit var folderViewModelFactory: FolderViewModel.FolderViewModelFactory

    @Inject
    lateinit var screenReaderUseCase: ScreenReaderEnabledUseCase

    @Inject
    lateinit var markwon: Markwon

    private lateinit var nextArticleViewModel: NextArticleViewModel

    /**
     * Non-null only between onCreateView and onDestroyView, so later callbacks reach views through
     * safe calls.
     */
    private var binding: FragmentFolderBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFolderBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs here, before initArguments, because initArguments writes into the
        // injected factory.
        AndroidSupportInjection.inject(this)
        initArguments()
        initViewModel()
        initViews()
        initObservers()
    }

    private fun initArguments() {
        requireArguments().apply {
            this@FolderFragment.appZoneProvenance =
                getParcelable<Parcelable>(ARG_APP_ZONE_PROVENANCE) as AppZoneProvenance
            // A missing id or title stops creation with an exception, while the description may
            // stay null.
            folderViewModelFactory.folderId =
                getString(ARG_FOLDER_ID) ?: throw FolderViewPagerFragment.FolderIllegalArgumentException()
            folderViewModelFactory.folderTitle =
                getString(ARG_FOLDER_TITLE) ?: throw FolderViewPagerFragment.FolderIllegalArgumentException()
            folderViewModelFactory.folderDescription =
                getString(ARG_FOLDER_DESCRIPTION)
        }
    }

    private fun initViewModel() {
        // The factory's fields must already be filled by initArguments. ViewModelProvider keeps
        // one instance per owner, so after the first call it returns the stored view model instead
        // of building a new one.
        folderViewModel =
            ViewModelProvider(this, folderViewModelFactory).get(FolderViewModel::class.java)
        // Scoped to this fragment and built with the default factory.
        nextArticleViewModel = ViewModelProvider(this).get(NextArticleViewModel::class.java)
    }

    private fun initViews() {
        folderAdapter = FolderAdapter(
            folderViewModel.folderDescription,
            viewLifecycleOwner,
            markwon,
            screenReaderUseCase
        )
        // Marks loading before any page is observed, so the shimmer can show until the first
        // non-empty page arrives.
        folderViewModel.stateShimmer.fire(RequestState.LOADING)
        binding?.folderList?.apply {
            adapter = folderAdapter
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(
                this@FolderFragment.context,
                RecyclerView.VERTICAL,
                false
            )
            // The divider is added only when the drawable resolves; otherwise rows have no
            // separator.
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider_separator)
                ?.let { dividerDrawable ->
                    addItemDecoration(FolderItemDecoration(dividerDrawable))
                }
        }

        // When items are inserted at position 1, just below the header, such as the first page or
        // new items at the head, the list scrolls back to the top so they are visible.
        folderAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 1) {
                    binding?.folderList?.layoutManager?.scrollToPosition(0)
                }
            }
        })
        folderViewModel.pagedListLiveData.observe(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) folderViewModel.stateShimmer.fire(RequestState.SUCCESS)
            folderAdapter.submitList(items)
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.observeEvent(folderViewModel.stateShimmer, ::shimmerState)
        viewLifecycleOwner.observeLiveData(folderViewModel.statePlayer, ::stateAODPlayerUpdate)
        viewLifecycleOwner.observeLiveData(folderViewModel.playerPlaybackStateEvent) { it ->
            folderViewModel.onPlayerPlaybackStateUpdated(it)
        }

        // Before opening an article, the loaded items are copied into NextArticleViewModel. If the
        // adapter has no list yet, the copy is skipped and only the article opens.
        folderAdapter.setArticleClickListener {
            folderAdapter.currentList?.toList()?.let { pagedItems ->
                nextArticleViewModel.refreshFolderItemUiList(pagedItems)
            }
            folderViewModel.openArticle(it)
        }
        folderAdapter.setDiffusionClickListener {
            folderAdapter.currentList?.toList()?.let { pagedItems ->
                nextArticleViewModel.refreshFolderItemUiList(pagedItems)
            }
            folderViewModel.openDiffusion(it.id, it.title)
        }
        folderAdapter.setDiffusionPlayerClickListener {
            // Player taps skip the list copy and go straight to the view model.
            folderViewModel.onDiffusionPlayerButtonClick(it)
        }
    }

    internal fun shimmerState(state: RequestState) {
        // Every state other than LOADING hides the shimmer and shows the list.
        binding?.apply {
            when (state) {
                RequestState.LOADING -> {
                    folderShimmer.startShimmer()
                    folderShimmer.visibility = View.VISIBLE
                    folderList.visibility = View.GONE
                }
                else -> {
                    folderShimmer.stopShimmer()
                    folderShimmer.visibility = View.GONE
                    folderList.visibility = View.VISIBLE
                }
            }
        }
    }

    internal fun stateAODPlayerUpdate(aod: PlayerState.AOD) {
        // Codes are grouped: 1, 2 and 7 mark the diffusion as paused and clear buffering. 3 clears
        // buffering and then marks it playing. 6 and 8 mark it buffering. Any other code leaves
        // the adapter as it is. For example, 6 followed by 3 shows buffering first, then playing
        // for the same id.
        when (aod.state) {
            1,
            2,
            7 -> {
                folderAdapter.setPausedDiffusionId(aod.id)
                folderAdapter.unsetBufferingDiffusionId()
            }
            3 -> {
                folderAdapter.unsetBufferingDiffusionId()
                folderAdapter.setPlayingDiffusionId(aod.id)
            }
            6,
            8 -> {
                folderAdapter.setBufferingDiffusionId(aod.id)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        folderViewModel.trackScreen(appZoneProvenance)
    }

    override fun onDestroyView() {
        // Decorations are removed while the RecyclerView is still reachable through the binding,
        // which is cleared next.
        binding?.folderList?.let { recyclerView ->
            recyclerView.removeAllItemDecoration()
        }
        binding = null
        super.onDestroyView()
    }

    // static data
    companion object {

        /**
         * These keys are shared by newInstance and initArguments; changing one side alone breaks
         * argument reading.
         */
        private const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"
        private const val ARG_FOLDER_TITLE = "FOLDER_TITLE"
        private const val ARG_FOLDER_DESCRIPTION = "FOLDER_DESCRIPTION"
        private const val ARG_FOLDER_ID = "FOLDER_ID"

        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.
         *
         * @return A new instance of fragment FolderFragment.
         */
        fun newInstance(
            appZoneProvenance: AppZoneProvenance,
            folderId: String,
            folderTitle: String,
            folderDescription: String? = null
        ) = FolderFragment().apply {
            // A null description is stored as a null value, and initArguments reads it back as
            // null.
            arguments = bundleOf(
                ARG_APP_ZONE_PROVENANCE to appZoneProvenance,
                ARG_FOLDER_ID to folderId,
                ARG_FOLDER_TITLE to folderTitle,
                ARG_FOLDER_DESCRIPTION to folderDescription
            )
        }
    }
}
