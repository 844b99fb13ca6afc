/*
 * Shows the detail screen of one diffusion: a collapsing header with a cover image, a floating
 * play button, title and metadata, an optional video button, the parent show card, the latest
 * diffusions list and an HTML body rendered by the markdown renderer. The fragment arguments
 * supply the diffusion id and provenance, which are handed to DiffusionViewModel in onViewCreated.
 * The view model sends back detail data, playing states, share availability, one-shot view actions
 * and request states, all observed in observeData. User input (play toggles, share items, show and
 * latest-diffusion clicks, error retry, body link clicks) goes the other way, into the view model
 * or straight to MainNavigator. Every view access goes through the nullable binding, which lives
 * only between onCreateView and onDestroyView, and the play button is tied to the app bar scroll
 * through one shared offset listener that is attached and detached as the button is shown or
 * hidden.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.talviren.android.markdown.bridge.WebAppInterface
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionShowUi
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.share.model.ShareAvailable
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentDiffusionBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.glide.roundCorner
import com.talviren.radio.francebleu.android.present.glide.saturation
import com.talviren.radio.francebleu.android.present.markdown.MarkdownClickType
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.article.model.SimpleRequestState
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionViewModel.ItemsPlayingState
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionViewModel.PlayingState
import com.talviren.radio.francebleu.android.present.screen.diffusion.model.DiffusionDetailUi
import com.talviren.radio.francebleu.android.present.screen.diffusion.model.ManifestationUi
import com.talviren.radio.francebleu.android.present.screen.video.dailymotion.DailyMotionVideoActivity
import com.talviren.radio.francebleu.android.present.util.AccessibilityUtils
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityFocusable
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.clicks
import com.talviren.radio.francebleu.android.present.util.extension.exhaustive
import com.talviren.radio.francebleu.android.present.util.extension.isNotEmptyOrNull
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.PersonalityTextUtils
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DiffusionFragment : BaseFragment() {

    companion object {
        /**
         * Bundle keys that newInstance writes and onViewCreated reads back; both sides must use
         * the same keys.
         */
        private const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"
        private const val ARG_DIFFUSION_ID = "ARG_DIFFUSION_ID"
        private const val ARG_DEPTH_NAVIGATION = "ARG_DEPTH_NAVIGATION"

        /**
         * The space left in the app bar beyond the toolbar height must exceed this margin for the
         * play button to stay shown; with zero, the button hides as soon as the remaining scroll
         * is no larger than the toolbar.
         */
        private const val PLAYER_MUST_BE_VISIBLE_OFFSET = 0
        /**
         * Quiet period for the share items: a share call fires only after this long without
         * another click on the same item.
         */
        private const val DEFAULT_CLICK_DEBOUNCE = 1000L // 1s
        private const val DEFAULT_NAVIGATION_DEPTH = "0"

        const val SHARED_ELEMENT_COVER_VIEW = "SHARED_ELEMENT_COVER_VIEW"

        /**
         * Builds the fragment with its arguments bundle. navigationDepth is kept as a string and
         * defaults to "0". The provenance is read back with getParcelable, so it must be stored as
         * a Parcelable.
         */
        fun newInstance(
            appZoneProvenance: AppZoneProvenance,
            diffusionId: String,
            navigationDepth: String = DEFAULT_NAVIGATION_DEPTH
        ): DiffusionFragment {
            return DiffusionFragment().apply {
                arguments = bundleOf(
                    ARG_APP_ZONE_PROVENANCE to appZoneProvenance,
                    ARG_DIFFUSION_ID to diffusionId,
                    ARG_DEPTH_NAVIGATION to navigationDepth
                )
            }
        }
    }

    private lateinit var viewModel: DiffusionViewModel
    private lateinit var appZoneProvenance: AppZoneProvenance
    private var navigationDepth: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses a safe call, so delayed
     * runnables, late observers or offset changes that arrive after the view is gone do nothing.
     */
    private var binding: FragmentDiffusionBinding? = null

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var markdownRenderer: ObservableMarkdownRenderer

    @Inject
    lateinit var viewModelFactory: DiffusionViewModel.DiffusionViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wait for the view layout before starting the enter transition
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiffusionBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inject dependencies
        AndroidSupportInjection.inject(this)
        // The factory comes from the injection just above, so this line must stay after it.
        // Scoping the provider to this fragment returns the same view model instance across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DiffusionViewModel::class.java)

        // Initialize views
        initViews()

        // Arguments are read after initViews but before initBindings and observeData, so the view
        // model already has the diffusion id when the observers start. The provenance is
        // force-unwrapped: a missing value throws here, and onResume relies on this field being
        // set. Without an id, nothing is bound and the transition name stays as inflated.
        arguments?.let {
            appZoneProvenance =
                it.getParcelable<AppZoneProvenance>(ARG_APP_ZONE_PROVENANCE)!!
            val diffusionId = it.getString(ARG_DIFFUSION_ID)
            navigationDepth = it.getString(ARG_DEPTH_NAVIGATION, DEFAULT_NAVIGATION_DEPTH)
            if (diffusionId != null) {
                viewModel.bindDiffusionId(diffusionId)
                // Make the transition name unique for this diffusion
                binding?.appbarDiffusion?.toolbarImage?.let { image ->
                    ViewCompat.setTransitionName(
                        image,
                        "${ViewCompat.getTransitionName(image)}_$diffusionId"
                    )
                }
            }
        }

        initBindings()
        observeData()
        // Start the postponed enter transition once the view is laid out
        startPostponedEnterTransitionOnGlobalLayout(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this screen calls
        // bindDisplayedView again with the same provenance. onViewCreated always runs before
        // onResume, so the lateinit field is set by then.
        viewModel.bindDisplayedView(appZoneProvenance)
    }

    override fun onDestroyView() {
        // The listener must be detached before binding is cleared. Otherwise the app bar keeps a
        // reference to this fragment's listener, and that listener reads binding.
        binding?.appbarDiffusion?.root?.removeOnOffsetChangedListener(playerVisibilityOffsetChangeListener)
        binding = null
        super.onDestroyView()
    }

    private fun initViews() {
        binding?.apply {
            appbarDiffusion.apply {
                // This menu holds the share items that initBindings wires and
                // updateShareVisibility toggles by group.
                toolbar.inflateMenu(R.menu.actuality_share_items)
                // Remove the toolbar title
                toolbar.title = null
            }

            // The delayed focus is only scheduled when accessibility is enabled.
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                initAccessibilityFocus()
            }
        }
    }

    private fun initAccessibilityFocus() {
        binding?.diffusionPlayer?.run {
            // After 500 ms the play button receives a focus event, so a screen reader starts on
            // it. The runnable reads binding again instead of using the captured view, so it does
            // nothing if the view was destroyed in the meantime.
            postDelayed({
                binding?.diffusionPlayer?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, 500)
        }
    }

    private fun initBindings() {
        binding?.apply {
            // Only asks the view model to toggle playback. The icon change comes back later
            // through mainPlayingStatesLiveData.
            diffusionPlayer.setOnClickListener {
                viewModel.togglePlayDiffusion()
            }

            // Opening another diffusion or the whole show goes straight to the navigator with a
            // provenance naming this page. Play toggles go to the view model, which answers
            // through the first and second playing-state streams.
            diffusionLatest.apply {
                setOnLatestDiffusionClick {
                    navigator.navigateToDiffusion(
                        AppZoneProvenance.LatestDiffusionsSectionInDiffusionPage,
                        it
                    )
                }
                setOnTogglePlayLatestDiffusion {
                    viewModel.togglePlayLatestDiffusion(it)
                }
                setOnAllDiffusionClick {
                    navigator.navigateToShow(
                        AppZoneProvenance.ShowCellInDiffusionPage,
                        it
                    )
                }
            }

            appbarDiffusion.apply {
                // Navigation click goes back, share clicks are dispatched to the view model
                toolbar.setNavigationOnClickListener {
                    navigateBack()
                }
                // Each share item becomes a click flow collected in the view lifecycle scope, so
                // collection stops with the view. debounce emits only once a second passes without
                // a new click: three taps within half a second give one share call, about one
                // second after the last tap.
                toolbar.menu.findItem(R.id.action_share_facebook)
                    .clicks()
                    .debounce(DEFAULT_CLICK_DEBOUNCE)
                    .onEach {
                        viewModel.shareWithFacebook()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                toolbar.menu.findItem(R.id.action_share_twitter)
                    .clicks()
                    .debounce(DEFAULT_CLICK_DEBOUNCE)
                    .onEach {
                        viewModel.shareWithTwitter()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                toolbar.menu.findItem(R.id.action_share_email)
                    .clicks()
                    .debounce(DEFAULT_CLICK_DEBOUNCE)
                    .onEach {
                        viewModel.shareWithEmail()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                toolbar.menu.findItem(R.id.action_share_generic)
                    .clicks()
                    .debounce(DEFAULT_CLICK_DEBOUNCE)
                    .onEach {
                        viewModel.shareWithGeneric()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

            // Retry on the error view. The view model answers through requestState, which drives
            // the progress state and then showError or dismissError.
            binding?.diffusionError?.setOnGenericActionClickListener {
                viewModel.bindErrorActionButtonClick()
            }
        }
    }

    /**
     * Dismiss the diffusion error UI and display the diffusion content
     */
    private fun dismissError() {
        // The play button is restored from the last detail value because showError forced it off.
        // If no detail has arrived yet, the value is null and the button keeps its current state.
        binding?.run {
            diffusionError.setVisibility(View.GONE)
            diffusionFullContent.setVisibility(View.VISIBLE)
            viewModel.diffusionDetailUiLiveData.value?.run {
                showPlayDiffusionButton(showPlayerButton)
            }
        }
    }

    /**
     * Display or hide the player button depending on the AppBar collapsing state
     */
    private val playerVisibilityOffsetChangeListener =
        OnOffsetChangedListener { appBarLayout, offset ->
            val player = binding?.run {
                appbarDiffusion.toolbar
            } ?: return@OnOffsetChangedListener
            val toolbarHeight = player.height
            // The offset is zero when the app bar is fully expanded and grows negative as it
            // collapses. Example: with a scroll range of 600 and a toolbar of 150, an offset of
            // -300 leaves 300, and 300 - 150 = 150 > 0, so the button shows. An offset of -500
            // leaves 100, and 100 - 150 = -50, so it hides.
            val scrollRemaining = appBarLayout.totalScrollRange - abs(offset)
            if (scrollRemaining - toolbarHeight > PLAYER_MUST_BE_VISIBLE_OFFSET) {
                // AppBarLayout is expanded, display button
                binding?.diffusionPlayer?.show()
            } else {
                // AppBarLayout is not expanded, hide button
                binding?.diffusionPlayer?.hide()
            }
        }

    private fun displayShowAuthor(authors: List<String>) {
        // When no text is generated, the author view is left untouched and keeps whatever
        // visibility it already had.
        PersonalityTextUtils.generateDefaultPersonalitiesText(requireContext(), authors)?.let {
            binding?.showCard?.diffusionShowAuthor?.run {
                text = it
                visibility = View.VISIBLE
            }
        }
    }

    private fun displayShowVideoButton(diffusionId: String, manifestation: ManifestationUi?) {
        // Visibility depends only on whether a matching manifestation was found, not on whether it
        // has a url.
        binding?.buttonVideo?.setVisibility(if (manifestation == null) View.GONE else View.VISIBLE)

        // Open the video only if the manifestation has an url
        manifestation?.run {
            // Because run is inline, this return leaves the whole function. A manifestation
            // without a url keeps the button visible, but this call attaches no click listener to
            // it.
            url ?: return
            binding?.buttonVideo?.setOnClickListener {
                // Reports the video display to the view model, then starts the player activity
                // with the manifestation's url and title.
                viewModel.bindVideoBottomSheetScreenDisplayed(diffusionId)
                startActivity(DailyMotionVideoActivity.navigate(requireContext(), url, title, false))
            }
        }
    }

    /*
     * ViewModel observers
    */
    private fun observeData() {
        // Observers are registered once per view creation, after the diffusion id has been bound.
        observeLiveData(viewModel.shareVisibility, ::updateShareVisibility)
        observeLiveData(viewModel.diffusionDetailUiLiveData) { detail ->
            showMainDiffusionPaused(detail.title)
            showCover(detail.imageId, detail.imageLegend)
            showDuration(detail.duration)
            showTitle(detail.title)
            showSubtitle(detail.subtitle)
            showDate(detail.date)
            showImageCredits(detail.imageCredits)
            // A diffusion without a show leaves the show card as it was.
            detail.show?.let { showDiffusionShow(it) }
            displayLatestDiffusions(detail.latestDiffusions)
            showButtonVideo(detail.id, detail.manifestations)
            // Besides setting visibility, this attaches or detaches the app bar offset listener.
            showPlayDiffusionButton(detail.showPlayerButton)
        }
        observeLiveData(viewModel.mainPlayingStatesLiveData) { playingState ->
            updateMainPlayingStates(playingState)
        }
        observeLiveData(viewModel.firstPlayingStatesLiveData) { state ->
            binding?.diffusionLatest?.updateFirstPlayingStates(state)
        }
        observeLiveData(viewModel.secondPlayingStatesLiveData) { state ->
            binding?.diffusionLatest?.updateSecondPlayingStates(state)
        }
        observeEvent(viewModel.viewActionEvent, { event ->
            when (event) {
                DiffusionViewModel.ViewAction.NavigateUp -> {
                    navigateBack()
                }
                is DiffusionViewModel.ViewAction.OpenWebBrowser -> openWebBrowser(event.url)
                is DiffusionViewModel.ViewAction.OpenCustomTab -> openCustomTab(event.url)
                is DiffusionViewModel.ViewAction.ShowBody -> showBody(event.url, event.html)
                // The fallback hides the body content. showBody instead makes the container
                // visible and appends a rendered view.
                DiffusionViewModel.ViewAction.ShowBodyFallback -> {
                    binding?.diffusionBodyContent?.visibility = View.GONE
                }
            }.exhaustive
        })

        // Loading only shows progress on the error view's action button. Error and Success first
        // stop that progress, then show or dismiss the error view.
        observeEvent(viewModel.requestState, { simpleRequestState ->
            when (simpleRequestState) {
                is SimpleRequestState.Error -> {
                    setErrorActionInProgress(false)
                    setErrorMessage(simpleRequestState.errorConfig)
                    showError()
                }
                is SimpleRequestState.Success -> {
                    setErrorActionInProgress(false)
                    dismissError()
                }
                is SimpleRequestState.Loading -> {
                    setErrorActionInProgress(true)
                }
            }
        })
    }

    /**
     * Display diffusion cover
     */
    private fun showCover(diffusionCover: String?, legend: String?) {
        binding?.appbarDiffusion?.run {
            // Display the header image overlay
            viewFilterImageHeader.visibility = View.VISIBLE
            // When a legend exists, the whole header becomes one focusable element that announces
            // the legend. Without one, no description is set.
            if (legend.isNotEmptyOrNull()) {
                toolbarConstraintlayout.accessibilityFocusable()
                toolbarConstraintlayout.contentDescription = legend
            }
            // Loads the cover with the HOME_COVER preset and the high saturation fraction.
            // getFraction with base 1 returns the raw fraction. The fallback drawable is used both
            // while loading and when the load fails.
            toolbarImage.context.let { context ->
                Glide.with(context)
                    .customLoad(
                        diffusionCover,
                        ImageUrlTools.Preset.HOME_COVER
                    )
                    .saturation(context.resources.getFraction(R.fraction.cover_saturation_high, 1, 1))
                    .placeholder(R.drawable.fallback_bleu)
                    .error(R.drawable.fallback_bleu)
                    .into(toolbarImage)
            }
        }
    }

    private fun showError() {
        binding?.run {
            // Hiding the play button here also detaches the offset listener, so scrolling cannot
            // bring the button back while the error is shown.
            diffusionError.setVisibility(View.VISIBLE)
            diffusionFullContent.setVisibility(View.GONE)
            // Hide play diffusion button on error
            showPlayDiffusionButton(false)
        }
    }

    private fun showPlayDiffusionButton(show: Boolean) {
        binding?.run {
            // The listener stays attached only while the button should exist. Otherwise later
            // scrolls would call show() on a button that is meant to stay gone.
            if (show) {
                appbarDiffusion.root.addOnOffsetChangedListener(playerVisibilityOffsetChangeListener)
            } else {
                appbarDiffusion.root.removeOnOffsetChangedListener(playerVisibilityOffsetChangeListener)
            }
            diffusionPlayer.setVisibility(if (show) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Display the given diffusion subtitle text or hides it if the given text is null
     */
    private fun showSubtitle(subtitle: String?) {
        // Only null hides the subtitle; an empty string still leaves the view visible.
        if (subtitle != null) {
            binding?.diffusionSubtitle?.apply {
                text = subtitle
                visibility = View.VISIBLE
            }
        } else {
            binding?.diffusionSubtitle?.setVisibility(View.GONE)
        }
    }

    private fun showButtonVideo(diffusionId: String, manifestations: List<ManifestationUi>) {
        // Only the first manifestation whose mediaType is "dailymotion" and whose type is
        // "complet" is used. An empty list or no match gives null, which hides the video button.
        val manifestation =
            manifestations.firstOrNull { it.mediaType == "dailymotion" && it.type == "complet" }
        displayShowVideoButton(diffusionId, manifestation)
    }

    /**
     * Display shared buttons based on the given [ShareAvailable]
     */
    private fun updateShareVisibility(available: ShareAvailable) {
        // Only the generic, facebook and twitter groups are toggled here. The email item keeps the
        // visibility set in the menu resource.
        binding?.run {
            appbarDiffusion.toolbar
        }
            ?.menu
            ?.run {
                setGroupVisible(R.id.group_share_generic, available.generic)
                setGroupVisible(R.id.group_share_facebook, available.facebook)
                setGroupVisible(R.id.group_share_twitter, available.twitter)
            }
    }

    /**
     * Display the given diffusion duration
     */
    private fun showDuration(duration: String?) {
        binding?.diffusionDuration?.apply {
            text = duration
            // Gives the duration a spoken description built from the diffusion_duration format
            // string.
            contentDescription =
                String.format(context.getString(R.string.diffusion_duration), duration)
        }
    }

    /**
     * Display diffusion title
     */
    private fun showTitle(title: String?) {
        binding?.diffusionTitle?.run {
            setTextElseGone(title)
            // Marks the title as an accessibility heading, so screen readers can jump to it.
            accessibilityHeading()
        }
    }

    /**
     * Display diffusion date
     */
    private fun showDate(date: String?) {
        binding?.diffusionDate?.setTextElseGone(date)
    }

    /**
     * Display diffusion cover credits
     */
    private fun showImageCredits(credits: String?) {
        binding?.appbarDiffusion?.run {
            headerImageCredits.setTextElseGone(credits)
        }
    }

    /**
     * Display latest diffusions
     */
    private fun displayLatestDiffusions(latest: List<DiffusionDetailUi>) {
        // The latest-diffusions view gets the list as it is; an empty list is passed on unchanged.
        binding?.diffusionLatest?.update(latest)
    }

    /**
     * Display the show title, visual, airtime and authors
     */
    private fun showDiffusionShow(show: DiffusionShowUi) {
        // The show is also handed to the latest-diffusions view. Only the first image embed, when
        // there is one, becomes the card visual.
        bindShowClick(show)
        binding?.diffusionLatest?.update(show)
        displayShowTitle(show.title)
        show.imageEmbeds?.firstOrNull()?.let { displayShowVisual(it) }
        displayShowAirtime(show.airtime)
        displayShowAuthor(show.authors)
    }

    /**
     * Click on the show card redirects to the show page
     */
    private fun bindShowClick(show: DiffusionShowUi) {
        // The listener captures this show. A later detail update replaces it with one for the new
        // show.
        binding?.showCard?.diffusionShowContainer?.setOnClickListener {
            // Start show detail screen
            navigator.navigateToShow(
                AppZoneProvenance.ShowCellInDiffusionPage,
                show.showId,
            )
        }
    }

    /**
     * Display the show title
     */
    private fun displayShowTitle(title: String?) {
        binding?.showCard?.diffusionShowTitle?.text = title
    }

    /**
     * Display the show visual illustration of the episode
     */
    private fun displayShowVisual(item: EmbedImageDto) {
        binding?.run {
            // The card's visual view is optional. When it is absent, nothing is loaded and no
            // description is set.
            showCard.diffusionShowVisual?.let { imageView ->
                root.context.run {
                    Glide.with(this)
                        .customLoad(
                            item.id,
                            ImageUrlTools.Preset.DIFFUSION_SHOW_THUMBNAIL
                        )
                        .saturation(resources.getFraction(R.fraction.cover_saturation_low, 1, 1))
                        .roundCorner(this, R.dimen.diffusion_show_visual_radius)
                        .into(imageView)
                }
                imageView.contentDescription = item.legend
            }
        }
    }

    /**
     * Display the show airtime
     */
    private fun displayShowAirtime(airtime: String?) {
        binding?.showCard?.diffusionShowAirtime?.setTextElseGone(airtime)
    }

    /**
     * Updates the UI related to the main diffusion playing state
     */
    private fun updateMainPlayingStates(state: ItemsPlayingState) {
        binding?.diffusionPlayer?.run {
            // stopProgress runs first, so progress shows only while the state is Buffering and any
            // other state ends it. States other than the three listed leave the icon as it is.
            stopProgress()
            when (state.state) {
                PlayingState.Buffering -> {
                    startProgress()
                }
                PlayingState.Playing -> {
                    showMainDiffusionPlaying(state.title)
                }
                PlayingState.Paused -> {
                    showMainDiffusionPaused(state.title)
                }
                else -> {
                }
            }
        }
    }

    private fun showMainDiffusionPlaying(diffusionTitle: String?) {
        context?.run {
            binding?.diffusionPlayer?.run {
                // While playing, the button shows the pause icon, because a tap would pause. Its
                // description uses the pause format with the title.
                setImageType(
                    EasyAnimatedVectorDrawable.Type.PAUSE,
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
            binding?.diffusionPlayer?.contentDescription =
                getString(
                    R.string.player_pause_aod_description_format,
                    diffusionTitle
                )
        }
    }

    private fun showMainDiffusionPaused(diffusionTitle: String?) {
        context?.run {
            binding?.diffusionPlayer?.run {
                // While paused, the button shows the play icon, and its description uses the play
                // format with the title.
                setImageType(
                    EasyAnimatedVectorDrawable.Type.PLAY,
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
            binding?.diffusionPlayer?.contentDescription =
                getString(
                    R.string.player_play_aod_description_format,
                    diffusionTitle
                )
        }
    }

    private fun showBody(url: String, html: String) {
        binding?.diffusionBodyContainer?.visibility = View.VISIBLE
        context?.let {
            // Renders the body from the event's url and html, using the hosting activity cast to
            // AppCompatActivity and the callback below. The context check skips rendering when the
            // fragment is detached.
            val bodyView = markdownRenderer.renderView(
                activity as AppCompatActivity,
                url,
                html,
                markdownRendererCallback
            )

            // Each ShowBody event appends one more rendered view to the container.
            binding?.diffusionBodyContainer?.addView(bodyView)
        }
    }

    /**
     * Bridges the rendered body and the view model. Each click is forwarded as a pair of
     * MarkdownClickType and payload; a bounce embed nests the station id and embed id in a second
     * pair. Page-finished and refresh callbacks are ignored.
     */
    private val markdownRendererCallback: WebAppInterface = object : WebAppInterface {
        override fun onPageFinished(view: WebView, url: String) {
            // No need to do anything here
        }

        override fun openAudioEmbed(audioEmbedId: String) {
            viewModel.handleMarkdownEvent(MarkdownClickType.Audio to audioEmbedId)
        }

        override fun openImageEmbed(imageEmbedId: String) {
            viewModel.handleMarkdownEvent(MarkdownClickType.Image to imageEmbedId)
        }

        override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {
            viewModel.handleMarkdownEvent(MarkdownClickType.Embed to (stationId to bounceEmbedId))
        }

        override fun openUri(uri: String) {
            viewModel.handleMarkdownEvent(MarkdownClickType.Link to uri)
        }

        override fun refreshScreen() {
            // No need to do anything here
        }
    }

    /*
     * Intent/activity utils methods
    */
    private fun openCustomTab(url: String) {
        // Both intent helpers do nothing when the fragment has no context.
        context?.also {
            ExternalIntentUtils.openCustomTab(it, url)
        }
    }

    private fun openWebBrowser(url: String) {
        context?.also {
            ExternalIntentUtils.openWebBrowser(it, url)
        }
    }

    /**
     * Updates the action button state depending on the state in parameter.
     * @param state true when the action is in progress
     */
    private fun setErrorActionInProgress(state: Boolean) {
        // Every requestState branch calls this: Loading passes true, Error and Success pass false.
        binding?.diffusionError?.updateActionInProgress(state)
    }

    /**
     * Set the error view configuration
     */
    private fun setErrorMessage(errorConfig: GenericErrorConfig) {
        // The config carried by the Error state decides what the error view shows.
        binding?.diffusionError?.apply {
            setConfig(
                errorConfig
            )
        }
    }
}
