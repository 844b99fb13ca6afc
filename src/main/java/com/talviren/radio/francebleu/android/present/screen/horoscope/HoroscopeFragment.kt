/*
 * Shows the horoscope page as one scrolling list made from fixed section headers and three item
 * adapters that the view model fills. onViewCreated injects the dependencies, builds the adapters,
 * shows a shimmer placeholder and subscribes loadPage and updatePlayerState to the view model's
 * live data. A successful page result fills the diffusion, folder and article adapters. An error
 * or lost connection swaps the list for an error view whose retry button brings the shimmer back
 * and calls fetchPage. Row clicks come back through the listener interfaces; navigation clicks go
 * to the navigator and play clicks go to the view model.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentHoroscopeBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickListener
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.view.HoroscopeHomeItemDecoration
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The fragment implements every row listener itself, so one instance is passed into each adapter
 * instead of separate callback objects.
 */
class HoroscopeFragment : BaseFragment(),
    DiffusionClickListener,
    DiffusionPlayClickListener,
    SectionButtonClickListener,
    ArticleClickListener,
    FolderClickListener {
    /**
     * Set only by the injection call in onViewCreated, so it must not be read before that call.
     */
    @Inject
    lateinit var viewmodelFactory: HoroscopeViewModel.HoroscopeViewModelFactory

    /**
     * Obtained with the fragment as owner, so the same view model outlives a destroyed and
     * recreated view.
     */
    private lateinit var viewmodel: HoroscopeViewModel

    /**
     * The three item adapters are recreated in bindAdapters for each new view and are only valid
     * after that call.
     */
    private lateinit var diffusionItemUiAdapter: ItemUiAdapter
    private lateinit var folderItemUiAdapter: ItemUiAdapter
    private lateinit var articleItemUiAdapter: ItemUiAdapter

    /**
     * Nullable so the view tree is released in onDestroyView; every later access uses safe calls,
     * so callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentHoroscopeBinding? = null

    @Inject
    lateinit var navigator: MainNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here because the fragment manager adds the returned root
        // itself.
        return FragmentHoroscopeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the ViewModelProvider line, which reads the injected factory.
        AndroidSupportInjection.inject(this)

        // This sets the adapter before the shimmer is shown below. It also initialises the
        // lateinit item adapters that loadPage and updatePlayerState use once the observers below
        // receive values.
        bindAdapters()

        viewmodel = ViewModelProvider(this, viewmodelFactory).get(HoroscopeViewModel::class.java)

        binding?.apply {
            appbarShowHoroscope.toolbar.apply {
                accessibilityHeading()
                title = getString(R.string.horoscope_page_title)
                setNavigationOnClickListener { navigateBack() }
            }
            // The shimmer stays until loadPage hides it, whatever the result.
            horoscopeRecyclerView.showShimmerAdapter()
            // If the divider drawable cannot be loaded, the list is shown without the decoration.
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider_horoscope_home)?.let {
                horoscopeRecyclerView.addItemDecoration(HoroscopeHomeItemDecoration(it))
            }
        }

        // Observed once per view, so returning to the screen adds no second observer.
        viewmodel.apply {
            observeLiveData(this@HoroscopeFragment, horoscopePage, ::loadPage)
            observeLiveData(this@HoroscopeFragment, playerPlaybackStateEvent, ::updatePlayerState)
        }
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, not only the first one.
        viewmodel.bindDisplayedView()
    }

    override fun onDestroyView() {
        // Cleared before super so that nothing keeps the old view tree after it is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onDiffusionClick(diffusionEventClick: DiffusionClickEvent) {
        navigator.navigateToDiffusion(
            appZoneProvenance = AppZoneProvenance.HoroscopePage,
            diffusionId = diffusionEventClick.diffusionId,
            sharedElements = diffusionEventClick.sharedElements
        )
    }

    override fun onClickPlayDiffusion(idDiffusion: String) {
        viewmodel.togglePlayDiffusion(idDiffusion)
    }

    override fun onClickButton() {
        // When the view model has no show id, the button tap does nothing.
        viewmodel.showIdHoroscope?.let { showId ->
            navigator.navigateToShow(
                appZoneProvenance = AppZoneProvenance.HoroscopePage,
                showId = showId
            )
        }
    }

    override fun onArticleClick(articleClickEvent: ArticleClickEvent) {
        navigator.navigateToArticle(
            appZoneProvenance = AppZoneProvenance.HoroscopePage,
            articleId = articleClickEvent.articleId,
            atPosition = AtPosition.NonApplicable,
            isFromDeeplink = false
        )
    }

    override fun onFolderClick(folderClickEvent: FolderClickEvent) {
        navigator.navigateToHoroscopeFolder(
            appZonePageProvenance = AppZoneProvenance.HoroscopePage,
            folderId = folderClickEvent.folderId,
            folderTitle = folderClickEvent.folderTitle.orEmpty()
        )
    }

    private fun bindAdapters() {
        diffusionItemUiAdapter = ItemUiAdapter(this, this, this, this)
        folderItemUiAdapter = ItemUiAdapter(this, this, this, this)
        articleItemUiAdapter = ItemUiAdapter(this, this, this, this)
        val astralSectionAdapter = SectionTitleUiAdapter(getString(R.string.horoscope_section_title))
        val todayHoroscopeButtonAdapter =
            SectionButtonUiAdapter(SectionUi.ButtonUi(title = getString(R.string.show_all)), this)
        val yearHoroscopeSectionAdapter =
            SectionTitleUiAdapter(getString(R.string.horoscope_your_astral_year_section_title))
        // The adapter order is the on-screen order: horoscope title, diffusions, show-all button,
        // astral year title, folder, then articles. The title and button rows are present even
        // while the item adapters are empty.
        val adapter = ConcatAdapter(
            astralSectionAdapter,
            diffusionItemUiAdapter,
            todayHoroscopeButtonAdapter,
            yearHoroscopeSectionAdapter,
            folderItemUiAdapter,
            articleItemUiAdapter
        )
        binding?.horoscopeRecyclerView?.adapter = adapter
    }

    /**
     * Both the error and the success branch start by hiding the shimmer, so the placeholder never
     * stays on screen after a result.
     */
    internal fun loadPage(result: DtoResult<HoroscopePageUi>) {
        binding?.horoscopeRecyclerView?.hideShimmerAdapter()
        when (result) {
            is DtoResult.Error, is DtoResult.NoConnection -> showPageError()
            is DtoResult.Success -> {
                binding?.apply {
                    // Undoes a previous showPageError, for example when a retry succeeds.
                    errorView.visibility = View.GONE
                    horoscopeRecyclerView.visibility = View.VISIBLE
                }
                diffusionItemUiAdapter.addItems(result.value.diffusions)
                // The page has a single folder, which is wrapped in a one-element list because the
                // adapter takes lists.
                folderItemUiAdapter.addItems(listOf(result.value.folder))
                articleItemUiAdapter.addItems(result.value.articles)
            }
        }
    }

    private fun showPageError() {
        binding?.apply {
            horoscopeRecyclerView.visibility = View.GONE
            errorView.also {
                // Resets the action's progress state so the retry button looks usable again each
                // time the error is shown.
                it.updateActionInProgress(false)
                it.setConfig(
                    GenericErrorConfig(
                        context = it.context,
                        titleRes = R.string.error_network_title,
                        messageRes = R.string.error_network_message,
                        actionRes = R.string.error_action_retry
                    )
                )
                // Retry: show the list with its shimmer again and reload the page
                it.setOnGenericActionClickListener {
                    binding?.apply {
                        errorView.visibility = View.GONE
                        horoscopeRecyclerView.visibility = View.VISIBLE
                        horoscopeRecyclerView.showShimmerAdapter()
                    }
                    // The new result reaches loadPage through the horoscopePage observer, which
                    // hides the shimmer again.
                    viewmodel.fetchPage()
                }
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Playback states without a media id are ignored. Otherwise the media id is converted to a
     * diffusion id so the diffusion adapter can find the matching row and show its play state.
     */
    internal fun updatePlayerState(state: Player.PlaybackState) {
        state.mediaId?.let { mediaId ->
            diffusionItemUiAdapter.updatePlayerState(
                MediaIdHelper.getDiffusionIdFromMediaId(mediaId),
                state.state
            )
        }
    }

    companion object {

        /**
         * Built from the class's toString, so it reads "class " followed by the fully qualified
         * class name.
         */
        val FRAGMENT_TAG: String = HoroscopeFragment::class.java.toString()

        fun newInstance() = HoroscopeFragment()
    }
}
